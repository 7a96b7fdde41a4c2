// Stand-in for Crashlytics' internal app settings; app.webkit.support.MultiDelegate only checks it
// for null.
package app.settings;

public final class AppSettings {
}
