/*
 * Applies a date picked in a DatePickerDialog to one of several calculator fragments and rewrites
 * that fragment's date label. The index given to the constructor decides how the untyped target is
 * cast and which Calendar and TextView change. An index paired with the wrong target type fails
 * with a ClassCastException when a date is set. Most branches set the calendar and rebuild a label
 * from a fixed prefix, the day, the short month name and the year. Index 9 checks a sell date
 * against a purchase date, index 10 acts only while purchase-date entry is enabled, and every
 * other index goes to the withdrawal fragment.
 */
package app.finance;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Calendar;

import ViewUtils.InputUtils;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    /**
     * Selects the branch in onDateSet and must agree with the runtime class of target.
     */
    public final int configIndex;
    /**
     * Declared as Object because each index casts it to a different class.
     */
    public final Object target;

    public DatePickerListener(Object configValue, int configIndex) {
        this.configIndex = configIndex;
        this.target = configValue;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, final int year, final int month, final int day) {
        switch (this.configIndex) {
            case 0:
                LoanCalcFragment fragment = (LoanCalcFragment) this.target;
                // set(year, month, day) changes only those three fields, so the calendar keeps its
                // earlier time of day.
                fragment.calendar.set(year, month, day);
                TextView label = fragment.dateLabel;
                // The label is built from the prefix, the day field, a space, the short month
                // name, a space, then the year field. setCalendarText is also given the TextView
                // to update.
                StringBuilder builder = new StringBuilder("Current Date: ");
                InputUtils.appendCalendarField(fragment.calendar, Calendar.DAY_OF_MONTH, builder, " ");
                StringBuilder withMonthLabel = builder.append(fragment.shortMonths[fragment.calendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment.calendar, Calendar.YEAR, withMonthLabel, label);
                return;
            case 1:
                // Same steps for the EMI fragment, which keeps its date in startCalendar rather
                // than calendar.
                EmiFragment fragment1 = (EmiFragment) this.target;
                fragment1.startCalendar.set(year, month, day);
                TextView label1 = fragment1.startDateView;
                StringBuilder builder1 = new StringBuilder("Start Date: ");
                InputUtils.appendCalendarField(fragment1.startCalendar, Calendar.DAY_OF_MONTH, builder1, " ");
                StringBuilder withMonthLabel1 = builder1.append(fragment1.shortMonths[fragment1.startCalendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment1.startCalendar, Calendar.YEAR, withMonthLabel1, label1);
                return;
            case 2:
                // Indices 2, 5, 6 and 7 all use the "Your First Investment" prefix, each on a
                // different fragment class and field.
                FutureValueFragment fragment2 = (FutureValueFragment) this.target;
                fragment2.calendar.set(year, month, day);
                TextView label2 = fragment2.firstInvestmentLabel;
                StringBuilder builder2 = new StringBuilder("Your First Investment: ");
                InputUtils.appendCalendarField(fragment2.calendar, Calendar.DAY_OF_MONTH, builder2, " ");
                StringBuilder withMonthLabel2 = builder2.append(fragment2.shortMonthNames[fragment2.calendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment2.calendar, Calendar.YEAR, withMonthLabel2, label2);
                return;
            case 3:
                InvestmentFragment fragment3 = (InvestmentFragment) this.target;
                fragment3.startDate.set(year, month, day);
                TextView label3 = fragment3.investmentLabel;
                StringBuilder builder3 = new StringBuilder("Your Investment: ");
                InputUtils.appendCalendarField(fragment3.startDate, Calendar.DAY_OF_MONTH, builder3, " ");
                StringBuilder withMonthLabel3 = builder3.append(fragment3.shortMonths[fragment3.startDate.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment3.startDate, Calendar.YEAR, withMonthLabel3, label3);
                return;
            case 4:
                // The mortgage branch shares the "Start Date" prefix with index 1 but updates its
                // own fragment's startDate and startDateView.
                MortgageFragment fragment4 = (MortgageFragment) this.target;
                fragment4.startDate.set(year, month, day);
                TextView label4 = fragment4.startDateView;
                StringBuilder builder4 = new StringBuilder("Start Date: ");
                InputUtils.appendCalendarField(fragment4.startDate, Calendar.DAY_OF_MONTH, builder4, " ");
                StringBuilder withMonthLabel4 = builder4.append(fragment4.shortMonths[fragment4.startDate.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment4.startDate, Calendar.YEAR, withMonthLabel4, label4);
                return;
            case 5:
                RdCalculatorFragment fragment5 = (RdCalculatorFragment) this.target;
                fragment5.startDate.set(year, month, day);
                TextView label5 = fragment5.dateRangeLabel;
                StringBuilder builder5 = new StringBuilder("Your First Investment: ");
                InputUtils.appendCalendarField(fragment5.startDate, Calendar.DAY_OF_MONTH, builder5, " ");
                StringBuilder withMonthLabel5 = builder5.append(fragment5.shortMonths[fragment5.startDate.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment5.startDate, Calendar.YEAR, withMonthLabel5, label5);
                return;
            case 6:
                InvestmentFragment2 fragment6 = (InvestmentFragment2) this.target;
                fragment6.startCalendar.set(year, month, day);
                TextView label6 = fragment6.startDateLabel;
                StringBuilder builder6 = new StringBuilder("Your First Investment: ");
                InputUtils.appendCalendarField(fragment6.startCalendar, Calendar.DAY_OF_MONTH, builder6, " ");
                StringBuilder withMonthLabel6 = builder6.append(fragment6.shortMonths[fragment6.startCalendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment6.startCalendar, Calendar.YEAR, withMonthLabel6, label6);
                return;
            case 7:
                InvestmentFragment3 fragment7 = (InvestmentFragment3) this.target;
                fragment7.firstInvestmentDate.set(year, month, day);
                TextView label7 = fragment7.firstInvestmentText;
                StringBuilder builder7 = new StringBuilder("Your First Investment: ");
                InputUtils.appendCalendarField(fragment7.firstInvestmentDate, Calendar.DAY_OF_MONTH, builder7, " ");
                StringBuilder withMonthLabel7 = builder7.append(fragment7.shortMonths[fragment7.firstInvestmentDate.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment7.firstInvestmentDate, Calendar.YEAR, withMonthLabel7, label7);
                return;
            case 8:
                InvestmentFragment4 fragment8 = (InvestmentFragment4) this.target;
                fragment8.calendar.set(year, month, day);
                TextView label8 = fragment8.idefTV;
                StringBuilder builder8 = new StringBuilder("Your first Investment: ");
                InputUtils.appendCalendarField(fragment8.calendar, Calendar.DAY_OF_MONTH, builder8, " ");
                // This fragment's month-name array is called months instead of shortMonths; it is
                // indexed the same way.
                StringBuilder withMonthLabel8 = builder8.append(fragment8.months[fragment8.calendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment8.calendar, Calendar.YEAR, withMonthLabel8, label8);
                return;
            case 9:
                // Here target is a ClickHandler. Its own target is the Calendar to change, and its
                // owner is the PurchaseDateFragment being edited.
                final ClickHandler handler = (ClickHandler) this.target;
                ((Calendar) handler.target).set(year, month, day);
                final PurchaseDateFragment purchaseDateFragment = (PurchaseDateFragment) handler.owner;
                // compareTo compares whole instants, time of day included, and set above keeps
                // each calendar's earlier time. So a picked day before the purchase day is
                // rejected, a later day is kept, and the purchase day itself passes or fails
                // depending on the two times.
                if (((Calendar) handler.target).compareTo(purchaseDateFragment.purchaseDate) < 0) {
                    Toast.makeText(purchaseDateFragment.requireContext(), "The Sold Date must be higher than Purchase Date", Toast.LENGTH_SHORT).show();
                    // a copy, so later sell date changes leave the purchase date alone
                    purchaseDateFragment.sellDate = (Calendar) purchaseDateFragment.purchaseDate.clone();
                    final TextView sellDateText = purchaseDateFragment.sellDateText;
                    final StringBuilder sb = new StringBuilder("Sell Date: ");
                    // The literals 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR, so this
                    // label has the same shape as the other branches.
                    InputUtils.appendCalendarField(purchaseDateFragment.sellDate, 5, sb, " ");
                    final StringBuilder str = sb.append(purchaseDateFragment.shortMonths[purchaseDateFragment.sellDate.get(2)]).append(" ");
                    InputUtils.setCalendarText(purchaseDateFragment.sellDate, 1, str, sellDateText);
                }
                else {
                    // An accepted date goes into the fragment's sellDate as well as into the
                    // handler's calendar set above.
                    purchaseDateFragment.sellDate.set(year, month, day);
                    final TextView sellDateText2 = purchaseDateFragment.sellDateText;
                    final StringBuilder sb2 = new StringBuilder("Sell Date: ");
                    InputUtils.appendCalendarField(purchaseDateFragment.sellDate, 5, sb2, " ");
                    final StringBuilder str2 = sb2.append(purchaseDateFragment.shortMonths[purchaseDateFragment.sellDate.get(2)]).append(" ");
                    InputUtils.setCalendarText(purchaseDateFragment.sellDate, 1, str2, sellDateText2);
                }
                break;
            case 10:
                PurchaseDateFragment fragment9 = (PurchaseDateFragment) this.target;
                // While purchase-date entry is disabled, the picked date is dropped and nothing
                // changes.
                if (fragment9.purchaseDateEnabled) {
                    fragment9.purchaseDate.set(year, month, day);
                    TextView label9 = fragment9.purchaseDateText;
                    StringBuilder builder9 = new StringBuilder("Purchase Date: ");
                    InputUtils.appendCalendarField(fragment9.purchaseDate, Calendar.DAY_OF_MONTH, builder9, " ");
                    StringBuilder withMonthLabel9 = builder9.append(fragment9.shortMonths[fragment9.purchaseDate.get(Calendar.MONTH)]).append(" ");
                    InputUtils.setCalendarText(fragment9.purchaseDate, Calendar.YEAR, withMonthLabel9, label9);
                    return;
                }
                return;
            default:
                // Every index above 10, and any negative index, lands here and is cast to
                // WithdrawalFragment.
                WithdrawalFragment fragment10 = (WithdrawalFragment) this.target;
                fragment10.calendar.set(year, month, day);
                TextView label10 = fragment10.firstWithdrawalView;
                StringBuilder builder10 = new StringBuilder("Your first Withdrawal: ");
                InputUtils.appendCalendarField(fragment10.calendar, Calendar.DAY_OF_MONTH, builder10, " ");
                StringBuilder withMonthLabel10 = builder10.append(fragment10.shortMonths[fragment10.calendar.get(Calendar.MONTH)]).append(" ");
                InputUtils.setCalendarText(fragment10.calendar, Calendar.YEAR, withMonthLabel10, label10);
                return;
        }
    }
}
