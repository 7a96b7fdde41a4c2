/*
 * Checks that Theory shows the name from NAME_OF_APP as its title with the matching description,
 * and finishes when its back view is tapped.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.galtedor.finance.loan.emicalculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.events.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class TheoryTest {

    @Test
    public void showsTheCalculatorNamedAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theory.class)
                .putExtra("NAME_OF_APP", "EMI");
        Theory theory = Robolectric.buildActivity(Theory.class, intent).setup().get();

        assertEquals("EMI", ((TextView) theory.findViewById(R.id.theory_title)).getText().toString());
        // EMI is expected to match the fourth group's sixth entry, so its description comes from
        // FOURTH_GROUP_DESCRIPTIONS[5].
        assertEquals(AppConstants.FOURTH_GROUP_DESCRIPTIONS[5],
                ((TextView) theory.findViewById(R.id.theory_description)).getText().toString());

        theory.findViewById(R.id.theory_back).performClick();
        assertTrue(theory.isFinishing());
    }
}
