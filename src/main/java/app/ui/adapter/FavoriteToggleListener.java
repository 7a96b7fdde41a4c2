package app.ui.adapter;

import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Fav;

import events.AppConstants;
import model.FavoriteEntry;

import java.util.ArrayList;

/**
 * Flips one entry's favorite flag, redraws its row, then saves the flags of every entry in
 * AppConstants.favorites and refreshes the Fav page.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final ReportAdapter owner;
    public final FavoriteEntry entries;
    public final int position;

    public FavoriteToggleListener(ReportAdapter owner, FavoriteEntry entries, int position) {
        this.owner = owner;
        this.entries = entries;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ReportAdapter owner = this.owner;
        // XOR with true toggles the flag in place.
        entries.favorite ^= true;
        owner.observable.notifyItemChanged(position);
        Fav fav = (Fav) owner.callback;

        // Persist all favorite flags as "1"/"0" joined by the separator
        StringBuilder builder = new StringBuilder();
        for (FavoriteEntry entry : (ArrayList<FavoriteEntry>) AppConstants.favorites) {
            builder.append(entry.favorite ? "1" : "0");
            builder.append(AppConstants.separator);
        }
        // Trims the trailing separator. Example: flags true, false, true are stored as "1", sep,
        // "0", sep, "1". With no entries the trim is skipped.
        if (builder.length() > 0) {
            builder.setLength(builder.length() - AppConstants.separator.length());
        }
        fav.editor.putString(AppConstants.favoritesKey, builder.toString());
        fav.editor.apply();
        fav.refreshList(AppConstants.favorites);
    }
}
