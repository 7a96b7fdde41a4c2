// Stand-in for AdMob's internal SDK-core web view type; app.bridge.CallbackAdapter.q only casts to it.
package signals;

public interface CoreWebView {
}
