/*
 * Computes the future value of a fixed payment made at the start of each month at an annual
 * percentage rate, and shows the interest earned, the total paid in, the future value and the end
 * date of the period. onCreateView looks up the views, shows today's date as the first-payment
 * label and wires six CalcClickListener instances to the controls. recalculate reads the three
 * inputs, applies the annuity-due formula and temporarily shifts the shared calendar field to find
 * the end date, restoring it afterwards so later calls start from the same date.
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

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import ViewUtils.InputUtils;
import android.os.Bundle;

public class InvestmentFragment4 extends Fragment {
    /**
     * Prefix of the label that shows the first-payment date.
     */
    public static final String DFT_TXT = "Your First Investment: ";
    /**
     * Short month names from the default locale, indexed by Calendar.MONTH, which counts from 0.
     */
    public final String[] months = new DateFormatSymbols().getShortMonths();
    public Calendar calendar;
    public RelativeLayout iClearT;
    public TextView titleTV, futureValT, dtTV;
    public TextView contT, intT;
    public TextView addButton, iInfoT, iShareT;
    public TextView idefTV;
    public ShapeableImageView iDesT;
    public EditText mInputET1, ytInputET1, avgRtIET1;
    /**
     * True when the period input is in months; false means it is read as years and multiplied by
     * 12.
     */
    public boolean inMonths = true;
    public LinearLayout iContG, resultLnly;
    public DatePickerListener listener;
    public ScrollView mScrollView;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(2131558515, container, false);
        mScrollView = (ScrollView) getActivity().findViewById(2131362492);
        iContG = view.findViewById(2131362446);
        iDesT = view.findViewById(2131362509);
        iInfoT = view.findViewById(2131361952);
        mInputET1 = view.findViewById(2131362201);
        avgRtIET1 = view.findViewById(2131362438);
        ytInputET1 = view.findViewById(2131362583);
        idefTV = view.findViewById(2131362682);
        dtTV = view.findViewById(2131362281);
        futureValT = view.findViewById(2131362282);
        intT = view.findViewById(2131362193);
        contT = view.findViewById(2131362619);
        addButton = view.findViewById(R.id.toggle_text);
        titleTV = view.findViewById(2131362369);
        iShareT = view.findViewById(2131362214);
        resultLnly = view.findViewById(2131361900);
        resultLnly.setVisibility(View.GONE);
        iClearT = view.findViewById(2131361953);
        titleTV.setText(AppConstants.currencySymbol);
        // The calendar starts at the current date and recalculate measures the end date from it.
        calendar = Calendar.getInstance();
        // The label is built as the prefix, the day of month, the short month name and then the
        // year, which setCalendarText receives with idefTV.
        StringBuilder sb = new StringBuilder(DFT_TXT);
        InputUtils.appendCalendarField(calendar, Calendar.DATE, sb, " ");
        sb.append(months[calendar.get(Calendar.MONTH)]).append(" ");
        InputUtils.setCalendarText(calendar, Calendar.YEAR, sb, idefTV);
        addButton.setOnClickListener(new CalcClickListener(this, 0));
        iContG.setOnClickListener(new CalcClickListener(this, 1));
        iShareT.setOnClickListener(new CalcClickListener(this, 2));
        iInfoT.setOnClickListener(new CalcClickListener(this, 3));
        iDesT.setOnClickListener(new CalcClickListener(this, 4));
        iClearT.setOnClickListener(new CalcClickListener(this, 5));
        listener = new DatePickerListener(this, 8);
        return view;
    }

    public final void recalculate() {
        resultLnly.setVisibility(View.VISIBLE);
        //PMT * (1 + R) * ((1 + R) ^ N - 1)/R
        double months = this.inMonths ? InputUtils.readDouble(ytInputET1) : Double.parseDouble(ytInputET1.getText().toString()) * 12.0D;
        double contValStr = InputUtils.readDouble(mInputET1);
        // The annual percentage is turned into a monthly fraction: 12 becomes 0.01. A rate of 0
        // makes futVal 0 divided by 0, which is NaN.
        double iPR = Double.parseDouble(avgRtIET1.getText().toString()) / 1200.0D;
        // For 1000 a month at 12 percent over 12 months: (1.01^12 - 1) is 0.126825, times 1000
        // times 1.01 over 0.01 gives about 12809.33.
        double futVal = (Math.pow(1.0D + iPR, months) - 1.0D) * contValStr * (1.0D + iPR) / iPR;
        // Total paid in is payment times periods, 12000 in the example, so the interest shown is
        // about 809.33.
        double gCont = contValStr * months;
        StringBuilder intText = new StringBuilder();
        // US number formatting groups thousands with commas whatever the device locale.
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), futVal - gCont, intText, " ");
        InputUtils.appendAndSet(intText, AppConstants.currencySymbol, intT);
        StringBuilder contText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), gCont, contText, " ");
        InputUtils.appendAndSet(contText, AppConstants.currencySymbol, contT);
        StringBuilder futureText = new StringBuilder();
        InputUtils.appendFormatted((DecimalFormat) NumberFormat.getNumberInstance(Locale.US), futVal, futureText, " ");
        InputUtils.appendAndSet(futureText, AppConstants.currencySymbol, futureValT);
        // Saved before shifting so the day can be restored after a month-end or leap-day clamp.
        int firstDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Move the calendar to the end of the period, show that date, then move it back
        Calendar iCal = calendar;
        if (this.inMonths) {
            // The period text is parsed again as an int here, so it must be a whole number for the
            // date shift.
            iCal.add(Calendar.MONTH, Integer.parseInt(ytInputET1.getText().toString()));
        } else {
            iCal.add(Calendar.YEAR, Integer.parseInt(ytInputET1.getText().toString()));
        }
        StringBuilder dateText = new StringBuilder();
        InputUtils.appendCalendarField(iCal, Calendar.DATE, dateText, " ");
        dtTV.setText(dateText.append(this.months[iCal.get(Calendar.MONTH)]).append(" ").append(iCal.get(Calendar.YEAR)).toString());
        if (this.inMonths) {
            iCal.add(Calendar.MONTH, -Integer.parseInt(ytInputET1.getText().toString()));
            // A month end clamps the day (31 Jan plus a month is 28 Feb), so the day is put back too.
            iCal.set(Calendar.DAY_OF_MONTH, firstDay);
            return;
        }
        // In years mode a 29 February start shifted to a non-leap year becomes 28 February, so the
        // day is restored the same way as for months.
        iCal.add(Calendar.YEAR, -Integer.parseInt(ytInputET1.getText().toString()));
        iCal.set(Calendar.DAY_OF_MONTH, firstDay);
    }
}
