/*
 * Shows the contact layout; its back control finishes the activity, returning to the screen that
 * started it.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedor.finance.loan.emicalculator.R;

/**
 * The contact screen.
 */
public class ContactUs extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        findViewById(R.id.contact_back).setOnClickListener(v -> finish());
    }
}
