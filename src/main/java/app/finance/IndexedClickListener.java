/*
 * Holds a fixed index chosen at construction; onClick reads it into a local and does nothing more.
 */
package app.finance;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;

    public IndexedClickListener(int index) {
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
    }

    private void onFirstClick(View it) {
    }

    private void onSecondClick(View it) {
    }

    private void onThirdClick(View it) {
    }
}
