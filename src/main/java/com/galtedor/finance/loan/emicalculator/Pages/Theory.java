package com.galtedor.finance.loan.emicalculator.Pages;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedor.finance.loan.emicalculator.R;

import java.util.Arrays;

import app.splash.TheoryFinishListener;
import app.events.AppConstants;

/**
 * Explains one calculator: shows the name sent as NAME_OF_APP and that calculator's description.
 */
public class Theory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory);
        // Null when the extra is absent; describe then returns "" unless a group holds null.
        String name = getIntent().getStringExtra("NAME_OF_APP");
        ((TextView) findViewById(R.id.theory_title)).setText(name);
        ((TextView) findViewById(R.id.theory_description)).setText(describe(name));
    }

    /** The layout's back control. */
    public void back(View view) {
        new TheoryFinishListener(this).onLoaded();
    }

    /** The description at the name's place in its group, or "" for a name in no group. */
    static String describe(String name) {
        // Names and descriptions are parallel: descriptions[g][i] belongs to names[g][i], so order
        // and length must match.
        String[][] names = {AppConstants.FIRST_GROUP_NAMES, AppConstants.SECOND_GROUP_NAMES,
                AppConstants.THIRD_GROUP_NAMES, AppConstants.FOURTH_GROUP_NAMES};
        String[][] descriptions = {AppConstants.FIRST_GROUP_DESCRIPTIONS,
                AppConstants.SECOND_GROUP_DESCRIPTIONS, AppConstants.THIRD_GROUP_DESCRIPTIONS,
                AppConstants.FOURTH_GROUP_DESCRIPTIONS};
        // Groups are searched in order; a name in two groups gets the first group's description.
        for (int group = 0; group < names.length; group++) {
            int index = Arrays.asList(names[group]).indexOf(name);
            if (index >= 0) {
                return descriptions[group][index];
            }
        }
        return "";
    }
}
