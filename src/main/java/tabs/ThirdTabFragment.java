/*
 * Passes the third group's names, descriptions and icons from AppConstants to the shared
 * GroupTabFragment constructor.
 */
package tabs;

import app.events.AppConstants;

/**
 * The third group of calculators.
 */
public class ThirdTabFragment extends GroupTabFragment {
    public ThirdTabFragment() {
        super(AppConstants.THIRD_GROUP_NAMES, AppConstants.THIRD_GROUP_DESCRIPTIONS, AppConstants.THIRD_GROUP_ICONS);
    }
}
