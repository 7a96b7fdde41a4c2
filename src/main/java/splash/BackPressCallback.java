package splash;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.Pages.Fav;

/**
 * System back for the calculation screen (type 0: its back control) and the favourites screen
 * (type 1: leave selection mode or finish).
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final ComponentActivity host;
    public final int type;

    public BackPressCallback(ComponentActivity host, int type) {
        // Enabled from the start, so it replaces the default back behaviour at once.
        super(true);
        this.host = host;
        this.type = type;
    }

    @Override
    public void handleOnBackPressed() {
        // Any type other than 0 is taken as the favourites screen; the host must then be a Fav or
        // the cast throws ClassCastException.
        if (type == 0) {
            ((Calculation) host).back(null);
        } else {
            ((Fav) host).handleBack();
        }
    }
}
