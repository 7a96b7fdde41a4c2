// Stand-in for the measurement library's app metadata parcel that UserPropertiesTask passes on
// unread.
package app.measurement.internal;

public final class AppDescriptor {
    public final String appId;

    public AppDescriptor(String appId) {
        this.appId = appId;
    }
}
