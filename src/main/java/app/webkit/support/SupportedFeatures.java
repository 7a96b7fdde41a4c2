package app.webkit.support;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Feature names reported as supported by the installed WebView.
 */
public abstract class SupportedFeatures {
    /**
     * Filled once, when the class is first loaded, so a later change in what the WebView reports
     * is never seen.
     */
    public static final HashSet<String> supportedFeatures = new HashSet<String>(
            Arrays.asList(androidx.webkit.internal.WebViewGlueCommunicator.getFactory().getWebViewFeatures()));
}
