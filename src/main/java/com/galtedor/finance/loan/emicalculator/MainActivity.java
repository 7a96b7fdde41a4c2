package com.galtedor.finance.loan.emicalculator;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The main screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
