/*
 * Builds and shows a three-button dialog: rate now stores dontshowagain as true and opens the
 * app's store page, later only dismisses, and never stores dontshowagain as true without opening
 * anything.
 */
package rating;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.galtedor.finance.loan.emicalculator.R;

/**
 * Asks the user to rate the app; the answer is kept in the preferences the editor writes to.
 */
public final class AppRater {
    private AppRater() {
    }

    public static void showRateDialog(Context context, SharedPreferences.Editor editor) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.rate_title))
                .setMessage(context.getString(R.string.rate_message))
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    // The flag is applied before the store page is opened, so it is kept even if
                    // opening the page fails.
                    editor.putBoolean("dontshowagain", true).apply();
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNeutralButton(R.string.rate_later, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.rate_never, (dialog, which) -> editor.putBoolean("dontshowagain", true).apply())
                .show();
    }
}
