/*
 * Handles a click for MainActivity, with the action fixed by the actionId given at construction.
 * Each click switches on actionId to open the Fav or ContactUs screen, a web page, an external
 * page through MainActivity.openExternalPage, the rate dialog or a plain-text share. Every branch
 * except cases 0 and 3 closes activity.drawer after acting.
 */
package app.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.MainActivity;
import com.galtedor.finance.loan.emicalculator.R;
import com.galtedor.finance.loan.emicalculator.Pages.ContactUs;
import com.galtedor.finance.loan.emicalculator.Pages.Fav;

import rating.AppRater;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0 to 5 falls to the default branch.
     */
    public final int actionId;
    public final MainActivity activity;

    public MenuClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                activity.startActivity(new Intent(activity, Fav.class));
                break;
            case 1:
                Intent gint = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/home"));
                activity.startActivity(gint);
                activity.drawer.close();
                break;
            case 2:
                // A failure in openExternalPage is recorded with Crashlytics and shown as a short
                // toast, and the drawer is closed in either case.
                try {
                    MainActivity.openExternalPage(activity);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Toast.makeText(activity, "Something went wrong", Toast.LENGTH_SHORT).show();
                }
                activity.drawer.close();
                break;
            case 3:
                // The rate dialog gets an editor on the "apprater" preferences opened in private
                // mode (0).
                AppRater.showRateDialog(activity.context, activity.getSharedPreferences("apprater", 0).edit());
                break;
            case 4:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                // The shared text is the share_it string, a newline, then the store link, sent as
                // text/plain to an app that handles ACTION_SEND.
                intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_it) + "\n" + "https://play.google.com/store/apps/details?id=com.example.calculator");
                intent.setType("text/plain");
                activity.startActivity(intent);
                activity.drawer.close();
                break;
            case 5:
                activity.startActivity(new Intent(activity, ContactUs.class));
                activity.drawer.close();
                break;
            // Opens the same screen as case 0 but also closes the drawer.
            default:
                activity.startActivity(new Intent(activity, Fav.class));
                activity.drawer.close();
                break;
        }
    }
}
