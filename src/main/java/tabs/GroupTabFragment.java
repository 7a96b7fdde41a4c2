/*
 * Builds a list page from three parallel arrays supplied by a subclass: each index i becomes one
 * ItemEntry of icon, name and description. RecordAdapter receives this fragment as its
 * TextCallback, and onText starts Calculation with the received name as NAME_OF_APP.
 */
package tabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.Pages.Calculation;
import com.galtedor.finance.loan.emicalculator.R;

import java.util.ArrayList;

import app.ui.adapter.RecordAdapter;
import app.ui.adapter.TextCallback;
import model.ItemEntry;

/**
 * One page of the main screen: the calculators of one group; a tap opens that calculator.
 */
public abstract class GroupTabFragment extends Fragment implements TextCallback {
    private final String[] names;
    private final String[] descriptions;
    private final int[] icons;

    /**
     * Icons and descriptions must be at least as long as names; a shorter one throws
     * ArrayIndexOutOfBoundsException in onCreateView.
     */
    GroupTabFragment(String[] names, String[] descriptions, int[] icons) {
        this.names = names;
        this.descriptions = descriptions;
        this.icons = icons;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root is the RecyclerView itself, so the cast holds and the list is returned
        // as the whole view.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_group, container, false);
        ArrayList<ItemEntry> items = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            items.add(new ItemEntry(icons[i], names[i], descriptions[i]));
        }
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new RecordAdapter(requireContext(), items, this));
        return list;
    }

    @Override
    public void onText(String name) {
        startActivity(new Intent(requireContext(), Calculation.class).putExtra("NAME_OF_APP", name));
    }
}
