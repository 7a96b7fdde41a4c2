/*
 * Moves from the intro screen to PermissionFirstOpenActivity once a load or failure callback
 * arrives; both callbacks run the same steps, so the flow continues whatever the outcome.
 */
package app.splash;

import app.ads.FailureCallback;
import app.ads.LoadCallback;

import android.content.Intent;

import com.galtedor.finance.loan.emicalculator.Pages.IntroActivity;
import com.galtedor.finance.loan.emicalculator.Pages.PermissionFirstOpenActivity;

public final class IntroFinishListener implements LoadCallback, FailureCallback {

    public final IntroActivity activity;

    public IntroFinishListener(IntroActivity introActivity) {
        activity = introActivity;
    }

    /**
     * @see LoadCallback#onLoaded()
     */
    @Override
    public void onLoaded() {
        int i = IntroActivity.DEFAULT_VALUE;
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        // Finishing after starting the next screen removes the intro from the back stack, so
        // pressing Back there does not return to it.
        activity.finish();
    }

    /**
     * @see FailureCallback#onFailed()
     */
    @Override
    public void onFailed() {
        int i = IntroActivity.DEFAULT_VALUE;
        activity.startActivity(new Intent(activity, PermissionFirstOpenActivity.class));
        activity.finish();
    }
}
