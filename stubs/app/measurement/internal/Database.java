// Stand-in for the measurement library's internal database; only the config read ConfigCache makes.
package app.measurement.internal;

import storage.ConfigRecord;

public interface Database {
    /** The stored config of the app, or null when none is stored. */
    ConfigRecord readConfigBlob(String appId);
}
