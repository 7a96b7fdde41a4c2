/*
 * Closes the Calculation screen when either callback fires, so the screen finishes whether the
 * awaited load succeeds or fails; the two paths behave identically.
 */
package app.splash;

import app.ads.FailureCallback;
import app.ads.LoadCallback;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;

public final class CalculationFinishListener implements FailureCallback, LoadCallback {

    /**
     * Held for the listener's whole lifetime, since both callbacks finish it.
     */
    public final Calculation calculation;

    public CalculationFinishListener(Calculation calculation) {
        this.calculation = calculation;
    }

    /**
     * @see LoadCallback#onLoaded()
     */
    @Override
    public void onLoaded() {
        calculation.finish();
    }

    /**
     * @see FailureCallback#onFailed()
     */
    @Override
    public void onFailed() {
        calculation.finish();
    }
}
