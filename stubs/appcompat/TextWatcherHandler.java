// Stand-in for appcompat's package-private ToolbarActionBar; only the members
// app.bridge.CallbackAdapter reads (its decor toolbar and window callback).
package appcompat;

import androidx.appcompat.widget.Toolbar;

public final class TextWatcherHandler {
    public final DecorToolbar decorToolbar;
    public final AppWindowCallback windowCallback;

    public TextWatcherHandler(Toolbar toolbar, AppWindowCallback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }

    /** The toolbar the action bar draws into. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }
}
