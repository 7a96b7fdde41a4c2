/*
 * Passes the second group's names, descriptions and icons from AppConstants to the shared
 * GroupTabFragment constructor.
 */
package tabs;

import app.events.AppConstants;

/**
 * The second group of calculators.
 */
public class SecondTabFragment extends GroupTabFragment {
    public SecondTabFragment() {
        super(AppConstants.SECOND_GROUP_NAMES, AppConstants.SECOND_GROUP_DESCRIPTIONS, AppConstants.SECOND_GROUP_ICONS);
    }
}
