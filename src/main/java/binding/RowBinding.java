/*
 * Groups the five views of one list row, set once in the constructor.
 */
package binding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one subscription_item_layout row.
 */
public final class RowBinding {
    public final RelativeLayout rootView;
    public final ImageView favoriteView;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;

    public RowBinding(RelativeLayout rootView, ImageView favoriteView, ImageView iconView, TextView subtitleView,
                      TextView titleView, int tag) {
        // All five fields are final, so a binding stays tied to the views it was built with.
        this.rootView = rootView;
        this.favoriteView = favoriteView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
