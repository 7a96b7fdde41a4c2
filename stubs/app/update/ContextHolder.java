// Stand-in for Play Core's internal context holder; only context, which
// app.webkit.support.MultiDelegate reads.
package app.update;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
