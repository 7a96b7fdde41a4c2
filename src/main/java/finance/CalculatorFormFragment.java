package finance;

import androidx.fragment.app.Fragment;

/**
 * The screen Calculation shows for AppConstants.FOURTH_GROUP_NAMES[7]; nothing more is known of it.
 */
public class CalculatorFormFragment extends Fragment {
}
