/*
 * Covers the favourites screen: picking calculators from the full list in selection mode, keeping
 * them after the screen is destroyed and built again, and opening a calculator from a favourite.
 * The second Fav instance only sees the picks through what the first saved to SharedPreferences.
 * shown lays out a list first so its rows exist as view holders that can be tapped.
 */
package com.galtedor.finance.loan.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Fav;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.events.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Measures the list at exactly 1080 wide and at most 10000 tall, then lays it out at that size
     * so findViewHolderForAdapterPosition finds bound rows; a list with no layout has none to tap.
     */
    private static RecyclerView shown(Fav fav, int id) {
        RecyclerView list = fav.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    @Test
    public void favouritesChosenInSelectionModeStayAndOpenTheirCalculator() {
        ActivityController<Fav> controller = Robolectric.buildActivity(Fav.class).setup();
        Fav fav = controller.get();
        assertEquals(View.VISIBLE, fav.findViewById(R.id.empty_fav_id).getVisibility());

        // The menu icon switches to selection mode, which lists every calculator, 35 rows.
        fav.findViewById(R.id.menu_icon).performClick();
        RecyclerView all = shown(fav, R.id.selectionArray);
        assertEquals(35, all.getAdapter().getItemCount());
        // Two ways of picking: the star icon inside row 2, then a tap on the whole of row 13.
        all.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.favoriteIcon).performClick();
        // Laid out again before the second tap so row 13 has a bound view holder.
        shown(fav, R.id.selectionArray).findViewHolderForAdapterPosition(13).itemView.performClick();
        fav.getOnBackPressedDispatcher().onBackPressed();
        // After destruction only the saved preferences carry the picks to the next instance.
        controller.pause().stop().destroy();

        fav = Robolectric.buildActivity(Fav.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favourites = shown(fav, R.id.favArray);
        assertEquals(View.GONE, fav.findViewById(R.id.empty_fav_id).getVisibility());
        assertEquals(2, favourites.getAdapter().getItemCount());
        // The second favourite is expected to open Calculation with the third group's first name
        // as NAME_OF_APP.
        favourites.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Calculation.class.getName(), started.getComponent().getClassName());
        assertEquals(AppConstants.THIRD_GROUP_NAMES[0], started.getStringExtra("NAME_OF_APP"));
    }

    @Test
    public void favouritesSavedWhenThereWereFewerCalculatorsStillShow() {
        // A stored list far shorter than the 35 calculators: two of its three entries are 1, and
        // two favourites are expected to show.
        app.getSharedPreferences(AppConstants.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(AppConstants.FAVORITES_KEY, "1,0,1").commit();
        Fav fav = Robolectric.buildActivity(Fav.class).setup().get();
        assertEquals(2, shown(fav, R.id.favArray).getAdapter().getItemCount());
    }
}
