/*
 * Supplies four tab fragments to a ViewPager2, building a new fragment whenever the pager asks for
 * a position.
 */
package app.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import tabs.FirstTabFragment;
import tabs.FourthTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

public final class PagerAdapter extends FragmentStateAdapter {
    @Override
    public final int getItemCount() {
        // Must stay in step with the positions that createFragment handles.
        return 4;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Position 1 gives the second tab, 2 the third and 3 the fourth; 0 and any other value
        // fall back to the first.
        if (position != 1) {
            if (position != 2) {
                if (position != 3) {
                    return new FirstTabFragment();
                } else {
                    return new FourthTabFragment();
                }
            } else {
                return new ThirdTabFragment();
            }
        } else {
            return new SecondTabFragment();
        }
    }

    public PagerAdapter(FragmentActivity activity) {
        super(activity);
    }
}
