package app.webkit.support;

import android.os.Build;

import java.util.HashSet;

/**
 * A WebView API feature flag.
 * <p>
 * It is enabled when the WebView reports the flag as supported, or, on eng and
 * userdebug builds, when the WebView reports its ":dev" variant.
 */
public abstract class FeatureFlag implements androidx.webkit.internal.ConditionallySupportedFeature {
    /**
     * Every constructed flag adds itself here; because it is a HashSet, equal flags are kept only
     * once.
     */
    public static final HashSet<FeatureFlag> registry = new HashSet<FeatureFlag>();
    public final String name;
    public final String flagName;

    public FeatureFlag(String name, String flagName) {
        this.name = name;
        this.flagName = flagName;
        FeatureFlag.registry.add(this);
    }

    /**
     * The exact flag name is checked first. The ":dev" form only counts on eng or userdebug
     * builds, so a flag reported only as "NAME:dev" is off on user builds.
     */
    public boolean isEnabled() {
        if (SupportedFeatures.supportedFeatures.contains(flagName)) {
            return true;
        } else if ("eng".equals(Build.TYPE) || "userdebug".equals(Build.TYPE)) {
            return SupportedFeatures.supportedFeatures.contains(flagName + ":dev");
        } else {
            return false;
        }
    }

    public abstract boolean isSupported();
}
