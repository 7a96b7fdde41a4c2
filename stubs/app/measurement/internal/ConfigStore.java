// Stand-in for the measurement library's internal config store; only the members ConfigCache
// reads and calls. How configs are parsed, applied and loaded is left to the implementation.
package app.measurement.internal;

import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.google.android.gms.internal.measurement.H0_2;

public abstract class ConfigStore {
    public MeasurementRuntime runtime;
    public Registry registry;
    public LruCache cache;
    public final ArrayMap configs = new ArrayMap();

    public abstract void checkState();

    public abstract void applyConfig(String appId, H0_2 config);

    public abstract H0_2 parseConfig(String appId, byte[] payload);

    public abstract void loadConfig(String appId);
}
