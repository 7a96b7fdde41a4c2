package adunits;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import adsmanager.AdsManager;

/**
 * Ad unit ids come from remote config, under the key given.
 */
public final class AdUnits {
    private AdUnits() {
    }

    public static String resolve(AdsManager manager, String key) {
        // An unset key yields an empty string, which isValidAdUnitId rejects.
        return FirebaseRemoteConfig.getInstance().getString(key);
    }
}
