// Stand-in for an internal pair of unknown origin; only the two fields app.bridge.CallbackAdapter reads.
package pairs;

public final class ObjectPair {
    public final Object first;
    public final Object second;

    public ObjectPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
