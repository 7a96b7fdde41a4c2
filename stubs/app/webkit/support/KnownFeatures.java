// Stand-in for the WebView feature flags of newer androidx.webkit releases that the served 1.4.0
// lacks; only the message payload (array buffer) flag app.webkit.support.MultiDelegate checks.
package app.webkit.support;

public final class KnownFeatures {
    public static final FeatureFlag MESSAGE_PAYLOAD = new FeatureFlag("WEB_MESSAGE_ARRAY_BUFFER", "WEB_MESSAGE_ARRAY_BUFFER") {
        @Override
        public String getPublicFeatureName() {
            return name;
        }

        @Override
        public boolean isSupported() {
            return isEnabled();
        }
    };

    private KnownFeatures() {
    }
}
