// Stand-in for the measurement library's user property parcel; only the fields UserPropertiesTask
// reads (one of the three values is set).
package app.measurement.internal;

public final class UserPropertyValue {
    public final String name;
    public final String stringValue;
    public final Long longValue;
    public final Double doubleValue;

    public UserPropertyValue(String name, String stringValue, Long longValue, Double doubleValue) {
        this.name = name;
        this.stringValue = stringValue;
        this.longValue = longValue;
        this.doubleValue = doubleValue;
    }
}
