// Stand-in for Material's private holder of a plain navigation menu item.
package navigation;

import android.view.View;

public final class NormalItemHolder extends NavHolder {
    public NormalItemHolder(View view) {
        super(view);
    }
}
