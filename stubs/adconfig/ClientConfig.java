// Stand-in for AdMob's internal client configuration; only the flag lookup app.bridge.CallbackAdapter
// uses: a flag reads its overridden value, or its default when none is set.
package adconfig;

import com.google.android.gms.internal.ads.x7;

import java.util.concurrent.ConcurrentHashMap;

public final class ClientConfig {
    public static final ClientConfig instance = new ClientConfig();

    public final Flags flags = new Flags();

    /** Flag values set at run time. */
    public static final class Flags {
        public final ConcurrentHashMap<x7, Object> overrides = new ConcurrentHashMap<>();

        public Object a(x7 flag) {
            Object value = overrides.get(flag);
            return value != null ? value : flag.defaultValue;
        }
    }
}
