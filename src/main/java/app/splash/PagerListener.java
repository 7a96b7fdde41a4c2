/*
 * Receives ViewPager2 page events and reads its mode in each callback; mode is 0 when built
 * without arguments and 1 when built with a pager.
 */
package app.splash;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerListener extends ViewPager2.OnPageChangeCallback {
    // Chosen by the constructor used; the callbacks only read it.
    public final int mode;

    public PagerListener() {
        this.mode = 0;
    }


    /**
     * ViewPager2 passes the first visible page position, its offset as a fraction from 0 to 1, and
     * the same offset in pixels.
     */
    @Override
    public void onPageScrolled(int i, float f, int i2) {
        int i3 = this.mode;
    }

    @Override
    public void onPageSelected(int i) {
        int i2 = this.mode;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        int i2 = this.mode;
    }

    public PagerListener(ViewPager2 pagerView) {
        this.mode = 1;
    }

    private final void ignoreSelection(int i) {
    }

    private final void ignoreScroll(int i, float f, int i2) {
    }

    private final void ignoreSettled(int i) {
    }

    private final void ignoreReset(int i) {
    }
}
