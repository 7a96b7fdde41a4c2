// Stand-in for an internal binding of unknown origin that app.bridge.CallbackAdapter.create builds
// from a component and an event source.
package models;

import core.CoreComponent;
import events.EventSource;

public final class ModelBinding {
    public final CoreComponent component;
    public final EventSource source;

    public ModelBinding(CoreComponent component, EventSource source) {
        this.component = component;
        this.source = source;
    }
}
