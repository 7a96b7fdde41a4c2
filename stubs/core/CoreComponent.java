// Stand-in for an internal component type of unknown origin; app.bridge.CallbackAdapter only casts to it.
package core;

public interface CoreComponent {
}
