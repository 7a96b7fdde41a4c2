/*
 * Wraps a generated RowBinding as a RecyclerView holder whose item view is the binding's root,
 * cast to RelativeLayout.
 */
package app.ui.adapter;

import android.widget.RelativeLayout;

import binding.RowBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BindingHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public BindingHolder(RowBinding binding) {
        super((RelativeLayout) binding.rootView);
        this.binding = binding;
    }
}
