package app.ui.adapter;

import B0.j0_2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Row holder for a stock entry: valueA date, valueB second amount, valueC amount, a type label and
 * a delete button.
 */
public final class PurchaseViewHolder extends j0_2 {
    public EditText valueA;
    public EditText valueB;
    public EditText valueC;
    public ImageButton toggleButton;
    public TextView typeText;

    public PurchaseViewHolder(View itemView) {
        super(itemView);
    }
}
