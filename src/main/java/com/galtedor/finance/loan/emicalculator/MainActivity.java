/*
 * Sets up the main screen: a ViewPager2 filled by PagerAdapter and watched by a PagerListener, a
 * menu button that opens the drawer, and six drawer header items, each wired to a
 * MenuClickListener by index. The drawer field is assigned in onCreate and read by the menu button
 * and by onBackPressed, so both rely on onCreate having run.
 */
package com.galtedor.finance.loan.emicalculator;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

import app.events.MenuClickListener;
import app.splash.PagerListener;
import app.ui.adapter.PagerAdapter;

/**
 * The main screen: the four calculator groups as pages, and a drawer menu.
 */
public class MainActivity extends AppCompatActivity {
    public DrawerLayout drawer;
    public Context context;

    /** Opens the app's page in the store. */
    public static void openExternalPage(MainActivity activity) {
        // The market: scheme needs an installed app that handles store links; with none,
        // startActivity throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        drawer = findViewById(R.id.drawer_layout);
        findViewById(R.id.menu_button).setOnClickListener(v -> drawer.open());

        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter(this));
        pager.registerOnPageChangeCallback(new PagerListener(pager));

        // The items sit in the navigation view's header (index 0), so they are looked up there.
        View menu = ((NavigationView) findViewById(R.id.nav_view)).getHeaderView(0);
        int[] items = {R.id.nav_favorites, R.id.nav_privacy, R.id.nav_more, R.id.nav_rate, R.id.nav_share, R.id.nav_contact};
        // Each listener gets the item's position in items, for example nav_rate gets 3, so
        // reordering the array changes which index each item passes.
        for (int i = 0; i < items.length; i++) {
            menu.findViewById(items[i]).setOnClickListener(new MenuClickListener(this, i));
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only with it closed does the default back run.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.close();
        } else {
            super.onBackPressed();
        }
    }
}
