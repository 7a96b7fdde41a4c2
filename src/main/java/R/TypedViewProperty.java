package R;

import android.text.TextUtils;
import android.view.View;

/**
 * Kind 0 is screen-reader focusable, 1 pane title, 2 state description, and any other value
 * heading.
 */
public final class TypedViewProperty extends ViewTagProperty {
    public final int kind;

    /**
     * @param ordinal The view tag key used on older SDKs.
     * @param i  The class a tag value must have to be read back.
     * @param i2 The accessibility change type announced when the value changes.
     * @param i3 The minimum SDK on which the framework API is used.
     * @param i4 Which property this instance reads and writes.
     */
    public TypedViewProperty(int ordinal, Class i, int i2, int i3, int i4) {
        // The int constructor skips creating the shared state.
        super(0);
        this.kind = i4;
        this.ViewTagValueType = ordinal;
        this.valueType = i;
        this.flags = i2;
        this.minVersion = i3;
    }

    @Override
    public final Object getValue(View view) {
        switch (kind) {
            case 0:
                // Kind 2 uses an API 30 method; the other kinds use API 28 ones.
                return view.isScreenReaderFocusable();

            case 1:
                return view.getAccessibilityPaneTitle();

            case 2:
                return view.getStateDescription();

            default:
                return view.isAccessibilityHeading();

        }
    }

    @Override
    public final void applyValue(View view, Object obj) {
        switch (kind) {
            case 0:
                // A value of the wrong class for this kind throws ClassCastException.
                view.setScreenReaderFocusable((Boolean) obj);
                return;

            case 1:
                view.setAccessibilityPaneTitle((CharSequence) obj);
                return;

            case 2:
                view.setStateDescription((CharSequence) obj);
                return;

            default:
                view.setAccessibilityHeading((Boolean) obj);
                return;

        }
    }

    @Override
    public final boolean valuesDiffer(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                // Null counts as false, so null and FALSE are equal; only a true/false mismatch
                // differs.
                return Boolean.logicalXor(((Boolean) obj) != null && ((Boolean) obj).booleanValue(), ((Boolean) obj2) != null && ((Boolean) obj2).booleanValue());
            case 1:
                // TextUtils.equals compares contents and treats two nulls as equal.
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            case 2:
                return !TextUtils.equals((CharSequence) obj, (CharSequence) obj2);
            default:
                return Boolean.logicalXor(((Boolean) obj) != null && ((Boolean) obj).booleanValue(), ((Boolean) obj2) != null && ((Boolean) obj2).booleanValue());
        }
    }
}
