/*
 * Builds the permission screen: it creates AppPreferences, fetches the FirebaseRemoteConfig
 * instance, and wires the switch and the next button to PermissionClickListener with kinds 0 and
 * 1. The switch's checked state is then set from the result of permission request code 1.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.galtedor.finance.loan.emicalculator.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.splash.PermissionClickListener;
import prefs.AppPreferences;

/**
 * The last screen of a first launch: asks for the notification permission, then opens the main
 * screen.
 */
public class PermissionFirstOpenActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public CompoundButton permissionSwitch;
    public FirebaseRemoteConfig remoteConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);
        // The instance is discarded; construction alone sets the static
        // AppPreferences.preferences.
        new AppPreferences(this);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        permissionSwitch = findViewById(R.id.permission_switch);
        permissionSwitch.setOnClickListener(new PermissionClickListener(this, 0));
        findViewById(R.id.next_button).setOnClickListener(new PermissionClickListener(this, 1));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; an empty result, as from an interrupted request, leaves
        // the switch unchecked.
        if (requestCode == 1) {
            permissionSwitch.setChecked(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
        }
    }
}
