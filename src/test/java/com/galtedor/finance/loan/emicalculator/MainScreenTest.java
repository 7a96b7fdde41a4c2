/*
 * Checks the main screen's tab pages and its navigation drawer. currentList digs the current
 * page's list out of ViewPager2, and settle moves the drawer's animation on by hand. The drawer
 * test opens the drawer, taps each header item in turn and compares the started intent's class or
 * action. It then checks that back closes an open drawer before it finishes the activity.
 */
package com.galtedor.finance.loan.emicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.ContactUs;
import com.galtedor.finance.loan.emicalculator.Pages.Fav;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.events.AppConstants;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static RecyclerView currentList(MainActivity main) {
        ViewPager2 pager = main.findViewById(R.id.pager);
        // Child 0 of ViewPager2 is its internal RecyclerView of pages; a page that is not bound
        // gives a null view holder and a NullPointerException.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        return (RecyclerView) ((android.view.ViewGroup) pages.findViewHolderForAdapterPosition(pager.getCurrentItem()).itemView).getChildAt(0);
    }

    /** Lets a drawer animation end; the drawer moves when it draws, which nothing does here. */
    private static void settle(MainActivity main) {
        // A second on the clock lets the drawer's scroller reach its end; computeScroll applies
        // that position, and the last idle runs what it posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachTabListsItsGroupAndATapOpensThatCalculator() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager2 pager = main.findViewById(R.id.pager);
        // Jumps to the fourth tab, index 3, without smooth scrolling; idle lets the page bind
        // before it is read.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = currentList(main);
        assertEquals(AppConstants.FOURTH_GROUP_NAMES.length, list.getAdapter().getItemCount());

        // Row 1 is expected to open Calculation named after the fourth group's second entry.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Calculation.class.getName(), started.getComponent().getClassName());
        assertEquals(AppConstants.FOURTH_GROUP_NAMES[1], started.getStringExtra("NAME_OF_APP"));
    }

    @Test
    public void drawerItemsDoWhatTheMenuSaysAndBackClosesTheDrawerFirst() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        int[] items = {R.id.nav_favorites, R.id.nav_privacy, R.id.nav_more, R.id.nav_rate, R.id.nav_share, R.id.nav_contact};
        // Parallel to items: a class name for screens inside the app, an intent action for outside
        // ones, and null for rate, which shows a dialog instead.
        String[] expected = {Fav.class.getName(), Intent.ACTION_VIEW, Intent.ACTION_VIEW, null, Intent.ACTION_SEND, ContactUs.class.getName()};
        for (int i = 0; i < items.length; i++) {
            // Opened without animation so every item starts from an open drawer.
            main.drawer.openDrawer(GravityCompat.START, false);
            menu.findViewById(items[i]).performClick();
            settle(main);
            Intent started = shadowOf(app).getNextStartedActivity();
            if (expected[i] == null) {
                // For rate, the negative button is expected to store dontshowagain in the apprater
                // preferences.
                AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
                rate.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(app.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));
                continue;
            }
            // Explicit intents are compared by class name, implicit ones by action.
            String got = started.getComponent() != null ? started.getComponent().getClassName() : started.getAction();
            assertEquals(expected[i], got);
            // Favourites leaves the drawer open; every other item closes it.
            assertEquals(i == 0, main.drawer.isDrawerOpen(GravityCompat.START));
        }

        main.drawer.openDrawer(GravityCompat.START, false);
        // The first back press only closes the drawer; settle ends its close animation before the
        // check.
        main.onBackPressed();
        settle(main);
        assertFalse(main.drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        // With the drawer closed, back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
