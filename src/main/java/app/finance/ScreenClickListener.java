package app.finance;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import app.events.AppConstants;
import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

/**
 * Buttons of the bond-yield screen: 0 reset, 1 theory, 2 calculate, 3 calculate and share.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final LoanResultFragment owner;
    public final int action;

    public ScreenClickListener(LoanResultFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                for (EditText field : fields()) {
                    field.setText("");
                }
                owner.clr.setVisibility(View.GONE);
                break;
            case 1:
                Intent theory = new Intent(owner.requireContext(), Theory.class);
                theory.putExtra("NAME_OF_APP", AppConstants.FOURTH_GROUP_NAMES[9]);
                owner.startActivity(theory);
                break;
            case 2:
                if (filled(owner, fields())) {
                    owner.calculate();
                    owner.histScroll.post(new DeferredAction(owner.histScroll));
                }
                break;
            default:
                if (filled(owner, fields())) {
                    owner.calculate();
                    StringBuilder text = new StringBuilder("I have calculated my Bond Yield which has Yield ");
                    InputUtils.appendText(owner.yeild, text, "\n with Current Yield of ");
                    InputUtils.appendText(owner.resinc, text, "\n\n Check your Bond Yield using Financial Calculator \n");
                    share(owner, text);
                }
                break;
        }
    }

    private EditText[] fields() {
        return new EditText[]{owner.amt, owner.hike, owner.yrs, owner.loanInYears, owner.days};
    }

    /** False, after the toast, when any of the fields is empty (here all five are parsed). */
    static boolean filled(Fragment owner, EditText[] fields) {
        for (EditText field : fields) {
            if (InputUtils.isEmpty(field)) {
                Toast.makeText(owner.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /** Offers the text, followed by the store link, through an ACTION_SEND chooser. */
    static void share(Fragment owner, StringBuilder text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Financial Calculator");
        text.append("https://play.google.com/store/apps/details?id=com.galtedor.finance.loan.emicalculator");
        share.putExtra(Intent.EXTRA_TEXT, text.toString());
        owner.startActivity(Intent.createChooser(share, "Share Using"));
    }
}
