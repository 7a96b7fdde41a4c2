package app.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galtedor.finance.loan.emicalculator.R;

import java.text.DateFormatSymbols;
import java.util.Calendar;

/**
 * Holding period: the time between a purchase date and a sell date. The sell date is picked through
 * ClickHandler kind 0 (DatePickerListener case 9), the purchase date through DatePickerListener
 * case 10.
 */
public class PurchaseDateFragment extends Fragment {
    /** Short month names from the default locale, indexed by the zero-based Calendar.MONTH. */
    public final String[] shortMonths = new DateFormatSymbols().getShortMonths();
    /** The date the sell-date picker opens on; ClickHandler kind 0 hands it to case 9 as its date. */
    public final Calendar calendar = Calendar.getInstance();
    /**
     * resetDates makes the purchase date and the sell date separate clones, so moving one never
     * moves the other or calendar.
     */
    public Calendar purchaseDate;
    public Calendar sellDate;
    /** True while the purchase-date picker is the one last opened; the sell-date picker clears it. */
    public boolean pickerShown;
    /** DatePickerListener case 10 drops purchase-date picks while this is false. */
    public boolean purchaseDateEnabled = true;
    public TextView purchaseDateText;
    public TextView sellDateText;
    public TextView calculateButton;
    public TextView theoryButton;
    public TextView shareButton;
    public TextView holdingPeriodText;
    public TextView totalDaysText;
    public LinearLayout resetLayout;
    public LinearLayout resultLayout;
    public ScrollView scrollView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_purchase_date, container, false);
        // The scroll view is looked up in the activity, not in this fragment's layout. The
        // listeners post their scrolls to it.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        purchaseDateText = view.findViewById(R.id.purchase_date_text);
        sellDateText = view.findViewById(R.id.sell_date_text);
        calculateButton = view.findViewById(R.id.holding_calculate);
        theoryButton = view.findViewById(R.id.holding_theory);
        shareButton = view.findViewById(R.id.holding_share);
        holdingPeriodText = view.findViewById(R.id.holding_period_text);
        totalDaysText = view.findViewById(R.id.holding_days_text);
        resetLayout = view.findViewById(R.id.holding_reset);
        resultLayout = view.findViewById(R.id.holding_result_layout);
        // This must run after the lookups above, because resetDates writes purchaseDateText,
        // sellDateText and resultLayout.
        resetDates();
        purchaseDateText.setOnClickListener(new PurchaseDateClickListener(this, 0));
        // ClickHandler gets this same calendar object, so later changes to the field reach it.
        sellDateText.setOnClickListener(new ClickHandler(this, 0, calendar));
        calculateButton.setOnClickListener(new PurchaseDateClickListener(this, 1));
        resetLayout.setOnClickListener(new PurchaseDateClickListener(this, 2));
        shareButton.setOnClickListener(new PurchaseDateClickListener(this, 3));
        theoryButton.setOnClickListener(new PurchaseDateClickListener(this, 4));
        return view;
    }

    /** Both dates back to today, their labels rewritten and the results hidden. */
    public final void resetDates() {
        // calendar is set in place rather than replaced, because it is final and ClickHandler
        // already holds it.
        calendar.setTimeInMillis(System.currentTimeMillis());
        purchaseDate = (Calendar) calendar.clone();
        sellDate = (Calendar) calendar.clone();
        // Reset clears pickerShown but leaves purchaseDateEnabled as it is.
        pickerShown = false;
        purchaseDateText.setText(dateLabel("Purchase Date: ", purchaseDate));
        sellDateText.setText(dateLabel("Sell Date: ", sellDate));
        resultLayout.setVisibility(View.GONE);
    }

    /** The same "prefix d MMM yyyy" label that DatePickerListener writes. */
    public final String dateLabel(String prefix, Calendar date) {
        // The day has no leading zero and the month is the locale's short name, indexed by the
        // zero-based Calendar.MONTH.
        return prefix + date.get(Calendar.DAY_OF_MONTH) + " " + shortMonths[date.get(Calendar.MONTH)] + " "
                + date.get(Calendar.YEAR);
    }
}
