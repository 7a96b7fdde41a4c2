// Stand-in for the non-public insets members of Material's AppBarLayout, which have no getter:
// B the last insets and getTopInset(); only the members app.webkit.support.MultiDelegate reads.
package app.view;

import android.content.Context;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarLayoutInternals extends AppBarLayout {
    public WindowInsetsCompat B;

    public AppBarLayoutInternals(Context context) {
        super(context);
    }

    /** The top system window inset of the last insets, or 0 while there are none. */
    public int getTopInset() {
        return B != null ? B.getSystemWindowInsetTop() : 0;
    }
}
