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
                // Kind 2 uses the API 30 helper; the other kinds use the API 28 one.
                return AccessibilityApi28.isScreenReaderFocusable(view);

            case 1:
                return AccessibilityApi28.getPaneTitle(view);

            case 2:
                return AccessibilityApi30.getStateDescription(view);

            default:
                return AccessibilityApi28.isAccessibilityHeading(view);

        }
    }

    @Override
    public final void applyValue(View view, Object obj) {
        switch (kind) {
            case 0:
                // A value of the wrong class for this kind throws ClassCastException.
                AccessibilityApi28.setScreenReaderFocusable(view, (Boolean) obj);
                return;

            case 1:
                AccessibilityApi28.setPaneTitle(view, (CharSequence) obj);
                return;

            case 2:
                AccessibilityApi30.setStateDescription(view, (CharSequence) obj);
                return;

            default:
                AccessibilityApi28.setAccessibilityHeading(view, (Boolean) obj);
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
