// Stand-in for the measurement library's base of components that belong to the service; only
// owner, which app.analytics.AppMeasurementImpl reads.
package component;

public abstract class OwnedComponent {
    public final Object owner;

    protected OwnedComponent(Object owner) {
        this.owner = owner;
    }
}
