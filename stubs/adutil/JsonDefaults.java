// Stand-in for AdMob's internal JSON defaults holder; only its shared instance, which
// app.bridge.CallbackAdapter reads.
package adutil;

public final class JsonDefaults {
    public static final JsonDefaults instance = new JsonDefaults();

    private JsonDefaults() {
    }
}
