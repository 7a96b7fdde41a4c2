/*
 * Shows the intro layout; the next button builds an IntroFinishListener for this activity and
 * calls onLoaded on it at once, so the move onward happens inside that listener.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedor.finance.loan.emicalculator.R;

import app.splash.IntroFinishListener;

/**
 * The intro of a first launch; it leaves for the permission screen.
 */
public class IntroActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro);
        findViewById(R.id.next_button).setOnClickListener(v -> new IntroFinishListener(this).onLoaded());
    }
}
