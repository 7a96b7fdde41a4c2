// Stand-in for Material's private navigation menu view holder.
package navigation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class NavHolder extends RecyclerView.ViewHolder {
    public NavHolder(View view) {
        super(view);
    }
}
