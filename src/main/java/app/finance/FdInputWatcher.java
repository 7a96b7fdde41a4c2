/*
 * Watches one of five inputs of TvmSolverFragment (payment, future value, present value, periods,
 * rate) and, after each edit, picks one unknown to solve for and calls the matching calculate
 * method on the fragment. It acts only when its own field has focus and holds text, and at least
 * four of the five fields are filled. The choice is stored in the fragment's shared selectedMode
 * with codes 1 present value (calculateOutflow), 2 future value, 3 payment, 4 rate and 5 periods.
 * It comes from previousMode when autoCalculate is set, otherwise from the existing selectedMode,
 * otherwise from the first blank field.
 */
package app.finance;

import android.text.Editable;
import android.text.TextWatcher;

final public class FdInputWatcher implements TextWatcher {
  /**
   * The fragment whose five input views and mode fields every branch reads and writes; all
   * calculation is delegated to it.
   */
  public final TvmSolverFragment owner;
  // Selects the input field this watcher is attached to.
  public final int mode;
  /**
   * One watcher is created per field. Mode 0 watches future value, 1 payment, 2 periods, 3 rate,
   * and any other value present value, matching the focus check in each case.
   */
  public FdInputWatcher(TvmSolverFragment paramFragment, int paramInt) {
    mode = paramInt;
    owner = paramFragment;
  }
  /**
   * All the work happens here, after the Editable holds its final text, so the five getText reads
   * see the edit just made.
   */
  @Override
  public final void afterTextChanged(Editable paramEditable) {
    String PaymentInputText, FutureValueInputText, PresentValueInputText, PeriodsInputText, RateInputText;
    TvmSolverFragment thisMainActivity = owner;
    // Recalculates once at least four of the five inputs are filled.
    switch (this.mode) {
      // Future value field, own code 2. Here bool9 is inverted to mean future value is filled,
      // while the other four flags mean empty.
      case 0:
        PaymentInputText = thisMainActivity.paymentInput.getText().toString();
        FutureValueInputText = thisMainActivity.futureValueInput.getText().toString();
        PresentValueInputText = thisMainActivity.presentValueInput.getText().toString();
        PeriodsInputText = thisMainActivity.periodsInput.getText().toString();
        RateInputText = thisMainActivity.rateInput.getText().toString();
        boolean bool8 = PaymentInputText.isEmpty();
        boolean bool9 = !FutureValueInputText.isEmpty();
        boolean bool10 = RateInputText.isEmpty();
        boolean bool11 = PeriodsInputText.isEmpty();
        boolean bool12 = PresentValueInputText.isEmpty();
        // Only the user's edit in this field counts: changes made while the field lacks focus, or
        // that leave it empty, are ignored.
        if (bool9 && thisMainActivity.futureValueInput.hasFocus()) {
          // n counts filled fields. Since this field is filled, n >= 4 allows at most one other
          // blank; for example, payment blank with the rest filled gives n = 4.
          int n = 0;
          if (!bool8) n = n + 1;
          if (bool9) n = n + 1;
          if (!bool10) n = n + 1;
          if (!bool11) n = n + 1;
          if (!bool12) n = n + 1;
          // The else branches below belong to the autoCalculate test, so they also need n >= 4.
          // With autoCalculate on, previousMode 4 selects present value, and 1, 3 or 5 select
          // rate. previousMode 2 (this field's own code) or any other value solves nothing.
          if (n >= 4) if (thisMainActivity.autoCalculate) {
            if (thisMainActivity.previousMode == 4) {
              thisMainActivity.selectedMode = 1;
              thisMainActivity.calculateOutflow();
            } else if (thisMainActivity.previousMode == 1) {
              thisMainActivity.selectedMode = 4;
              thisMainActivity.calculateRate();
            } else if (thisMainActivity.previousMode == 3) {
              thisMainActivity.selectedMode = 4;
              thisMainActivity.calculateRate();
            } else if (thisMainActivity.previousMode == 5) {
              thisMainActivity.selectedMode = 4;
              thisMainActivity.calculateRate();
            }
          } else if (thisMainActivity.selectedMode != 0) {
            if (thisMainActivity.selectedMode == 1) thisMainActivity.calculateOutflow();
            else if (thisMainActivity.selectedMode == 3) thisMainActivity.calculatePayment();
            else if (thisMainActivity.selectedMode == 4) thisMainActivity.calculateRate();
            else if (thisMainActivity.selectedMode == 5) {
              thisMainActivity.calculatePeriods();
            } else thisMainActivity.selectedMode = 0;
          } else if (bool12) {
            thisMainActivity.selectedMode = 1;
            thisMainActivity.calculateOutflow();
          } else if (bool8) {
            thisMainActivity.selectedMode = 3;
            thisMainActivity.calculatePayment();
          } else if (bool10) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (bool11) {
            thisMainActivity.selectedMode = 5;
            thisMainActivity.calculatePeriods();
          } else {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          }
        }
        break;
      // Payment field, own code 3; bool8 is inverted to mean payment is filled. The rest has the
      // same structure as case 0.
      case 1:
      PaymentInputText = thisMainActivity.paymentInput.getText().toString();
      FutureValueInputText = thisMainActivity.futureValueInput.getText().toString();
      PresentValueInputText = thisMainActivity.presentValueInput.getText().toString();
      PeriodsInputText = thisMainActivity.periodsInput.getText().toString();
      RateInputText = thisMainActivity.rateInput.getText().toString();

      bool8 = !PaymentInputText.isEmpty();
      bool9 = FutureValueInputText.isEmpty();
      bool10 = RateInputText.isEmpty();
      bool11 = PeriodsInputText.isEmpty();
      bool12 = PresentValueInputText.isEmpty();
      if (bool8 && thisMainActivity.paymentInput.hasFocus()) {
        int n = 0;
        if (bool8) n = n + 1;
        if (!bool9) n = n + 1;
        if (!bool10) n = n + 1;
        if (!bool11) n = n + 1;
        if (!bool12) n = n + 1;
        // With autoCalculate on, previousMode 4 selects future value, and 2, 1 or 5 select rate.
        // previousMode 3 solves nothing.
        if (n >= 4) if (thisMainActivity.autoCalculate) {
          if (thisMainActivity.previousMode == 4) {
            thisMainActivity.selectedMode = 2;
            thisMainActivity.calculateFutureValue();
          } else if (thisMainActivity.previousMode == 2) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (thisMainActivity.previousMode == 1) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (thisMainActivity.previousMode == 5) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          }
        } else if (thisMainActivity.selectedMode != 0) {
          if (thisMainActivity.selectedMode == 2) thisMainActivity.calculateFutureValue();
          else if (thisMainActivity.selectedMode == 1) thisMainActivity.calculateOutflow();
          else if (thisMainActivity.selectedMode == 4) thisMainActivity.calculateRate();
          else if (thisMainActivity.selectedMode == 5) {
            thisMainActivity.calculatePeriods();
          } else thisMainActivity.selectedMode = 0;
        } else if (bool9) {
          thisMainActivity.selectedMode = 2;
          thisMainActivity.calculateFutureValue();
        } else if (bool12) {
          thisMainActivity.selectedMode = 1;
          thisMainActivity.calculateOutflow();
        } else if (bool10) {
          thisMainActivity.selectedMode = 4;
          thisMainActivity.calculateRate();
        } else if (bool11) {
          thisMainActivity.selectedMode = 5;
          thisMainActivity.calculatePeriods();
        } else {
          thisMainActivity.selectedMode = 4;
          thisMainActivity.calculateRate();
        }
      }
      break;
    // Periods field, own code 5; bool11 is inverted to mean periods is filled.
    case 2:
      PaymentInputText = thisMainActivity.paymentInput.getText().toString();
      FutureValueInputText = thisMainActivity.futureValueInput.getText().toString();
      PresentValueInputText = thisMainActivity.presentValueInput.getText().toString();
      PeriodsInputText = thisMainActivity.periodsInput.getText().toString();
      RateInputText = thisMainActivity.rateInput.getText().toString();

      bool8 = PaymentInputText.isEmpty();
      bool9 = FutureValueInputText.isEmpty();
      bool10 = RateInputText.isEmpty();
      bool11 = !PeriodsInputText.isEmpty();
      bool12 = PresentValueInputText.isEmpty();
      if (bool11 && thisMainActivity.periodsInput.hasFocus()) {
        int n = 0;
        if (!bool8) n = n + 1;
        if (!bool9) n = n + 1;
        if (!bool10) n = n + 1;
        if (bool11) n = n + 1;
        if (!bool12) n = n + 1;
        // With autoCalculate on, previousMode 4 selects future value, and 2, 3 or 1 select rate.
        // previousMode 5 solves nothing.
        if (n >= 4) if (thisMainActivity.autoCalculate) {
          if (thisMainActivity.previousMode == 4) {
            thisMainActivity.selectedMode = 2;
            thisMainActivity.calculateFutureValue();
          } else if (thisMainActivity.previousMode == 2) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (thisMainActivity.previousMode == 3) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (thisMainActivity.previousMode == 1) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          }
        } else if (thisMainActivity.selectedMode != 0) {
          if (thisMainActivity.selectedMode == 2) thisMainActivity.calculateFutureValue();
          else if (thisMainActivity.selectedMode == 3) thisMainActivity.calculatePayment();
          else if (thisMainActivity.selectedMode == 4) thisMainActivity.calculateRate();
          else if (thisMainActivity.selectedMode == 1) {
            thisMainActivity.calculateOutflow();
          } else thisMainActivity.selectedMode = 0;
        } else if (bool9) {
          thisMainActivity.selectedMode = 2;
          thisMainActivity.calculateFutureValue();
        } else if (bool8) {
          thisMainActivity.selectedMode = 3;
          thisMainActivity.calculatePayment();
        } else if (bool10) {
          thisMainActivity.selectedMode = 4;
          thisMainActivity.calculateRate();
        } else if (bool12) {
          thisMainActivity.selectedMode = 1;
          thisMainActivity.calculateOutflow();
        } else {
          thisMainActivity.selectedMode = 4;
          thisMainActivity.calculateRate();
        }
      }
      break;
    // Rate field, own code 4; bool10 is inverted to mean rate is filled. This case never selects
    // rate as the target.
    case 3:
      PaymentInputText = thisMainActivity.paymentInput.getText().toString();
      FutureValueInputText = thisMainActivity.futureValueInput.getText().toString();
      PresentValueInputText = thisMainActivity.presentValueInput.getText().toString();
      PeriodsInputText = thisMainActivity.periodsInput.getText().toString();
      RateInputText = thisMainActivity.rateInput.getText().toString();

