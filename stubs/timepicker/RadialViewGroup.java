// Stand-in for Material's package-private RadialViewGroup of the time picker, whose posted
// runnable lays its children out again.
package timepicker;

import android.content.Context;
import android.widget.FrameLayout;

public class RadialViewGroup extends FrameLayout {
    public RadialViewGroup(Context context) {
        super(context);
    }

    public void updateLayoutParams() {
        // Only asks for layout; Material recomputes each child's radial constraints.
        requestLayout();
    }
}
