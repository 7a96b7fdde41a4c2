// Stand-in for androidx.core's package-private SoftwareKeyboardControllerCompat.Impl30, the
// keyboard controller used from API 30; only the constructor app.webkit.support.MultiDelegate
// calls (kind is the merged role number and picks nothing here).
package app.view;

import android.view.View;

import keyboard.KeyboardController;

public final class SoftInputController extends KeyboardController {
    public SoftInputController(View view, int kind) {
        super(view);
    }
}
