// Stand-in for the measurement library's user property record; only the members
// app.analytics.AppMeasurementImpl reads.
package app.measurement.internal;

public final class UserPropertyEntry {
    public final String name;
    private final Object value;

    public UserPropertyEntry(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
