package app.tasks;

import android.view.View;
import android.widget.ScrollView;

/**
 * Posted to the host's ScrollView after a calculation, so that once the results have been laid
 * out the view scrolls down to them.
 */
public final class DeferredAction implements Runnable {
    public final ScrollView scrollView;

    public DeferredAction(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public void run() {
        // FOCUS_DOWN scrolls to the very bottom of the content, not just one page.
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
}
