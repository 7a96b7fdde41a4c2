/*
 * Wraps a string so it can serve as a key whose equality, hash and text all come from that string.
 */
package app.bridge;

public final class StringKey {

    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringKey) {
            // Two keys are equal when their values compare equal, including when both values are
            // null.
            return kotlin.jvm.internal.Intrinsics.areEqual(this.value, ((StringKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
