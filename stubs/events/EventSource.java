// Stand-in for an internal event source type of unknown origin; app.bridge.CallbackAdapter only casts to it.
package events;

public interface EventSource {
}
