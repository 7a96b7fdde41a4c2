package app.ui.adapter;

import activity.BaseActivity;
import androidx.fragment.app.Fragment;
import pager.FragmentPageAdapter;
import tabs.FirstTabFragment;
import tabs.FourthTabFragment;
import tabs.SecondTabFragment;
import tabs.ThirdTabFragment;

/**
 * Pager with a fixed set of four tab fragments.
 */
public final class PagerAdapter extends FragmentPageAdapter {
    @Override
    public final int getItemCount() {
        // Must match the positions handled in createFragment.
        return 4;
    }

    /**
     * Positions 1 to 3 map to the second to fourth tabs. Position 0, and any other value, gets a
     * FirstTabFragment.
     */
    @Override
    public final Fragment createFragment(int position) {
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

    public PagerAdapter(BaseActivity activity) {
        super(activity);
    }
}
