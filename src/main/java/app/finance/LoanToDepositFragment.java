/*
 * Hosts the loan-to-deposit ratio screen: three inputs (deposit, loan, percent), a lock icon
 * beside each, and the shared state the listeners read and change. The static calculators each
 * fill one field from the other two using percent = loan / deposit × 100, with results rounded by
 * a NumberFormatter. InputWatcher decides which calculator to call after an edit, and
 * ActionClickListener handles the taps and the locks. The lock flags and lastEdited live here so
 * that both helper classes see the same state.
 */
package app.finance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.events.AppConstants;

import com.galtedor.finance.loan.emicalculator.R;

import format.NumberFormatter;
import ViewUtils.InputUtils;
import app.graphics.DrawableUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class LoanToDepositFragment extends Fragment {

    public LinearLayout container;

    public EditText depositInput;
    public EditText loanInput;
    public EditText percentInput;

    public TextView titleText, subtitleText, infoText;

    public ImageView depositIcon, loanIcon, percentIcon;

    /**
     * Rounds each computed value before it is written back; it is created in onCreateView, so the
     * calculators need the view to exist first.
     */
    public NumberFormatter calculator;

    // ---------------- DEPOSIT FROM LOAN AND PERCENT ----------------
    public static void calculateLoan(LoanToDepositFragment adapter) {
        // Blank or non-numeric text makes parseDouble throw; the exception is logged and the
        // target field keeps its old text. A zero divisor does not throw for doubles, so Infinity
        // or NaN is passed to round.
        try {
            double loanAmount = (Double.parseDouble(adapter.loanInput.getText().toString()) /
                    Double.parseDouble(adapter.percentInput.getText().toString())) * 100;

            // setText fires the deposit field's InputWatcher, which does nothing because that
            // field lacks focus.
            adapter.depositInput.setText(
                    String.valueOf(adapter.calculator.round(loanAmount))
            );
        } catch (Exception e) {
            InputUtils.logError("calculateOne: ", e, "LoanToDeposit", e);
        }
    }

    // ---------------- CALCULATE PERCENTAGE ----------------
    public static void calculatePercent(LoanToDepositFragment adapter) {
        try {
            double percent = (Double.parseDouble(adapter.loanInput.getText().toString()) /
                    Double.parseDouble(adapter.depositInput.getText().toString())) * 100;

            adapter.percentInput.setText(
                    String.valueOf(adapter.calculator.round(percent))
            );
        } catch (Exception e) {
            InputUtils.logError("calculateThree: ", e, "LoanToDeposit", e);
        }
    }

    // ---------------- LOAN FROM DEPOSIT AND PERCENT ----------------
    public static void calculateDeposit(LoanToDepositFragment adapter) {
        try {
            double deposit = (Double.parseDouble(adapter.depositInput.getText().toString()) *
                    Double.parseDouble(adapter.percentInput.getText().toString())) / 100;

            adapter.loanInput.setText(
                    String.valueOf(adapter.calculator.round(deposit))
            );
        } catch (Exception e) {
            InputUtils.logError("calculateTwo: ", e, "LoanToDeposit", e);
        }
    }

    // ---------------- ADD WATCHERS ----------------
    public final void addTextWatchers() {
        depositInput.addTextChangedListener(new InputWatcher(this,0));
        loanInput.addTextChangedListener(new InputWatcher(this,1));
        percentInput.addTextChangedListener(new InputWatcher(this,2));
    }

    // ---------------- HIGHLIGHT BUTTONS ----------------
    public static void highlightButtons(LoanToDepositFragment adapter, int which) {

        // Deposit icon
        if (which == 1) {
            Drawable bg = adapter.depositIcon.getBackground();
            DrawableUtils.setTint(bg, Color.RED);
            adapter.depositIcon.setBackground(bg);
        } else {
            Drawable bg = adapter.depositIcon.getBackground();
            DrawableUtils.setTint(bg, Color.parseColor("#c3c3c3"));
            adapter.depositIcon.setBackground(bg);
            adapter.depositLocked = false;
        }

        // Loan icon
        if (which == 2) {
            Drawable bg = adapter.loanIcon.getBackground();
            DrawableUtils.setTint(bg, Color.RED);
            adapter.loanIcon.setBackground(bg);
        } else {
            Drawable bg = adapter.loanIcon.getBackground();
            DrawableUtils.setTint(bg, Color.parseColor("#c3c3c3"));
            adapter.loanIcon.setBackground(bg);
            adapter.loanLocked = false;
        }

        // Percent icon
        if (which == 3) {
            Drawable bg = adapter.percentIcon.getBackground();
            DrawableUtils.setTint(bg, Color.RED);
            adapter.percentIcon.setBackground(bg);
        } else {
            Drawable bg = adapter.percentIcon.getBackground();
            DrawableUtils.setTint(bg, Color.parseColor("#c3c3c3"));
            adapter.percentIcon.setBackground(bg);
            adapter.percentLocked = false;
        }
    }

    /**
     * Which field the watchers last derived: "1" deposit, "2" loan, "3" percent, empty when none;
     * the reset tap clears it.
     */
    public String lastEdited = "";

    /**
     * Set and cleared by ActionClickListener; while one is set, the watchers recompute one of the
     * other two fields and never the locked one.
     */
    public boolean depositLocked = false;
    public boolean loanLocked = false;
    public boolean percentLocked = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.loan_to_deposit, container, false);
        this.container = view.findViewById(R.id.scroll_container);

        titleText = view.findViewById(R.id.section_title);
        subtitleText = view.findViewById(R.id.section_subheading);
        infoText = view.findViewById(R.id.rate);

        depositInput = view.findViewById(R.id.deposit);
        loanInput = view.findViewById(R.id.loan);
        percentInput = view.findViewById(R.id.percentage);

        depositIcon = view.findViewById(R.id.deposit_lock);
        loanIcon = view.findViewById(R.id.loan_lock);
        percentIcon = view.findViewById(R.id.percent_lock);

        addTextWatchers();

        titleText.setText(AppConstants.currencySymbol);
        subtitleText.setText(AppConstants.currencySymbol);

        calculator = new NumberFormatter(10);

        // The info text opens the theory page (action 0), and a tap on the background container
        // resets the screen (action 1).
        infoText.setOnClickListener(new ActionClickListener(this, 0));
        this.container.setOnClickListener(new ActionClickListener(this, 1));

        addTextWatchers();

        // Action codes 2, 3 and 4 toggle the deposit, loan and percent locks.
        depositIcon.setOnClickListener(new ActionClickListener(this
                , 2));

        loanIcon.setOnClickListener(new ActionClickListener(this
                , 3));

        percentIcon.setOnClickListener(new ActionClickListener(this, 4));

        return view;
    }
}
