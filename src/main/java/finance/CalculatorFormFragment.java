package finance;

import androidx.fragment.app.Fragment;

/**
 * An empty screen, which Calculation shows for AppConstants.FOURTH_GROUP_NAMES[7].
 */
public class CalculatorFormFragment extends Fragment {
}
