// Stand-in for Material's package-private drop-down end icon of a TextInputLayout: its text view,
// the icon's checked state and the popup state last seen.
package endicon;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;

public final class DropdownDelegate {
    public AutoCompleteTextView autoCompleteView;
    public CheckBox icon;
    public boolean lastPopupShowing;

    public void setIconChecked(boolean checked) {
        icon.setChecked(checked);
    }
}
