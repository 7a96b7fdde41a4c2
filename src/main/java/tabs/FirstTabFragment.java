/*
 * Fills the shared group page with the first group's names, descriptions and icons from
 * AppConstants.
 */
package tabs;

import app.events.AppConstants;

/**
 * The first group of calculators.
 */
public class FirstTabFragment extends GroupTabFragment {
    public FirstTabFragment() {
        super(AppConstants.FIRST_GROUP_NAMES, AppConstants.FIRST_GROUP_DESCRIPTIONS, AppConstants.FIRST_GROUP_ICONS);
    }
}
