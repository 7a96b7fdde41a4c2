/*
 * Wraps one MainActivity reference in an immutable holder that implements Serializable.
 */
package app.events;

import com.galtedor.finance.loan.emicalculator.MainActivity;

import java.io.Serializable;

public final class ActivityHolder implements Serializable {
    public final MainActivity activity;

    public ActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
