// Stand-in for appcompat's package-private CascadingMenuPopup; only the members
// app.bridge.CallbackAdapter reads.
package menu;

import android.os.Handler;

import java.util.ArrayList;

public final class CascadingPopup {
    public final Handler handler;
    public final ArrayList<PopupInfo> showingMenus = new ArrayList<>();

    public CascadingPopup(Handler handler) {
        this.handler = handler;
    }
}
