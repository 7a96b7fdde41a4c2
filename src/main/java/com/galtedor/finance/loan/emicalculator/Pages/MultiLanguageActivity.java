package com.galtedor.finance.loan.emicalculator.Pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedor.finance.loan.emicalculator.R;

/**
 * The language screen of a first launch.
 */
public class MultiLanguageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
