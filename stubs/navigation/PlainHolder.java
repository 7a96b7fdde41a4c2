// Stand-in for Material's private holders of the navigation menu's subheader, separator and
// header rows.
package navigation;

import android.view.View;

public final class PlainHolder extends NavHolder {
    public PlainHolder(View view) {
        super(view);
    }
}
