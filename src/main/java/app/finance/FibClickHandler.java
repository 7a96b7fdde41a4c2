/*
 * Serves the four buttons of the Fibonacci screen by action code. Calculate and share both go
 * through calculate(), which checks high and low, writes each level into the fragment's
 * retraceValues and extensionValues arrays and their text views, and then reveals the results.
 * Mode flips and reset update the header label through showMode, and share builds its text from
 * views that calculate has just refreshed.
 */
package app.finance;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import ViewUtils.InputUtils;
import app.tasks.DeferredAction;
import format.NumberFormatter;

/**
 * Buttons of {@link FibonacciFragment}: 0 header (flips retraceMode), 1 calculate, 2 reset,
 * 3 share. With high H (inputOne), low L (inputTwo) and D = H - L, retraceMode measures a rise:
 * retracements H - D*r and extensions H + D*r; otherwise a fall: L + D*r and L - D*r.
 */
public final class FibClickHandler implements View.OnClickListener {
    public final int action;
    public final FibonacciFragment owner;

    public FibClickHandler(FibonacciFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // Flipping the mode does not recompute, so the levels on screen keep the old
                // direction until calculate runs again.
                owner.retraceMode = !owner.retraceMode;
                showMode();
                return;
            case 1:
                if (calculate()) {
                    owner.parentScrollView.post(new DeferredAction(owner.parentScrollView));
                }
                return;
            case 2:
                owner.inputOne.setText("");
                owner.inputTwo.setText("");
                // Reset returns to the rise mode of a fresh screen and hides the old levels.
                owner.retraceMode = true;
                showMode();
                owner.resultsLayout.setVisibility(View.GONE);
                return;
            default:
                // Sharing recalculates first, so the two views it reads hold current figures.
                if (calculate()) {
                    StringBuilder shareText = new StringBuilder("I have calculated my Fibonacci Retracement which has 61.8% level ");
                    InputUtils.appendText(owner.levelValue5, shareText, "\n with 161.8% extension of ");
                    InputUtils.appendText(owner.extensionLabel3, shareText, "\n\n Check your Fibonacci Retracement using Financial Calculator \n");
                    ScreenActions.share(owner, shareText);
                }
        }
    }

    /** The header's label names the mode that is on. */
    private void showMode() {
        ((TextView) owner.headerLayout.getChildAt(0)).setText(owner.retraceMode ? "Trend: Rise" : "Trend: Fall");
    }

    /** Fills retraceValues and extensionValues and their views; false after a toast. */
    private boolean calculate() {
        FibonacciFragment f = owner;
        // Missing input stops here, before readDouble, which would throw on empty text.
        if (!ScreenActions.filled(f, f.inputOne, f.inputTwo)) {
            return false;
        }
        double high = InputUtils.readDouble(f.inputOne);
        double low = InputUtils.readDouble(f.inputTwo);
        // Equal values are rejected too: D would be 0 and every level would fall on one price.
        if (high <= low) {
            Toast.makeText(f.requireContext(), "High should be more than Low", Toast.LENGTH_SHORT).show();
            return false;
        }
        double range = high - low;
        // There are eight retracement views and nine extension views. The ratio arrays and the
        // value arrays must fit these lengths, or the loops below index past an array.
        TextView[] retraceViews = {f.levelValue1, f.levelValue2, f.levelValue3, f.levelValue4,
                f.levelValue5, f.levelValue6, f.levelValue7, f.levelValue8};
        TextView[] extensionViews = {f.extensionLabel1, f.extensionLabel2, f.extensionLabel3,
                f.extensionLabel4, f.extensionLabel5, f.extensionLabel6, f.extensionLabel7,
                f.extensionLabel8, f.extensionLabel9};
        for (int i = 0; i < f.retraceRatios.length; i++) {
            // Example: H 150, L 100, D 50 and ratio 0.618: a rise gives 150 - 30.9 = 119.1, and a
            // fall gives 100 + 30.9 = 130.9.
            f.retraceValues[i] = f.retraceMode ? high - range * f.retraceRatios[i] : low + range * f.retraceRatios[i];
            retraceViews[i].setText(NumberFormatter.format(f.retraceValues[i]));
        }
        for (int i = 0; i < f.extensionRatios.length; i++) {
            // Example with ratio 1.618 and the same H and L: a rise gives 150 + 80.9 = 230.9, and
            // a fall gives 100 - 80.9 = 19.1.
            f.extensionValues[i] = f.retraceMode ? high + range * f.extensionRatios[i] : low - range * f.extensionRatios[i];
            extensionViews[i].setText(NumberFormatter.format(f.extensionValues[i]));
        }
        // The results are shown only after every view is filled, so no half-updated levels appear.
        f.resultsLayout.setVisibility(View.VISIBLE);
        return true;
    }
}
