package app.ui.adapter;

import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Fav;

import app.events.AppConstants;
import model.CalculatorItem;

/**
 * Flips one entry's favorite flag, redraws its row, then saves the flags of every entry in
 * AppConstants.allItems and refreshes the Fav page.
 */
public final class FavoriteToggleListener implements View.OnClickListener {
    public final ReportAdapter owner;
    public final CalculatorItem entries;
    public final int position;

    public FavoriteToggleListener(ReportAdapter owner, CalculatorItem entries, int position) {
        this.owner = owner;
        this.entries = entries;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        ReportAdapter owner = this.owner;
        // XOR with true toggles the flag in place.
        entries.favorite ^= true;
        owner.notifyItemChanged(position);
        Fav fav = (Fav) owner.source;

        // Persist all favorite flags as "1"/"0" joined by the separator
        StringBuilder builder = new StringBuilder();
        for (CalculatorItem entry : AppConstants.allItems) {
            builder.append(entry.favorite ? "1" : "0");
            builder.append(AppConstants.FAVORITES_SEPARATOR);
        }
        // Trims the trailing separator. Example: flags true, false, true are stored as "1", sep,
        // "0", sep, "1". With no entries the trim is skipped.
        if (builder.length() > 0) {
            builder.setLength(builder.length() - AppConstants.FAVORITES_SEPARATOR.length());
        }
        fav.preferencesEditor.putString(AppConstants.FAVORITES_KEY, builder.toString());
        fav.preferencesEditor.apply();
        fav.showSelected(AppConstants.allItems);
    }
}
