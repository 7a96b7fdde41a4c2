// Stand-in for viewpager2's package-private PageAwareAccessibilityProvider; only the pager it
// belongs to, which app.webkit.support.MultiDelegate reads.
package app.pager;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerAccessibilityHelper {
    public final ViewPager2 pager;

    public PagerAccessibilityHelper(ViewPager2 pager) {
        this.pager = pager;
    }
}
