package listener;

import android.view.View;

import app.splash.SplashTaskRunnable;

import com.galtedor.finance.loan.emicalculator.Pages.ActivitySplash;

/**
 * The splash card's click: the splash task of kind 0 opens the loading-ad screen.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final ActivitySplash splash;
    public final int tag;

    public ActionClickListener(ActivitySplash splash, int tag) {
        this.splash = splash;
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Every click runs a new kind-0 task, whichever view was clicked.
        new SplashTaskRunnable(splash, 0).run();
    }
}
