// Stand-in for Crashlytics' internal analytics event receiver interface implemented by
// app.webkit.support.MultiDelegate.
package app.events;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String eventName, Bundle eventParams);
}
