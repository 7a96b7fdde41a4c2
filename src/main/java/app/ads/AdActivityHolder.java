/*
 * Bundles a B.i_2 value with the MainActivity as one object whose two references are fixed at
 * construction.
 */
package app.ads;

import com.galtedor.finance.loan.emicalculator.MainActivity;

public final class AdActivityHolder {
    public final MainActivity mainActivity;
    public final B.i_2 consentHolder;

    public AdActivityHolder(B.i_2 consentHolder,MainActivity mainActivity) {
        this.consentHolder = consentHolder;
        this.mainActivity = mainActivity;
    }
}
