/*
 * Inflates the Fibonacci calculator layout, binds its inputs, labels and containers to public
 * fields, and attaches click listeners, four of which are handed this fragment so they can read
 * and write those fields. Two fixed ratio tables sit beside two result buffers of matching length:
 * eight retracement slots and nine extension slots. The results container starts hidden, and two
 * labels start with the app-wide currency symbol.
 */
package app.finance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import app.events.AppConstants;
import androidx.fragment.app.Fragment;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class FibonacciFragment extends Fragment {
  public EditText inputOne, inputTwo;
  public TextView targetLabel, levelValue1, levelValue2, levelValue3, levelValue4, levelValue5,
        levelValue6, levelValue7, resetButton, levelValue8;
  public TextView projectionLabel1, projectionLabel2, projectionLabel3,
        projectionLabel4, projectionLabel5, projectionLabel6,
        projectionLabel7, projectionLabel8, projectionLabel9;
  public TextView extensionLabel1, extensionLabel2,
        extensionLabel3, extensionLabel4, extensionLabel5,
        extensionLabel6, extensionLabel7, extensionLabel8,
        extensionLabel9;
  public TextView descriptionLabel, footerLabel;
  public ShapeableImageView avatarImage;
  public ScrollView parentScrollView;
  /**
   * Starts true, and nothing in this class changes it, so any switch has to happen through the
   * public field.
   */
  public boolean retraceMode = true;
  public TextView shareButton;
  public LinearLayout resultsLayout;
  public LinearLayout headerLayout;
  public TextView levelValue16;
  public TextView levelValue9;
  public TextView levelValue10;
  public TextView levelValue11;
  public TextView levelValue12;
  public TextView levelValue13;
  public TextView levelValue14;
  public TextView levelValue15;

  /**
   * Eight entries, the same count as retraceValues below.
   */
  public final double[] retraceRatios = {0, 0.236, 0.382, 0.5, 0.618, 0.764, 1, 1.382};
  /**
   * Nine entries, falling from 2.618 to 0.236, the same count as extensionValues below.
   */
  public final double[] extensionRatios = {2.618, 2, 1.618, 1.382, 1, 0.618, 0.5, 0.382, 0.236};
  /**
   * final fixes only the array reference, not its contents, so the slots can be filled in place
   * without reallocating.
   */
  public final double[] retraceValues = new double[8];
  public final double[] extensionValues = new double[9];
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment manager adds the returned view to the container
      // itself, and a view that already has a parent cannot be added again.
      View view = inflater.inflate(R.layout.fibonacci_calculator_fragment, container, false);
   // Looked up on the host activity rather than on the inflated view, so the scroll view comes
   // from the activity layout. requireActivity throws IllegalStateException if the fragment is not
   // attached.
   parentScrollView = requireActivity().findViewById(R.id.scroll_view);
      // findViewById calls
      headerLayout = view.findViewById(R.id.hex_input);
      avatarImage = view.findViewById(R.id.avatar_image);
      shareButton = view.findViewById(R.id.share);
      inputOne = view.findViewById(R.id.rootInput);
      inputTwo = view.findViewById(R.id.divisorInput);
      targetLabel = view.findViewById(R.id.calculateBtn);
      // The numeric suffixes of these fields do not follow the layout IDs they bind: levelValue1
      // takes level2Val and levelValue16 takes extend382Val. Go by the IDs when matching a field
      // to the screen.
      levelValue1 = view.findViewById(R.id.level2Val);
      levelValue2 = view.findViewById(R.id.level3Val);
      levelValue3 = view.findViewById(R.id.level4Val);
      levelValue4 = view.findViewById(R.id.level5Val);
      levelValue5 = view.findViewById(R.id.level6Val);
      levelValue6 = view.findViewById(R.id.level7Val);
      levelValue7 = view.findViewById(R.id.level8Val);
      levelValue8 = view.findViewById(R.id.level9Val);
      levelValue16 = view.findViewById(R.id.extend382Val);
      levelValue9 = view.findViewById(R.id.extend618Val);
      levelValue10 = view.findViewById(R.id.extend1Val);
      levelValue11 = view.findViewById(R.id.extend1_618Val);
      levelValue12 = view.findViewById(R.id.extend2Val);
      levelValue13 = view.findViewById(R.id.extend2_618Val);
      levelValue14 = view.findViewById(R.id.extend3Val);
      levelValue15 = view.findViewById(R.id.extend3_618Val);
      projectionLabel1 = view.findViewById(R.id.ageDetailsYear);
      projectionLabel2 = view.findViewById(R.id.ageDetailsMonth);
      projectionLabel3 = view.findViewById(R.id.ageDetailsWeek);
      projectionLabel4 = view.findViewById(R.id.ageDetailsDay);
      projectionLabel5 = view.findViewById(R.id.ageDetailsHour);
      projectionLabel6 = view.findViewById(R.id.ageDetailsMinute);
      projectionLabel7 = view.findViewById(R.id.ageDetailsSecond);
      projectionLabel8 = view.findViewById(R.id.ageDetailsMs);
      projectionLabel9 = view.findViewById(R.id.ageDetailsMicro);
      extensionLabel1 = view.findViewById(R.id.ageDetailsDayMicroSecond);
      extensionLabel2 = view.findViewById(R.id.ageDetailsLabelWeek);
      extensionLabel3 = view.findViewById(R.id.ageDetailsLabelMonth);
      extensionLabel4 = view.findViewById(R.id.ageDetailsLabelRemWeek);
      extensionLabel5 = view.findViewById(R.id.ageDetailsLabelRemMonth);
      extensionLabel6 = view.findViewById(R.id.ageDetailsLabelNextBday);
      extensionLabel7 = view.findViewById(R.id.ageDetailsLabelUnit);
      extensionLabel8 = view.findViewById(R.id.ageDetailsLabelMonthWeek);
      extensionLabel9 = view.findViewById(R.id.ageDetailsLabelAge);
      descriptionLabel = view.findViewById(R.id.resultNoteText);
      footerLabel = view.findViewById(R.id.loanEmiLabel);
      resetButton = view.findViewById(R.id.resetButton);
      resultsLayout = view.findViewById(R.id.lltLoanEmiResultCon);
      // GONE rather than INVISIBLE, so the empty block takes no layout space at creation.
      resultsLayout.setVisibility(View.GONE);

      // Set default texts
      descriptionLabel.setText(AppConstants.currencySymbol);
      footerLabel.setText(AppConstants.currencySymbol);

      // One handler class serves four views, told apart only by the index passed in, 0 to 3. Each
      // instance also gets this fragment so it can reach the public fields.
      headerLayout.setOnClickListener(new FibClickHandler(this, 0));
      targetLabel.setOnClickListener(new FibClickHandler(this, 1));
      resetButton.setOnClickListener(new FibClickHandler(this, 2));
      shareButton.setOnClickListener(new FibClickHandler(this, 3));
      // Unlike the other four listeners, this one receives only an index and no reference to the
      // fragment.
      avatarImage.setOnClickListener(new IndexedClickListener(1));

   return view;
   }
}
