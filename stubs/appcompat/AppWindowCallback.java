// Stand-in for appcompat's package-private AppCompatDelegateImpl.AppCompatWindowCallback, the
// window callback wrapper that ToolbarActionBar reports to; app.bridge.CallbackAdapter uses only
// what WindowCallbackWrapper already offers.
package appcompat;

import android.view.Window;

import androidx.appcompat.view.WindowCallbackWrapper;

public final class AppWindowCallback extends WindowCallbackWrapper {
    public AppWindowCallback(Window.Callback wrapped) {
        super(wrapped);
    }
}
