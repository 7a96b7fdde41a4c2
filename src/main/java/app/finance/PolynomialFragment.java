/*
 * Shows a list screen backed by the shared AppConstants.amounts list, and provides static routines
 * for a polynomial and its derivative. onCreateView clears that list, binds the views and attaches
 * ItemClickHandler instances numbered 0 to 3. setupAdapter then hands the same list to a
 * RecordAdapter in a one-column grid, so it needs recyclerView from onCreateView first.
 */
package app.finance;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;
import app.events.AppConstants;
import format.NumberFormatter;
import app.ui.adapter.RecordAdapter;

import java.util.ArrayList;
import android.os.Bundle;
import com.galtedor.finance.loan.emicalculator.R;

public class PolynomialFragment extends Fragment {
    public RecordAdapter adapter;
    public EditText searchField;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public LinearLayout addButton;
    public ScrollView scrollView;
    public LinearLayout titleBar;
    public TextView firstControl, secondControl, thirdControl, fourthControl;
    public TextView resultLabel;
    public NumberFormatter formatter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.polynomial_fragment, container, false);
        // Each new view starts from an empty shared list, dropping amounts from earlier.
        AppConstants.amounts.clear();
        // Looked up in the host activity, not in this layout. requireActivity throws if the
        // fragment is not attached.
        scrollView = requireActivity().findViewById(R.id.scroll_view);
        searchField = view.findViewById(R.id.editText);
        recyclerView = view.findViewById(R.id.recordView);
        emptyView = view.findViewById(R.id.emptyView);
        addButton = view.findViewById(R.id.addContact);
        resultLabel = view.findViewById(R.id.text1);
        titleBar = view.findViewById(R.id.panelBtn);
        fourthControl = view.findViewById(R.id.btnclear);
        secondControl = view.findViewById(R.id.editText1);
        thirdControl = view.findViewById(R.id.editText2);
        firstControl = view.findViewById(R.id.btnrun);

        emptyView.setVisibility(View.GONE);

        addButton.setOnClickListener(new ItemClickHandler(this, 0));

        resultLabel.setText(AppConstants.currencySymbol);
        firstControl.setOnClickListener(new ItemClickHandler(this, 1));

        titleBar.setOnClickListener(new ItemClickHandler(this, 2));

        fourthControl.setOnClickListener(new ItemClickHandler(this, 3));

        return view;
    }

    public final void setupAdapter() {
        adapter = new RecordAdapter(getContext(), AppConstants.amounts, this);
        int spanCount = 1;
        GridLayoutManager lay = new GridLayoutManager(getContext(), spanCount);
        recyclerView.setLayoutManager(lay);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Computes -a0*x^n + a1*x^(n-1) + ... + an, with the leading term subtracted and the others
     * added. The list needs at least n+1 entries. For example, a = [2, 3, 4], n = 2 and x = 2 give
     * -8 + 6 + 4 = 2.
     */
    public static double evaluatePolynomial(double x, ArrayList<Double> a, double n) {
        double f = 0;
        f = f - a.get(0) * Math.pow(x, n);
        for (int i = 1; i <= n; i++) {
            f += a.get(i) * Math.pow(x, n - i);
        }
        Log.i("Value of f=", String.valueOf(f));

        return f;
    }

    /**
     * Differentiates evaluatePolynomial term by term. The constant an drops out, so the loop stops
     * at n-1. For example, a = [2, 3, 4], n = 2 and x = 2 give -8 + 3 = -5.
     */
    public static double derivativeAt(double x, ArrayList<Double> a, double n) {
        double df = 0;
        df = df - a.get(0) * Math.pow(x, n - 1) * n;
        for (int i = 1; i <= n - 1; i++) {
            df += a.get(i) * Math.pow(x, n - i - 1) * (n - i);
        }
        Log.i("Value of f=", String.valueOf(df));

        return df;
    }
}
