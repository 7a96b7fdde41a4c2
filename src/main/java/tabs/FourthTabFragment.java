/*
 * Fills the shared group page with the fourth group's names, descriptions and icons from
 * AppConstants.
 */
package tabs;

import app.events.AppConstants;

/**
 * The fourth group of calculators.
 */
public class FourthTabFragment extends GroupTabFragment {
    public FourthTabFragment() {
        super(AppConstants.FOURTH_GROUP_NAMES, AppConstants.FOURTH_GROUP_DESCRIPTIONS, AppConstants.FOURTH_GROUP_ICONS);
    }
}
