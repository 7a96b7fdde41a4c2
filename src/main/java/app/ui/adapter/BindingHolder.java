package app.ui.adapter;

import android.widget.RelativeLayout;

import binding.RowBinding;
import recycler.ItemHolder;

/**
 * Row holder that keeps its binding. The binding root must be a RelativeLayout or the cast throws.
 */
public final class BindingHolder extends ItemHolder {
    public final RowBinding binding;

    public BindingHolder(RowBinding binding) {
        super((RelativeLayout) binding.root);
        this.binding = binding;
    }
}
