// Stand-in for an internal context holder of unknown origin that app.bridge.CallbackAdapter(Context)
// builds with a mode number.
package prefs;

import android.content.Context;

public final class ContextHelper {
    public final Context context;
    public final int mode;

    public ContextHelper(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }
}
