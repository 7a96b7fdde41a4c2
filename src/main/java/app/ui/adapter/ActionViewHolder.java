package app.ui.adapter;

import B0.j0_2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row holder for an action entry: icon, title, subtitle and the clickable row layout.
 */
public final class ActionViewHolder extends j0_2 {
    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
    public LinearLayout rowLayout;

    public ActionViewHolder(View itemView) {
        super(itemView);
    }
}
