// Stand-in for the measurement library's stored config row; only the payload ConfigCache reads.
package storage;

public final class ConfigRecord {
    public final Object payload;

    public ConfigRecord(Object payload) {
        this.payload = payload;
    }
}
