/*
 * Favourites screen that lists the calculators the user has marked. reloadFavorites rebuilds the
 * shared AppConstants.allItems and favoriteItems lists from a separator-joined string of flags in
 * SharedPreferences. It walks the four calculator groups in order through loadItems, carrying a
 * running offset. setSelectionMode switches between the favourites list (RecordAdapter) and a
 * selection list of all items (ReportAdapter), and the menu icon's visibility records which mode
 * is active. handleBack leaves selection mode before it finishes the screen. A title delivered to
 * onText opens Calculation.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import network.ConnectionChecker;

import adsmanager.AdsManager;

import app.events.AppConstants;

import adunits.AdUnits;

import splash.BackPressCallback;
import app.splash.FavClickListener;

import model.CalculatorItem;
import model.ItemEntry;

import app.ui.adapter.RecordAdapter;
import app.ui.adapter.ReportAdapter;
import app.ui.adapter.TextCallback;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galtedor.finance.loan.emicalculator.R;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;

public class Fav extends AppCompatActivity implements TextCallback {
    public static final int FAV_FLAG = 0;
    public AdsManager favAdManager;
    public FirebaseRemoteConfig favFeatureFlags;
    public ImageView menuIcon;
    public AppCompatImageView deleteIcon;
    public ImageView shareIcon;
    public View emptyView;
    public RecyclerView favoritesRecycler;
    public RecyclerView selectionRecycler;
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * Appends one CalculatorItem per title to allItems. When a title's flag is 1, it also appends
     * an ItemEntry to favoriteItems; any other flag value counts as not a favourite. The flag for
     * title i is favorites[offset + i], and the next offset is returned. Example: with offset 7
     * and six titles, flags 7 to 12 are read and 13 is returned. descriptions and icons must be at
     * least titles.length long, and favorites at least offset + titles.length.
     */
    public static int loadItems(
            String[] titles,
            String[] descriptions,
            int[] icons,
            int[] favorites,
            int offset
    ) {
        for (int i = 0; i < titles.length; i++) {
            boolean isFavorite = favorites[offset + i] == 1;
            CalculatorItem item =
                    new CalculatorItem(
                            titles[i],
                            icons[i],
                            descriptions[i],
                            isFavorite
                    );
            AppConstants.allItems.add(item);
            if (isFavorite) {
                AppConstants.favoriteItems.add(new ItemEntry(icons[i],
                        titles[i],
                        descriptions[i]));
            }
        }
        return offset + titles.length;
    }

    @Override
    public final void onText(String s) {
        Intent intent =
                new Intent(Fav.this, Calculation.class);
        intent.putExtra("NAME_OF_APP", s);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        menuIcon = findViewById(R.id.menu_icon);
        deleteIcon = findViewById(R.id.delte_icon);
        shareIcon = findViewById(R.id.share_icon);
        emptyView = findViewById(R.id.empty_fav_id);
        favoritesRecycler = findViewById(R.id.favArray);
        selectionRecycler =
                findViewById(R.id.selectionArray);

        favAdManager = new AdsManager(this, 23);

        String prefsName = AppConstants.PREFS_NAME;
        // Uses the same preferences file name as Calculation. The editor is created once and kept
        // in a field.
        preferences = getSharedPreferences("com.galtedor.finance.loan.emicalculator", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        favFeatureFlags = FirebaseRemoteConfig.getInstance();
        if (ConnectionChecker.isOnline(this) &&
                favFeatureFlags.getBoolean("Native_favorites")) {
            CardView adContainer = findViewById(R.id.ad_frame_card);
            adContainer.setVisibility(View.VISIBLE);
            @SuppressLint("InflateParams") View adView =
                    getLayoutInflater().inflate(R.layout.ad_unified_small, adContainer, false);
            adContainer.addView(adView);
            favAdManager.loadNativeAd(
                    adView, 1, null, true,
                    AdUnits.resolve(favAdManager,
                            "native_ad_unit_id_high_floor"),
                    null,
                    AdUnits.resolve(favAdManager,
                            "native_ad_unit_id"));
        }

        // onResume follows onCreate and rebuilds the lists again, so a fresh launch loads them
        // twice.
        reloadFavorites();
        showFavorites(AppConstants.favoriteItems);

        menuIcon.setOnClickListener(new FavClickListener(this, 0));
        deleteIcon.setOnClickListener(new FavClickListener(this, 1));
        shareIcon.setOnClickListener(new FavClickListener(this, 2));

        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 1));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Rebuilding on every resume picks up favourite changes made while this screen was in the
        // background.
        reloadFavorites();
        showFavorites(AppConstants.favoriteItems);
    }

    public final void handleBack() {
        // A gone menu icon means selection mode is on, because setSelectionMode hides it. Back
        // therefore returns to the favourites list before it closes the screen.
        if (menuIcon.getVisibility() == View.GONE) {
            setSelectionMode(false);
        } else {
            finish();
        }
    }

    public final void reloadFavorites() {
        // Both shared lists are cleared first, so repeated calls do not duplicate entries.
        AppConstants.favoriteItems.clear();
        AppConstants.allItems.clear();

        String savedFavorites =
                preferences.getString(AppConstants.FAVORITES_KEY, null);
        // Without a saved string every flag stays 0, so nothing is a favourite. The array is only
        // grown past 200 entries, never shrunk. Example: 150 saved parts give a 200-long array
        // whose slots 150 to 199 stay 0.
        int[] favoritesArray = new int[200];

        if (savedFavorites != null) {
            String[] parts = savedFavorites.split(AppConstants.FAVORITES_SEPARATOR);
            favoritesArray = new int[Math.max(parts.length, favoritesArray.length)];
            for (int i = 0; i < parts.length; i++) {
                // Integer.parseInt throws NumberFormatException on any non-numeric part, including
                // the single empty part that an empty saved string splits into.
                favoritesArray[i] = Integer.parseInt(parts[i]);
            }
        }

        // The groups are walked in this fixed order, so flag positions follow the concatenation of
        // the first, second, third and fourth groups.
        int offset = 0;
        offset = loadItems(AppConstants.FIRST_GROUP_NAMES, AppConstants.FIRST_GROUP_DESCRIPTIONS, AppConstants.FIRST_GROUP_ICONS, favoritesArray, offset);
        offset = loadItems(AppConstants.SECOND_GROUP_NAMES, AppConstants.SECOND_GROUP_DESCRIPTIONS, AppConstants.SECOND_GROUP_ICONS, favoritesArray, offset);
        offset = loadItems(AppConstants.THIRD_GROUP_NAMES, AppConstants.THIRD_GROUP_DESCRIPTIONS, AppConstants.THIRD_GROUP_ICONS, favoritesArray, offset);
        loadItems(AppConstants.FOURTH_GROUP_NAMES, AppConstants.FOURTH_GROUP_DESCRIPTIONS, AppConstants.FOURTH_GROUP_ICONS, favoritesArray, offset);
    }

    /**
     * true hides the menu icon, shows the delete icon and lists all items. false reverses the
     * icons, rebuilds the lists from preferences and shows the favourites.
     */
    public final void setSelectionMode(boolean isSelection) {
        menuIcon.setVisibility(isSelection ? View.GONE : View.VISIBLE);
        deleteIcon.setVisibility(isSelection ? View.VISIBLE : View.GONE);
        if (isSelection) {
            showSelected(AppConstants.allItems);
        } else {
            reloadFavorites();
            showFavorites(AppConstants.favoriteItems);
        }
    }

    /**
     * An empty list shows the empty view but leaves the recycler's visibility unchanged. The
     * favourites recycler is hidden either way, and a new one-column adapter is set on every call.
     */
    public final void showSelected(ArrayList<CalculatorItem> options) {
        RecyclerView resultRecycler = selectionRecycler;

        if (options.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultRecycler.setVisibility(View.VISIBLE);
        }

        favoritesRecycler.setVisibility(View.GONE);

        ReportAdapter adapter = new ReportAdapter(options, this);
        resultRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        resultRecycler.setAdapter(adapter);
    }

    /**
     * Mirrors showSelected: an empty list shows the empty view, and the selection recycler is
     * always hidden. Passing this as the TextCallback routes item picks to onText.
     */
    public final void showFavorites(ArrayList<ItemEntry> items) {
        RecyclerView resultRecycler = favoritesRecycler;

        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            resultRecycler.setVisibility(View.VISIBLE);
        }

        selectionRecycler.setVisibility(View.GONE);

        RecordAdapter adapter = new RecordAdapter(this, items, this);
        resultRecycler.setLayoutManager(new GridLayoutManager(this, 1));
        resultRecycler.setAdapter(adapter);
    }
}
