// Stand-in for androidx.core's package-private SoftwareKeyboardControllerCompat.Impl, the soft
// keyboard controller of one view; only the members app.webkit.support.MultiDelegate and
// R.InsetsControllerCompat use.
package keyboard;

import android.view.View;

import androidx.core.view.SoftwareKeyboardControllerCompat;

public abstract class KeyboardController {
    public View view;

    protected KeyboardController(View view) {
        this.view = view;
    }

    /** Shows the soft keyboard for the view. */
    public void show() {
        new SoftwareKeyboardControllerCompat(view).show();
    }
}
