// Stand-in for androidx.core's package-private SoftwareKeyboardControllerCompat.Impl20, the
// keyboard controller used below API 30; only the constructor app.webkit.support.MultiDelegate
// calls (kind is the merged role number and picks nothing here).
package app.widget;

import android.view.View;

import keyboard.KeyboardController;

public final class ViewHelper extends KeyboardController {
    public ViewHelper(View view, int kind) {
        super(view);
    }
}
