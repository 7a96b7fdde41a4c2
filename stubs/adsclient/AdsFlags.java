// Stand-in for the Mobile Ads SDK's internal flag values (AdMob is not served by the registry): a
// flag never set reads its default.
package adsclient;

import com.google.android.gms.internal.ads.x7;

import java.util.HashMap;

public final class AdsFlags {
    public static final AdsFlags instance = new AdsFlags();

    public final HashMap<x7, Object> values = new HashMap<x7, Object>() {
        @Override
        public Object get(Object key) {
            return containsKey(key) ? super.get(key) : ((x7) key).defaultValue;
        }
    };
}
