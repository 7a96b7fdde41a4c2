// Stand-in for the non-public menu item click listeners of appcompat's Toolbar and
// ToolbarActionBar, which keep the object they report to; only the member
// app.bridge.CallbackAdapter reads.
package support;

public class TargetHolder {
    public final Object target;

    public TargetHolder(Object target) {
        this.target = target;
    }
}
