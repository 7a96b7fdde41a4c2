/*
 * Works with five linked time-value-of-money fields: present value, rate, future value, periods
 * and payment. Each solver reads the other fields, computes one value and writes it back into that
 * value's own input, rounded to two decimals. onCreateView binds the inputs, attaches a text
 * watcher to each, and wires the header, avatar, reset and five mode buttons to one click handler
 * class, giving each this fragment and an index. Every solver catches its own exceptions and only
 * logs them, so an empty field or an impossible result leaves the target field as it was.
 * highlightMode tints at most one mode button red and the rest grey.
 */
package app.finance;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.events.AppConstants;
import androidx.fragment.app.Fragment;
import app.graphics.DrawableUtils;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class TvmSolverFragment extends Fragment {
   public EditText presentValueInput, rateInput, futureValueInput, periodsInput, paymentInput;
   public TextView futureValueLabel, presentValueLabel, paymentLabel;
   public TextView resetButton;
   public boolean autoCalculate = false;
   public int selectedMode = 0;
   /**
    * Copied from selectedMode when the instance is created, so both start at 0. As a primitive
    * copy, it does not follow later changes to selectedMode.
    */
   public int previousMode = selectedMode;
   public ImageView firstModeButton, secondModeButton, thirdModeButton, fourthModeButton, fifthModeButton;
   public LinearLayout headerLayout;
   public ShapeableImageView avatarImage;


   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.amortization_calculator_fragment, container, false);

      presentValueInput = view.findViewById(R.id.presentValueInput);
      rateInput = view.findViewById(R.id.rateInput);
      // Field names follow the solver roles, not the layout IDs: futureValueInput binds
      // monthlyPaymentInput, and paymentInput binds yearInput.
      futureValueInput = view.findViewById(R.id.monthlyPaymentInput);
      periodsInput = view.findViewById(R.id.termInput);
      paymentInput = view.findViewById(R.id.yearInput);
      presentValueLabel = view.findViewById(R.id.loanAmountText);
      futureValueLabel = view.findViewById(R.id.futureValueText);
      paymentLabel = view.findViewById(R.id.yearInputText);
      resetButton = view.findViewById(R.id.resetButton);
      firstModeButton = view.findViewById(R.id.first_calc_mode);
      secondModeButton = view.findViewById(R.id.second_calc_mode);
      thirdModeButton = view.findViewById(R.id.third_calc_mode);
      fourthModeButton = view.findViewById(R.id.fourth_calc_mode);
      fifthModeButton = view.findViewById(R.id.fifth_calc_mode);
      headerLayout = view.findViewById(R.id.hex_input);
      avatarImage = view.findViewById(R.id.avatar_image);

      // Add TextWatcher for automatic calculation
      presentValueInput.addTextChangedListener(new FdInputWatcher(this, 4));
      // Each watcher gets this fragment and its own index: present value 4, rate 3, future value
      // 0, payment 1, periods 2. The solvers write their results with setText, and each such write
      // also fires the watcher on that field.
      rateInput.addTextChangedListener(new FdInputWatcher(this, 3));
      futureValueInput.addTextChangedListener(new FdInputWatcher(this, 0));
      paymentInput.addTextChangedListener(new FdInputWatcher(this, 1));
      periodsInput.addTextChangedListener(new FdInputWatcher(this, 2));

      // Event listeners
      headerLayout.setOnClickListener(new ButtonClickHandler(this, 0));
      presentValueLabel.setText(AppConstants.currencySymbol);
      futureValueLabel.setText(AppConstants.currencySymbol);
      paymentLabel.setText(AppConstants.currencySymbol);
      avatarImage.setOnClickListener(new ButtonClickHandler(this, 1));
      // The five mode buttons take indices 3 to 7, following header 0, avatar 1 and reset 2.
      firstModeButton.setOnClickListener(new ButtonClickHandler(this, 3));
      secondModeButton.setOnClickListener(new ButtonClickHandler(this, 4));
      thirdModeButton.setOnClickListener(new ButtonClickHandler(this, 5));
      fourthModeButton.setOnClickListener(new ButtonClickHandler(this, 6));
      fifthModeButton.setOnClickListener(new ButtonClickHandler(this, 7));
      resetButton.setOnClickListener(new ButtonClickHandler(this, 2));
      return view;
   }

   /**
    * Solves for present value with end-of-period payments: PV = (FV - PMT * ((1+i)^n - 1) / i) /
    * (1+i)^n. A zero rate makes the division produce NaN or Infinity, which BigDecimal rejects.
    * That exception, like a parse failure on an empty field, is only logged, and the field is left
    * unchanged.
    */
   public final void calculateOutflow() {
      // Calculate the present value
      try {
         double fv = Double.parseDouble(futureValueInput.getText().toString());
         double n = Double.parseDouble(periodsInput.getText().toString());
         double i = Double.parseDouble(rateInput.getText().toString()) / 100;
         double pmt = Double.parseDouble(paymentInput.getText().toString());
         double PV;
         double x = Math.pow((1 + i), n);
         double y = x - 1;
         y = y / i;
         // PH is 1 for any finite rate, so multiplying by it leaves the payment term unchanged.
         double PH = (0 * i) + 1;
         PV = pmt * y;
         PV = PV * PH;
         PV = fv - PV;
         PV = (PV / x);
         BigDecimal bd7 = new BigDecimal(PV).setScale(2, RoundingMode.HALF_EVEN);
         // Example: FV 1420, n 2, rate 10, PMT 100 gives x = 1.21 and y = 2.1, so PV = (1420 −
         // 210) / 1.21 = 1000.0. doubleValue drops the BigDecimal scale, so the field shows 1000.0
         // rather than 1000.00.
         this.presentValueInput.setText(String.valueOf(bd7.doubleValue()));
      } catch (Exception e) {
         // Logged at error level with the stack trace. The user sees no message, and the field
         // keeps its text.
         Log.e("Tvm", "calculate1: " + e, e);
      }
   }

   /**
    * Future value with end-of-period payments: FV = PV × (1+i)^n + PMT × ((1+i)^n − 1) / i, with
    * the rate entered as a percent per period. Example: PV 1000, rate 10, n 2, PMT 100 gives x =
    * 1.21 and y = 2.1, so 210 + 1210 = 1420.0.
    */
   public final void calculateFutureValue() {
      // Get values from input fields
      try {
         double pv = Double.parseDouble(presentValueInput.getText().toString());
         double n = Double.parseDouble(periodsInput.getText().toString());
         double i = Double.parseDouble(rateInput.getText().toString()) / 100;
         double pmt = Double.parseDouble(paymentInput.getText().toString());
         double returnValue;
         double x = Math.pow((1 + i), n);
         double y = x - 1;
         // A rate of 0 makes this 0 / 0 = NaN. BigDecimal then rejects it, and the catch logs it.
         y = y / i;
         double PH = (0 * i) + 1;
         returnValue = pmt * y;
         returnValue = returnValue * PH;
         returnValue = returnValue + (pv * x);
         // HALF_EVEN rounds the exact binary value of the double to cents, sending ties to the
         // even digit.
         BigDecimal bd1 = new BigDecimal(returnValue).setScale(2, RoundingMode.HALF_EVEN);
         futureValueInput.setText(String.valueOf(bd1.doubleValue()));
      } catch (Exception e) {
         Log.e("Tvm", "calculate2: " + e, e);
      }
   }

   /**
    * Rearranges to PMT = (FV - PV * (1+i)^n) / (((1+i)^n - 1) / i). As in the other solvers, a
    * zero rate ends in the caught exception.
    */
   public final void calculatePayment() {
      try {
         double pv = Double.parseDouble(presentValueInput.getText().toString());
         double n = Double.parseDouble(periodsInput.getText().toString());
         double i = Double.parseDouble(rateInput.getText().toString()) / 100;
         double fv = Double.parseDouble(futureValueInput.getText().toString());
         double x = Math.pow((1 + i), n);
         double y = x - 1;
         y = y / i;
         double PH = (0 * i) + 1;
         y = y * PH;
         // x is reused here: it held (1+i)^n and now holds the amount the payments must cover.
         // Example: PV 1000, FV 1420, rate 10, n 2 gives x = 1420 − 1210 = 210 and y = 2.1, so the
         // payment is 100.0.
         x = fv - (pv * x);
         double pmt = x / y;
         BigDecimal bd2 = new BigDecimal(pmt).setScale(2, RoundingMode.HALF_EVEN);
         this.paymentInput.setText(String.valueOf(bd2.doubleValue()));
      } catch (Exception e) {
         Log.e("Tvm", "calculate3: " + e, e);
      }
   }

   /**
    * Compound rate with the payment ignored: i = (FV/PV)^(1/n) − 1, expressed as a percent.
    * Example: PV 1000, FV 1210, n 2 gives 1.21^0.5 = 1.1, so the result is 10.0. A PV of 0, or an
    * FV/PV ratio below zero, yields an infinite or NaN result that ends in the logged exception.
    */
   public final void calculateRate() {
      // Calculate the interest rate
      try {
         double pv = Double.parseDouble(presentValueInput.getText().toString());
         double n = Double.parseDouble(periodsInput.getText().toString());
         double fv = Double.parseDouble(futureValueInput.getText().toString());
         // The payment is not used, but it still has to be a valid number
         Double.parseDouble(paymentInput.getText().toString());
         double i = 1 / n;
         i = Math.pow((fv / pv), i);
         i = i - 1;
         i = i * 100;
         BigDecimal bd4 = new BigDecimal(i).setScale(2, RoundingMode.HALF_EVEN);
         this.rateInput.setText(String.valueOf(bd4.doubleValue()));
      } catch (Exception e) {
         Log.e("Tvm", "calculate4: " + e, e);
      }
   }

   public final void calculatePeriods() {
      try {
         double pv = Double.parseDouble(presentValueInput.getText().toString());
         double fv = Double.parseDouble(futureValueInput.getText().toString());
         double i = Double.parseDouble(rateInput.getText().toString()) / 100;
         // The payment is not used, but it still has to be a valid number
         Double.parseDouble(paymentInput.getText().toString());
         // n must take ln(1+i) here, before i is overwritten with ln(FV) − ln(PV) on the next
         // line. Example: PV 1000, FV 1210, rate 10 gives ln 1.21 / ln 1.1 = 2.0. A rate of 0
         // makes the divisor 0, and a PV or FV of 0 or below makes a logarithm infinite or NaN;
         // each case ends in the catch.
         double n = Math.log(1 + i);
         i = Math.log(fv) - Math.log(pv);
         n = i / n;
         BigDecimal bd5 = new BigDecimal(n).setScale(2, RoundingMode.HALF_EVEN);
         this.periodsInput.setText(String.valueOf(bd5.doubleValue()));
      } catch (Exception e) {
         Log.e("Tvm", "calculate5: " + e, e);
      }
   }

   /**
    * Tints the button whose number matches mode (1 to 5) red and the other buttons grey, so a mode
    * outside 1–5 leaves all five grey. Each branch fetches the button's current background, passes
    * it to DrawableUtils.setTint and sets that same drawable back.
    */
   public static void highlightMode(TvmSolverFragment fragment, int mode) {
      if (mode == 1) {
         Drawable background = fragment.firstModeButton.getBackground();
         DrawableUtils.setTint(background, Color.RED);
         fragment.firstModeButton.setBackground(background);
      } else {
         Drawable background = fragment.firstModeButton.getBackground();
         DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
         fragment.firstModeButton.setBackground(background);
      }
      if (mode == 2) {
         Drawable background = fragment.secondModeButton.getBackground();
         DrawableUtils.setTint(background, Color.RED);
         fragment.secondModeButton.setBackground(background);
      } else {
         Drawable background = fragment.secondModeButton.getBackground();
         DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
         fragment.secondModeButton.setBackground(background);
      }
      if (mode == 3) {
         Drawable background = fragment.thirdModeButton.getBackground();
         DrawableUtils.setTint(background, Color.RED);
         fragment.thirdModeButton.setBackground(background);
      } else {
         Drawable background = fragment.thirdModeButton.getBackground();
         DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
         fragment.thirdModeButton.setBackground(background);
      }
      if (mode == 4) {
         Drawable background = fragment.fourthModeButton.getBackground();
         DrawableUtils.setTint(background, Color.RED);
         fragment.fourthModeButton.setBackground(background);
      } else {
         Drawable background = fragment.fourthModeButton.getBackground();
         DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
         fragment.fourthModeButton.setBackground(background);
      }
      if (mode == 5) {
         Drawable background = fragment.fifthModeButton.getBackground();
         DrawableUtils.setTint(background, Color.RED);
         fragment.fifthModeButton.setBackground(background);
      } else {
         Drawable background = fragment.fifthModeButton.getBackground();
         DrawableUtils.setTint(background, Color.parseColor("#c3c3c3"));
         fragment.fifthModeButton.setBackground(background);
      }
   }
}
