package app.finance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import ViewUtils.InputUtils;
import app.tasks.DeferredAction;

/**
 * Click handler of the withdrawal (SWP) screen; the action code picks the control it serves:
 * 0 monthly/yearly toggle, 1 reset, 2 theory, 3 calculate, 4 share, any other the date picker.
 */
public final class WithdrawalClickListener implements View.OnClickListener {
    public final WithdrawalFragment owner;
    public final int action;

    public WithdrawalClickListener(WithdrawalFragment owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // The label names the mode just switched to.
                owner.monthlyMode = !owner.monthlyMode;
                owner.toggleView.setText(owner.monthlyMode ? "Monthly" : "Yearly");
                return;
            case 1:
                owner.principalInput.setText("");
                owner.extraInput.setText("");
                owner.rateInput.setText("");
                owner.periodInput.setText("");
                owner.toggleView.setText("Months");
                owner.monthlyMode = true;
                owner.calendar = Calendar.getInstance();
                owner.resultLayout.setVisibility(View.GONE);
                return;
            case 2:
                Intent intent = new Intent(owner.requireContext(), Theory.class);
                intent.putExtra("NAME_OF_APP", "SWP");
                owner.startActivity(intent);
                return;
            case 3:
                if (validInputs()) {
                    owner.updateWithdrawalSchedule();
                    owner.scrollView.post(new DeferredAction(owner.scrollView));
                }
                return;
            case 4:
                // Recalculates first, so the shared figures match the inputs.
                if (validInputs()) {
                    owner.updateWithdrawalSchedule();
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Financial Calculator");
                    StringBuilder text = new StringBuilder("I have calculated my SWP which has Remaining Balance ");
                    InputUtils.appendText(owner.remainingBalanceView, text, "\n with total Withdrawal of ");
                    InputUtils.appendText(owner.totalPaymentView, text, "\n\n Check your SWP using Financial Calculator \n");
                    text.append("https://play.google.com/store/apps/details?id=com.galtedor.finance.loan.emicalculator");
                    share.putExtra(Intent.EXTRA_TEXT, text.toString());
                    owner.startActivity(Intent.createChooser(share, "Share Using"));
                }
                return;
            default:
                DatePickerDialog dialog = new DatePickerDialog(owner.requireContext(),
                        android.R.style.Theme_Holo_Dialog_MinWidth, owner.scrollTask,
                        owner.calendar.get(Calendar.YEAR), owner.calendar.get(Calendar.MONTH),
                        owner.calendar.get(Calendar.DAY_OF_MONTH));
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
        }
    }

    /** Toasts and returns false when a starred field is empty or the rate is above 50 percent. */
    private boolean validInputs() {
        if (InputUtils.isEmpty(owner.principalInput) || InputUtils.isEmpty(owner.extraInput)
                || InputUtils.isEmpty(owner.rateInput) || InputUtils.isEmpty(owner.periodInput)) {
            Toast.makeText(owner.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (InputUtils.readDouble(owner.rateInput) > 50.0) {
            Toast.makeText(owner.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
