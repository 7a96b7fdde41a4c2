/*
 * Routes a click on the Fav screen by the action code given at construction: code 0 switches the
 * screen into selection mode, while any other code calls handleBack.
 */
package app.splash;

import android.view.View;

import com.galtedor.finance.loan.emicalculator.Pages.Fav;

public final class FavClickListener implements View.OnClickListener {
    public final int action;
    public final Fav fav;

    public FavClickListener(Fav fav, int i) {
        this.action = i;
        this.fav = fav;
    }

    @Override
    public final void onClick(View view) {
        Fav fav = this.fav;
        switch (action) {
            case 0:
                int i = Fav.FAV_FLAG;
                fav.setSelectionMode(true);
                return;
            case 1:
                int i2 = Fav.FAV_FLAG;
                fav.handleBack();
                return;
            // Code 1 and every unlisted code share this path, so a code such as 5 also goes back.
            default:
                int i3 = Fav.FAV_FLAG;
                fav.handleBack();
                return;
        }
    }
}
