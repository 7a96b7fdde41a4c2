package R;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.emoji2.text.flatbuffer.Utf8;

import java.nio.ByteBuffer;

/**
 * A view property that is set through a framework API when the SDK is at least
 * {@link #minVersion}, and is otherwise kept in the view tag {@link #ViewTagValueType} with the
 * change announced through an accessibility delegate.
 * <p>
 * {@link #readShort(int)} reuses {@link #valueType} as a {@link ByteBuffer}, {@link #minVersion}
 * as the start offset and {@link #flags} as the length.
 */
public abstract class ViewTagProperty {
    public int ViewTagValueType;
    public Object valueType;
    public int flags;
    public int minVersion;


    /**
     * Creates the shared instance only if none exists yet, so later properties reuse it.
     */
    public ViewTagProperty() {
        Utf8.getDefault();
    }

    /**
     * Returns the value of this property in {@code view}.
     *
     * <p>Subclasses such as {@link TypedViewProperty} read the value through an API on
     * {@code view}.
     *
     */
    public abstract Object getValue(View view);

    /**
     * Directly apply the new value to the view.
     *
     * <p>Subclasses such as {@link TypedViewProperty} apply the new value by calling an API on
     * {@code view}.
     *
     */
    public abstract void applyValue(View view, Object value);

    /**
     * Returns true if {@code oldValue} and {@code newValue} are not the same, otherwise returns false.
     */
    public abstract boolean valuesDiffer(Object oldValue, Object newValue);

    /**
     * Reads the short at minVersion + fdOffset when fdOffset is below flags, otherwise returns 0.
     * Example: minVersion 4, fdOffset 2 reads bytes 6 and 7.
     */
    public int readShort(int fdOffset) {
        if (fdOffset < this.flags) {
            return ((ByteBuffer) this.valueType).getShort(this.minVersion + fdOffset);
        }
        return 0;
    }

    /**
     * Sets the value of this property in {@code view}.
     *
     * <p>If the Android SDK version is at or newer than the minimum SDK version of this property
     * (e.g. {@link Build.VERSION_CODES#R}), the value is applied through the framework.
     *
     * <p>Otherwise, fall back to storing the view property value in {@code view.setTag()}.
     *
     */
    public void setValue(View view, Object value) {
        // At or above minVersion the framework holds the value, so no tag is written and no
        // delegate is touched.
        if (Build.VERSION.SDK_INT >= this.minVersion) {
            applyValue(view, value);
            return;
        }
        Object oldValue = null;
        if (Build.VERSION.SDK_INT >= this.minVersion) {
            oldValue = getValue(view);
        } else {
            Object tag = view.getTag(this.ViewTagValueType);
            // A tag of another class reads as null, the same as having no previous value.
            if (((Class) this.valueType).isInstance(tag)) {
                oldValue = tag;
            }
        }
        // On older devices a changed value is stored in the tag and announced through an
        // accessibility delegate.
        if (valuesDiffer(oldValue, value)) {
            // An existing compat delegate is reused, a plain one is wrapped, and with none a fresh
            // wrapper is installed so the change can be announced.
            AccessibilityDelegateCompat accessibilityDelegateCompat = ViewCompat.getAccessibilityDelegate(view);
            if (accessibilityDelegateCompat == null) {
                accessibilityDelegateCompat = new AccessibilityDelegateCompat();
            }
            ViewCompat.setAccessibilityDelegate(view, accessibilityDelegateCompat);
            // The tag is written only when the value differs, so an unchanged set sends no
            // accessibility event.
            view.setTag(this.ViewTagValueType, value);
            // flags holds the change type that is announced.
            ViewSupport.notifyAccessibilityChanged(view, this.flags);
        }
    }

    // Leaves the shared state untouched.
    public ViewTagProperty(int unused) {
    }

}
