// Stand-in for Material's package-private clear-text end icon of a TextInputLayout: shows or hides
// the icon.
package endicon;

import android.view.View;

public final class ClearTextDelegate {
    public View icon;

    public void animateIcon(boolean show) {
        // Switches at once; Material fades and scales the icon.
        icon.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
