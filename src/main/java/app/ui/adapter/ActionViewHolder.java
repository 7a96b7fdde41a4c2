/*
 * Row holder for the RecordAdapter built with a TextCallback, which is mode 2. Its public view
 * fields start null and are filled by onCreateViewHolder from the ntt_item layout, then bound to
 * one ItemEntry.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class ActionViewHolder extends RecyclerView.ViewHolder {
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout rowLayout;

    public ActionViewHolder(View itemView) {
        super(itemView);
    }
}
