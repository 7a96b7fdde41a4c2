// Stand-in for AdMob's internal JavaScript session service; only the members
// app.webkit.support.MultiDelegate uses: the open sessions by id, and starting one.
package app.adsession;

import com.google.android.gms.internal.ads.ns;

import java.util.HashMap;

public abstract class SessionRegistry {
    public final HashMap<String, ns> sessions = new HashMap<>();

    /** Opens the session for the ad and records it under its id. */
    protected abstract ns openSession(String adSessionId);

    public static void startSession(SessionRegistry registry, String adSessionId) {
        registry.sessions.put(adSessionId, registry.openSession(adSessionId));
    }
}
