// Stand-in for an internal factory interface of unknown origin implemented by app.bridge.CallbackAdapter.
package factory;

public interface ObjectFactory {
    Object create();
}
