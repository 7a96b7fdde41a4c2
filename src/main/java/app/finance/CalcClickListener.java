/*
 * Turns clicks on an InvestmentFragment4's views into actions, and the index given to the
 * constructor decides which action each listener instance runs. Each branch reads and writes the
 * fragment's fields directly: the inMonths flag, the addButton text, the three input fields, the
 * start calendar and the result views. The calculate and share branches apply the same two input
 * checks before calling the fragment's recalculate. The share branch reads result text only after
 * that call. Any index other than 0 to 4 opens the start-date picker, and the chosen date comes
 * back through the fragment's listener.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Toast;

import app.events.AppConstants;

import com.galtedor.finance.loan.emicalculator.Pages.Theory;

import java.util.Calendar;

import app.tasks.DeferredAction;
import ViewUtils.InputUtils;

public final class CalcClickListener implements View.OnClickListener {
    /**
     * Fixed for each instance and used only to pick the branch in onClick, so one class can serve
     * several views.
     */
    public final int configIndex;
    /**
     * The fragment whose fields every branch reads or changes.
     */
    public final InvestmentFragment4 fragment;

    public CalcClickListener(InvestmentFragment4 configValue, int configIndex) {
        this.configIndex = configIndex;
        this.fragment = configValue;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.configIndex) {
            case 0:
                InvestmentFragment4 fragment = this.fragment;
                // Flips the flag and sets the button text to the new state, so the flag and the
                // label stay in step.
                if (fragment.inMonths) {
                    fragment.inMonths = false;
                    fragment.addButton.setText("Yearly");
                    return;
                }
                fragment.inMonths = true;
                fragment.addButton.setText("Monthly");
                return;
            case 1:
                InvestmentFragment4 fragment2 = this.fragment;
                fragment2.mInputET1.setText("");
                fragment2.avgRtIET1.setText("");
                fragment2.addButton.setText("Months");
                // After a clear the flag is always true, whatever it was before.
                fragment2.inMonths = true;
                fragment2.ytInputET1.setText("");
                // A fresh instance puts the start date back to now.
                fragment2.calendar = Calendar.getInstance();
                fragment2.resultLnly.setVisibility(View.GONE);
                return;
            case 2:
                InvestmentFragment4 fragment3 = this.fragment;
                Intent intent = new Intent(fragment3.requireContext(), Theory.class);
                // The extra tells the Theory screen which topic to show.
                intent.putExtra("NAME_OF_APP", "SIP");
                fragment3.startActivity(intent);
                return;
            case 3:
                InvestmentFragment4 fragment4 = this.fragment;
                // Input is rejected when InputUtils.isEmpty reports any of the three fields, or
                // when the rate is above 50. Exactly 50 passes because the test is strictly
                // greater than.
                if (InputUtils.isEmpty(fragment4.mInputET1) || InputUtils.isEmpty(fragment4.avgRtIET1) || InputUtils.isEmpty(fragment4.ytInputET1)) {
                    Toast.makeText(fragment4.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                    return;
                } else if (InputUtils.readDouble(fragment4.avgRtIET1) > 50.0d) {
                    Toast.makeText(fragment4.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    fragment4.recalculate();
                    // View.post queues DeferredAction on the UI thread, so it runs after this
                    // click handler returns and after recalculate has set the results.
                    fragment4.mScrollView.post(new DeferredAction(fragment4.mScrollView));
                    return;
                }
            case 4:
                InvestmentFragment4 fragment5 = this.fragment;
                if (InputUtils.isEmpty(fragment5.mInputET1) || InputUtils.isEmpty(fragment5.avgRtIET1) || InputUtils.isEmpty(fragment5.ytInputET1)) {
                    Toast.makeText(fragment5.requireContext(), "Enter all the * values", Toast.LENGTH_SHORT).show();
                    return;
                } else if (InputUtils.readDouble(fragment5.avgRtIET1) > 50.0d) {
                    Toast.makeText(fragment5.requireContext(), "Interest should be less than 50%", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // Recalculating first refreshes futureValT and contT, and their text is copied
                    // into the message below.
                    fragment5.recalculate();
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    intent2.putExtra("android.intent.extra.SUBJECT", "Financial Calculator");
                    StringBuilder sb = new StringBuilder("I have calculated my SIP which has Maturity Value ");
                    InputUtils.appendText(fragment5.futureValT, sb, "\n with total Investment of ");
                    InputUtils.appendText(fragment5.contT, sb, "\n\n Check your SIP using Financial Calculator \n");
                    sb.append("https://play.google.com/store/apps/details?id=com.example.fincalc");
                    intent2.putExtra("android.intent.extra.TEXT", sb.toString());
                    // The chooser lets the user pick any app that handles plain-text SEND intents.
                    fragment5.startActivity(Intent.createChooser(intent2, "Share Using"));
                    return;
                }
            default:
                InvestmentFragment4 fragment6 = this.fragment;
                // The picker opens on the current start date; its result goes to the fragment's
                // date listener.
                Dialog dialog = new DatePickerDialog(fragment6.requireContext(), android.R.style.Theme_Holo_Dialog_MinWidth, fragment6.listener, fragment6.calendar.get(Calendar.YEAR), fragment6.calendar.get(Calendar.MONTH), fragment6.calendar.get(Calendar.DAY_OF_MONTH));
                // A color of 0 is fully transparent, so the dialog window draws no background of
                // its own behind the picker.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.show();
                return;
        }
    }
}
