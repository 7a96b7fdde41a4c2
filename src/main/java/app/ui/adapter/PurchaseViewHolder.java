/*
 * Row holder for RecordAdapter's stock list (mode 1). valueA edits the date, valueB the second
 * amount and valueC the amount; typeText shows Purchase or Sold, and toggleButton removes the row.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public EditText valueA;
    public EditText valueB;
    public EditText valueC;
    public ImageButton toggleButton;
    public TextView typeText;

    public PurchaseViewHolder(View itemView) {
        super(itemView);
    }
}
