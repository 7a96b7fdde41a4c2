/*
 * Closes the Theory screen when a load or failure callback arrives; both callbacks do the same
 * thing, so the screen ends whichever outcome arrives.
 */
package app.splash;

import app.ads.FailureCallback;
import app.ads.LoadCallback;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

public final class TheoryFinishListener implements LoadCallback, FailureCallback {

    public final Theory theory;

    public TheoryFinishListener(Theory theory) {
        this.theory = theory;
    }

    /**
     * @see LoadCallback#onLoaded()
     */
    @Override
    public void onLoaded() {
        theory.finish();
    }

    /**
     * @see FailureCallback#onFailed()
     */
    @Override
    public void onFailed() {
        theory.finish();
    }
}
