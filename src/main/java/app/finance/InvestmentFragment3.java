/*
 * Projects the growth of a single deposit under monthly compounding and shows the principal,
 * interest, total and maturity date. onCreateView inflates the layout, hides the result panel and
 * starts the first investment date at the current time. It also gives each control a
 * SavingsClickListener tied to this fragment. updateProjection reads amount, rate and period and
 * fills the three amount texts. It then shifts the shared firstInvestmentDate forward to read the
 * maturity date and shifts it back again.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.galtedor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

import app.events.AppConstants;
import ViewUtils.InputUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class InvestmentFragment3 extends Fragment {
    public TextView firstInvestmentText;
    public LinearLayout resultLayout;
    public LinearLayout backLayout;
    public RelativeLayout dateLayout;
    public Calendar firstInvestmentDate;
    public ScrollView scrollView;
    public DatePickerListener datePicker;
    public ShapeableImageView exportButton;
    public EditText amountInput;
    public EditText rateInput;
    public EditText periodInput;
    public TextView principalText;
    public TextView interestText;
    public TextView totalText;
    public TextView maturityDateText;
    public TextView clearButton;
    public TextView currencyLabel;
    public TextView resetButton;
    public TextView shareButton;
    /**
     * When true, updateProjection reads the period as a number of months and shifts the date by
     * months. When false, it treats the period as years, multiplying it by 12 and shifting the
     * date by years.
     */
    public boolean termInYears = true;
    /**
     * Month abbreviations for the default locale, indexed from 0 by Calendar.MONTH. The amounts,
     * by contrast, are formatted with Locale.US.
     */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();

    /**
     * Nothing here catches a parse failure. Empty rate text, or a period that Integer.parseInt
     * cannot read such as 2.5, throws NumberFormatException out of the method. setVisibility(0),
     * which is View.VISIBLE, shows the results before any parsing.
     */
    public final void updateProjection() {
        this.resultLayout.setVisibility(0);
        double months = this.termInYears ? InputUtils.readDouble(this.periodInput) : Double.parseDouble(this.periodInput.getText().toString()) * 12.0d;
        double principal = InputUtils.readDouble(this.amountInput);
        // Monthly compounding of the yearly percentage rate.
        double total = Math.pow((Double.parseDouble(this.rateInput.getText().toString()) / 1200.0d) + 1.0d, months) * principal;
        // Example: 1000 at 12 percent for 12 months uses the factor 1.01^12 ≈ 1.1268, so the total
        // is about 1126.83 and the interest, total minus principal, about 126.83.
        Locale locale = Locale.US;
        // Each amount gets its own StringBuilder and NumberFormat instance, which are passed with
        // the currency symbol and the amount's TextView to the InputUtils helpers.
        StringBuilder interestBuilder = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), total - principal, interestBuilder, " ");
        InputUtils.appendAndSet(interestBuilder, AppConstants.currencySymbol, this.interestText);
        StringBuilder principalBuilder = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), principal, principalBuilder, " ");
        InputUtils.appendAndSet(principalBuilder, AppConstants.currencySymbol, this.principalText);
        StringBuilder totalBuilder = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(locale), total, totalBuilder, " ");
        InputUtils.appendAndSet(totalBuilder, AppConstants.currencySymbol, this.totalText);
        int firstDay = this.firstInvestmentDate.get(Calendar.DAY_OF_MONTH);
        Calendar calendar;
        if (this.termInYears) {
            // calendar is the same object as firstInvestmentDate, not a copy, so this add moves
            // the stored date. 2 is Calendar.MONTH and 1 is Calendar.YEAR.
            calendar = this.firstInvestmentDate;
            calendar.add(2, Integer.parseInt(this.periodInput.getText().toString()));
        } else {
            calendar = this.firstInvestmentDate;
            calendar.add(1, Integer.parseInt(this.periodInput.getText().toString()));
        }
        StringBuilder dateBuilder = new StringBuilder();
        InputUtils.appendCalendarField(calendar, 5, dateBuilder, " ");
        // The maturity text is read from the shifted date, so it must be built before the restore
        // below. Field 5 above is Calendar.DAY_OF_MONTH.
        this.maturityDateText.setText(dateBuilder.append(this.shortMonths[calendar.get(2)]).append(" ").append(calendar.get(1)).toString());
        // Restore the first investment date.
        if (this.termInYears) {
            // Adding the negated period reverses the shift, but from a clamped day: a day 31
            // clamped to 28 comes back as 28, and the set below puts 31 back.
            this.firstInvestmentDate.add(2, -Integer.parseInt(this.periodInput.getText().toString()));
        } else {
            this.firstInvestmentDate.add(1, -Integer.parseInt(this.periodInput.getText().toString()));
        }
        // A month end clamps the day (31 Jan plus a month is 28 Feb), so the day is put back too.
        this.firstInvestmentDate.set(Calendar.DAY_OF_MONTH, firstDay);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(2131558512, viewGroup, false);
        // Looked up in the hosting activity's views rather than in the layout inflated here.
        this.scrollView = requireActivity().findViewById(R.id.scroll_view);
        this.backLayout = (LinearLayout) inflate.findViewById(2131362446);
        this.exportButton = (ShapeableImageView) inflate.findViewById(2131362509);
        this.shareButton = (TextView) inflate.findViewById(2131361952);
        this.amountInput = (EditText) inflate.findViewById(2131362201);
        this.rateInput = (EditText) inflate.findViewById(2131362438);
        this.periodInput = (EditText) inflate.findViewById(2131362583);
        this.firstInvestmentText = (TextView) inflate.findViewById(2131362682);
        this.maturityDateText = (TextView) inflate.findViewById(2131362281);
        this.totalText = (TextView) inflate.findViewById(2131362282);
        this.interestText = (TextView) inflate.findViewById(2131362193);
        this.principalText = (TextView) inflate.findViewById(2131362619);
        this.clearButton = inflate.findViewById(R.id.toggle_text);
        this.currencyLabel = (TextView) inflate.findViewById(2131362369);
        this.resetButton = (TextView) inflate.findViewById(2131362214);
        (this.resultLayout = (LinearLayout) inflate.findViewById(2131361900)).setVisibility(8);
        this.dateLayout = (RelativeLayout) inflate.findViewById(2131361953);
        this.currencyLabel.setText(AppConstants.currencySymbol);
        // Starts at the moment the view is created. updateProjection shifts and then restores this
        // same instance.
        this.firstInvestmentDate = Calendar.getInstance();
        StringBuilder builder = new StringBuilder("Your First Investment: ");
        InputUtils.appendCalendarField(this.firstInvestmentDate, Calendar.DAY_OF_MONTH, builder, " ");
        builder.append(this.shortMonths[this.firstInvestmentDate.get(2)]).append(" ");
        InputUtils.setCalendarText(this.firstInvestmentDate, Calendar.YEAR, builder, this.firstInvestmentText);
        // Each control gets its own SavingsClickListener with a distinct code from 0 to 5, and
        // every one receives this fragment.
        this.clearButton.setOnClickListener(new SavingsClickListener(this, 0));
        this.backLayout.setOnClickListener(new SavingsClickListener(this, 1));
        this.resetButton.setOnClickListener(new SavingsClickListener(this, 2));
        this.shareButton.setOnClickListener(new SavingsClickListener(this, 3));
        this.exportButton.setOnClickListener(new SavingsClickListener(this, 4));
        this.dateLayout.setOnClickListener(new SavingsClickListener(this, 5));
        this.datePicker = new DatePickerListener(this, 7);
        return inflate;
    }
}
