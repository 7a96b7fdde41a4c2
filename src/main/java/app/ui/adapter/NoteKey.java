/*
 * Row holder whose inputField FieldWatcher kind 1 reads; both views are public and assigned after
 * construction.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

public final class NoteKey extends RecyclerView.ViewHolder {
    public ImageButton deleteButton;
    public EditText inputField;

    public NoteKey(View view) {
        super(view);
    }
}
