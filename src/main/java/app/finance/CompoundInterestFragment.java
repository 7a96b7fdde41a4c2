/*
 * Turns three numeric text fields into three percentage-style figures. onCreateView must run
 * first: it fills every view field, hides the results block and attaches click listeners built
 * with this fragment and an action code. calculateResults then reads the fields and writes to
 * effectiveRateView, growthView and returnView.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.imageview.ShapeableImageView;

import app.events.AppConstants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import ViewUtils.InputUtils;
import androidx.fragment.app.Fragment;
import android.os.Bundle;

public class CompoundInterestFragment extends Fragment {
    public LinearLayout toggleLayout;
    public TextView calculateButton;
    public ShapeableImageView shareButton;
    public EditText principalInput;
    public EditText rateInput;
    public EditText periodInput;
    public TextView returnView;

    public LinearLayout resultLayout;

    public TextView clearButton;
    public TextView hintView;
    public TextView effectiveRateView;
    public TextView growthView;

    public ScrollView scrollView;

    public CompoundInterestFragment() {
    }

    //Calculating the values
    public final void calculateResults() {
        // The results block is shown before the inputs are checked, so on the empty-input branch
        // it stays visible with whatever text it already held.
        resultLayout.setVisibility(View.VISIBLE);
        String principalValue = principalInput.getText().toString();
        String rateValue = rateInput.getText().toString();
        String periodValue = periodInput.getText().toString();
        // Only emptiness is checked; text Double.parseDouble cannot read, such as a lone ".",
        // throws NumberFormatException out of this method.
        if(!principalValue.isEmpty() && !rateValue.isEmpty() && !periodValue.isEmpty()) {
            double a = Double.parseDouble(principalValue);
            double r = Double.parseDouble(rateValue);
            // principalInput acts as a nominal percent and rateInput as a count of compounding
            // steps: with a = 10 and r = 12, (1 + 10/1200)^12 − 1 ≈ 0.1047, so annualRate ≈ 10.47.
            double annualRate = ((Math.pow(1.0 + a / (100 * r), r) - 1.0) * 100);
            // The growth figure compounds the effective annual rate over the entered periods.
            double zr = Double.parseDouble(periodValue);
            // With annualRate 10.47 and zr = 2, 1.1047² − 1 ≈ 0.2204, so compundRate ≈ 22.04.
            double compundRate = 100 * (Math.pow(1.0 + (annualRate / 100.0), zr) - 1.0);
            // r must be non-zero: a/0 is infinite or NaN, and new BigDecimal throws
            // NumberFormatException on such a double.
            double growthRate = a / r;
            // setScale keeps two decimals but longValue drops the fraction, so 10.47 shows as "10
            // %".
            effectiveRateView.setText(new BigDecimal(annualRate).setScale(2, RoundingMode.HALF_EVEN).longValue() + " %");
            StringBuilder builder = new StringBuilder();
            builder.append(new BigDecimal(compundRate).setScale(2, RoundingMode.HALF_EVEN).longValue());
            InputUtils.appendAndSet(builder, " %", growthView);
            StringBuilder builder2 = new StringBuilder();
            builder2.append(new BigDecimal(growthRate).setScale(2, RoundingMode.HALF_EVEN).longValue());
            InputUtils.appendAndSet(builder2, " ", returnView);
        } else {
            Toast.makeText( requireContext(), "Enter all the value", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup viewGroup, Bundle savedInstanceState) {
        // scrollView is looked up in the hosting activity rather than this layout, so findViewById
        // returns null if the activity lacks that id.
        View view = inflater.inflate(2131558492, viewGroup, false);
        scrollView = requireActivity().findViewById(2131362492);

        toggleLayout = view.findViewById(2131362446);
        shareButton = view.findViewById(2131362509);
        calculateButton = view.findViewById(2131361952);
        principalInput = view.findViewById(2131362353);
        rateInput = view.findViewById(2131361983);
        periodInput = view.findViewById(2131362406);
        effectiveRateView = view.findViewById(2131362067);
        growthView = view.findViewById(2131362066);
        returnView = view.findViewById(2131362437);
        hintView = view.findViewById(2131362369);
        clearButton = view.findViewById(2131362214);
        resultLayout = view.findViewById(2131361900);
        resultLayout.setVisibility(View.GONE);
        hintView.setText(AppConstants.currencySymbol);

        toggleLayout.setOnClickListener(
                new CompoundClickListener(this, 0));
        clearButton.setOnClickListener(
                new IndexedClickListener(0));

        calculateButton.setOnClickListener(
                new CompoundClickListener(this, 1));

        shareButton.setOnClickListener(
                new CompoundClickListener(this, 2));

        return view;
    }
}
