/*
 * Keeps a SettingsFragment in step with its switch by storing the new checked state, showing or
 * hiding the extra panel, and then rebuilding the list.
 */
package app.finance;

import android.view.View;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment owner;

    public CheckedChangeListener(SettingsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SettingsFragment fragment = owner;
        fragment.checked = isChecked;
        if (isChecked) {
            fragment.extraPanel.setVisibility(View.VISIBLE);
        } else
            fragment.extraPanel.setVisibility(View.INVISIBLE);

        // The flag is stored first because refreshList passes fragment.checked into the new
        // adapter.
        fragment.refreshList();
    }
}
