/*
 * Shows the language layout and, when ActivitySplash.firstAdConfig holds preloaded native ad data,
 * makes the ad card visible, inflates a medium ad layout into it and observes the data's
 * high-floor, medium-floor and all-prices LiveData. All three observers share one AtomicBoolean
 * and one ad view. The next button starts IntroActivity and finishes this one, so back does not
 * return here.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.galtedor.finance.loan.emicalculator.R;

import java.util.concurrent.atomic.AtomicBoolean;

import adsmanager.AdsManager;
import app.ads.NativeAdObserver;
import app.ads.NativeAdPreloadData;

/**
 * The language screen of a first launch: it shows the native ad that the splash preloaded, if any,
 * and goes on to the intro.
 */
public class MultiLanguageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);

        NativeAdPreloadData preloaded = ActivitySplash.firstAdConfig;
        if (preloaded != null) {
            CardView adContainer = findViewById(R.id.ad_frame_card);
            adContainer.setVisibility(View.VISIBLE);
            View adView = getLayoutInflater().inflate(R.layout.ad_unified_medium, adContainer, false);
            adContainer.addView(adView);
            AdsManager manager = new AdsManager(this, 23);
            AtomicBoolean shown = new AtomicBoolean(false);
            // The last argument tells each observer which of the three sources it serves: 0, 1 or
            // 2.
            preloaded.highFloorAdLiveData.observe(this, new NativeAdObserver(manager, shown, adView, 2, preloaded, 0));
            preloaded.mediumFloorAdLiveData.observe(this, new NativeAdObserver(manager, shown, adView, 2, preloaded, 1));
            preloaded.allPricesAdLiveData.observe(this, new NativeAdObserver(manager, shown, adView, 2, preloaded, 2));
        }
        findViewById(R.id.next_button).setOnClickListener(v -> {
            startActivity(new Intent(this, IntroActivity.class));
            finish();
        });
    }
}
