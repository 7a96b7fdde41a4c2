// Stand-in for the measurement library's internal settings; only the flag check ConfigCache makes:
// a flag is on when enabled for the given app id (null: for all apps), else its default.
package app.measurement.internal;

import java.util.HashMap;
import java.util.Map;

public final class MeasurementSettings {
    public final Map<String, Boolean> enabled = new HashMap<>();

    public boolean isEnabled(String appId, Flags.Flag flag) {
        Boolean value = enabled.get(appId + "/" + flag.name);
        return value != null ? value : flag.defaultValue;
    }
}