      bool8 = PaymentInputText.isEmpty();
      bool9 = FutureValueInputText.isEmpty();
      bool10 = !RateInputText.isEmpty();
      bool11 = PeriodsInputText.isEmpty();
      bool12 = PresentValueInputText.isEmpty();
      if (bool10 && thisMainActivity.rateInput.hasFocus()) {
        int n = 0;
        if (!bool8) n = n + 1;
        if (!bool9) n = n + 1;
        if (bool10) n = n + 1;
        if (!bool11) n = n + 1;
        if (!bool12) n = n + 1;
        // With autoCalculate on, previousMode 1 selects future value, and 2, 3 or 5 select present
        // value. previousMode 4 solves nothing.
        if (n >= 4) if (thisMainActivity.autoCalculate) {
          if (thisMainActivity.previousMode == 1) {
            thisMainActivity.selectedMode = 2;
            thisMainActivity.calculateFutureValue();
          } else if (thisMainActivity.previousMode == 2) {
            thisMainActivity.selectedMode = 1;
            thisMainActivity.calculateOutflow();
          } else if (thisMainActivity.previousMode == 3) {
            thisMainActivity.selectedMode = 1;
            thisMainActivity.calculateOutflow();
          } else if (thisMainActivity.previousMode == 5) {
            thisMainActivity.selectedMode = 1;
            thisMainActivity.calculateOutflow();
          }
        } else if (thisMainActivity.selectedMode != 0) {
          if (thisMainActivity.selectedMode == 2) thisMainActivity.calculateFutureValue();
          else if (thisMainActivity.selectedMode == 3) thisMainActivity.calculatePayment();
          else if (thisMainActivity.selectedMode == 1) thisMainActivity.calculateOutflow();
          else if (thisMainActivity.selectedMode == 5) {
            thisMainActivity.calculatePeriods();
          } else thisMainActivity.selectedMode = 0;
        } else if (bool9) {
          thisMainActivity.selectedMode = 2;
          thisMainActivity.calculateFutureValue();
        } else if (bool8) {
          thisMainActivity.selectedMode = 3;
          thisMainActivity.calculatePayment();
        } else if (bool12) {
          thisMainActivity.selectedMode = 1;
          thisMainActivity.calculateOutflow();
        } else if (bool11) {
          thisMainActivity.selectedMode = 5;
          thisMainActivity.calculatePeriods();
        } else {
          thisMainActivity.selectedMode = 1;
          thisMainActivity.calculateOutflow();
        }
      }
      break;
    // Any other mode watches the present value field, own code 1; bool12 is inverted to mean
    // present value is filled.
    default:
      PaymentInputText = thisMainActivity.paymentInput.getText().toString();
      FutureValueInputText = thisMainActivity.futureValueInput.getText().toString();
      PresentValueInputText = thisMainActivity.presentValueInput.getText().toString();
      PeriodsInputText = thisMainActivity.periodsInput.getText().toString();
      RateInputText = thisMainActivity.rateInput.getText().toString();

