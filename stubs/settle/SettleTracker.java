// Stand-in for Material SideSheetBehavior's private state-settling tracker: it keeps settling the
// sheet toward targetState on the next frames.
package settle;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleTracker {
    public boolean posted;
    public SideSheetBehavior behavior;
    public int targetState;
    public ViewDragHelper dragHelper;
    public View view;
    public Runnable settleRunnable;

    public void continueSettlingTo(int state) {
        targetState = state;
        if (!posted && view != null && settleRunnable != null) {
            posted = true;
            view.postOnAnimation(settleRunnable);
        }
    }
}
