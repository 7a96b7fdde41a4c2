/*
 * Fills misses in an LRU cache of per-app config objects keyed by app id, working through a
 * ConfigStore. When the settings flag is on, create reads and parses the stored blob from the
 * database; otherwise it reuses the config already in the store's configs map. Either way the
 * store's applyConfig runs first, and the value returned is whatever the store's cache then holds
 * for that app id.
 */
package app.measurement.internal;

import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.collection.LruCache;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;

public final class ConfigCache extends LruCache {
    public final ConfigStore cacheOwner;

    public ConfigCache(ConfigStore owner) {
        // LruCache's default size is one per entry, so at most 20 app ids are kept before the
        // least recently used is evicted.
        super(20);
        this.cacheOwner = owner;
    }

    @Override
    public final Object create(Object obj) {
        String appId = (String) obj;
        Preconditions.checkNotEmpty(appId);
        ConfigStore owner = this.cacheOwner;
        if (((MeasurementRuntime) owner.runtime).settings.isEnabled(null, Flags.EES_CONFIG_FROM_DATABASE)) {
            owner.checkState();
            Preconditions.checkNotEmpty(appId);
            Database database = owner.registry.database;
            Registry.checkInitialized(database);
            storage.ConfigRecord record = database.readConfigBlob(appId);
            // Returning null caches nothing, so a later lookup for the same app id tries the
            // database again.
            if (record == null) {
                return null;
            }
            Logger logMark = ((MeasurementRuntime) owner.runtime).logger;
            MeasurementRuntime.ensureReady(logMark);
            logMark.verbose.logValue(appId, "Populate EES config from database on cache miss. appId");
            owner.applyConfig(appId, owner.parseConfig(appId, (byte[]) record.payload));
            LinkedHashMap value;
            // The answer comes from a copy taken under the store cache's lock, not from what
            // parseConfig returned.
            synchronized (owner.cache) {
                value = new LinkedHashMap<>(owner.cache.snapshot());
            }
            return (com.google.android.gms.internal.measurement.E_2) value.get(appId);
        }
        owner.checkState();
        Preconditions.checkNotEmpty(appId);
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        com.google.android.gms.internal.measurement.H0_2 stored = (com.google.android.gms.internal.measurement.H0_2) owner.configs.getOrDefault(appId, null);
        // A missing entry, or one whose n() is zero, yields null before anything is applied.
        if (stored == null || stored.n() == 0) {
            return null;
        }
        ArrayMap configs = owner.configs;
        if (!configs.containsKey(appId) || configs.getOrDefault(appId, null) == null) {
            owner.loadConfig(appId);
        } else {
            owner.applyConfig(appId, (com.google.android.gms.internal.measurement.H0_2) configs.getOrDefault(appId, null));
        }
        LinkedHashMap value;
        synchronized (owner.cache) {
            value = new LinkedHashMap<>(owner.cache.snapshot());
        }
        return (com.google.android.gms.internal.measurement.E_2) value.get(appId);
    }
}