      bool8 = PaymentInputText.isEmpty();
      bool9 = FutureValueInputText.isEmpty();
      bool10 = RateInputText.isEmpty();
      bool11 = PeriodsInputText.isEmpty();
      bool12 = !PresentValueInputText.isEmpty();
      if (bool12 && thisMainActivity.presentValueInput.hasFocus()) {
        int n = 0;
        if (!bool8) n = n + 1;
        if (!bool9) n = n + 1;
        if (!bool10) n = n + 1;
        if (!bool11) n = n + 1;
        if (bool12) n = n + 1;
        // With autoCalculate on, previousMode 4 selects future value, and 2, 3 or 5 select rate.
        // previousMode 1 solves nothing.
        if (n >= 4) if (thisMainActivity.autoCalculate) {
          if (thisMainActivity.previousMode == 4) {
            thisMainActivity.selectedMode = 2;
            thisMainActivity.calculateFutureValue();
          } else if (thisMainActivity.previousMode == 2) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (thisMainActivity.previousMode == 3) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          } else if (thisMainActivity.previousMode == 5) {
            thisMainActivity.selectedMode = 4;
            thisMainActivity.calculateRate();
          }
        } else if (thisMainActivity.selectedMode != 0) {
          if (thisMainActivity.selectedMode == 2) thisMainActivity.calculateFutureValue();
          else if (thisMainActivity.selectedMode == 3) thisMainActivity.calculatePayment();
          else if (thisMainActivity.selectedMode == 4) thisMainActivity.calculateRate();
          else if (thisMainActivity.selectedMode == 5) {
            thisMainActivity.calculatePeriods();
          } else thisMainActivity.selectedMode = 0;
        } else if (bool9) {
          thisMainActivity.selectedMode = 2;
          thisMainActivity.calculateFutureValue();
        } else if (bool8) {
          thisMainActivity.selectedMode = 3;
          thisMainActivity.calculatePayment();
        } else if (bool10) {
          thisMainActivity.selectedMode = 4;
          thisMainActivity.calculateRate();
        } else if (bool11) {
          thisMainActivity.selectedMode = 5;
          thisMainActivity.calculatePeriods();
        } else {
          thisMainActivity.selectedMode = 4;
          thisMainActivity.calculateRate();
        }
      }
      break;
    }
  }


  /**
   * Required by TextWatcher. Copying mode into a local has no effect, so nothing happens before
   * the change.
   */
  @Override
  public final void beforeTextChanged(CharSequence p1, int p2,int p3, int p4) {
    int mode = this.mode;

  }

  /**
   * Also does nothing; the decision waits for afterTextChanged, when the text is final.
   */
  @Override
  public final void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
    int mode = this.mode;

  }
}
