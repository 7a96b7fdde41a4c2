/*
 * Hosts a single calculator chosen by the NAME_OF_APP intent extra. onCreate shows that name as a
 * title and, depending on Remote Config flags and connectivity, loads a native ad and an
 * interstitial. It then looks the name up in a map from calculator titles to fragment instances. A
 * match is placed into the fragment container. With no match, the same extra is forwarded to the
 * Theory activity and this screen finishes. The back(View) handler routes leaving through the
 * interstitial together with a CalculationFinishListener.
 */
package com.galtedor.finance.loan.emicalculator.Pages;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import network.ConnectionChecker;

import adsmanager.AdsManager;

import app.events.AppConstants;

import adunits.AdUnits;

import finance.CalculatorFormFragment;
import app.finance.AnnuityFragment;
import app.finance.AmortizationFragment;
import app.finance.CostOfGoodsFragment;
import app.finance.CompoundInterestFragment;
import app.finance.DepositListFragment;
import app.finance.EmiFragment;
import app.finance.FibonacciFragment;
import app.finance.FutureValueFragment;
import app.finance.GrossProfitFragment;
import app.finance.HistoryFragment;
import app.finance.InputPanelFragment;
import app.finance.InventoryFragment;
import app.finance.InvestmentFragment;
import app.finance.InvestmentFragment2;
import app.finance.InvestmentFragment3;
import app.finance.InvestmentFragment4;
import app.finance.LoanCalcFragment;
import app.finance.LoanResultFragment;
import app.finance.LoanSummaryFragment;
import app.finance.LoanToDepositFragment;
import app.finance.LockedInputFragment;
import app.finance.MarginFragment;
import app.finance.MarkupFragment;
import app.finance.MortgageFragment;
import finance.CalculatorScreenFragment;
import app.finance.PolynomialFragment;
import app.finance.PurchaseDateFragment;
import app.finance.RdCalculatorFragment;
import finance.CalculatorPageFragment;
import app.finance.SettingsFragment;
import app.finance.TableCalculatorFragment;
import app.finance.TvmSolverFragment;
import app.finance.BreakEvenFragment;
import app.finance.WithdrawalFragment;

import app.splash.CalculationFinishListener;
import adcallbacks.AdCallback;
import splash.BackPressCallback;

import app.ads.NativeAdPreloadData;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.galtedor.finance.loan.emicalculator.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;


public class Calculation extends AppCompatActivity {
    public static final int CALC_FLAG = 0;
    public TextView resultText;
    public String appName;
    public AdsManager calcAdManager;
    public FirebaseRemoteConfig featureFlags;
    /**
     * Null unless the Inter_calculation flag was true during onCreate.
     */
    public NativeAdPreloadData interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculation);

        calcAdManager = new AdsManager(this, 23);
        featureFlags = FirebaseRemoteConfig.getInstance();
        resultText = findViewById(R.id.text_view);
        // A missing extra gives null, which HashMap.get accepts without throwing, so the Theory
        // branch handles it unless some group name is itself null.
        appName = getIntent().getStringExtra("NAME_OF_APP");
        Context applicationContext = getApplicationContext();
        String prefsName = AppConstants.PREFS_NAME;
        applicationContext.getSharedPreferences("com.galtedor.finance.loan.emicalculator", MODE_PRIVATE);

        resultText.setText(appName);

        // The native ad is set up only when the device is online and Native_calculation is true.
        // Otherwise the ad card keeps its layout visibility.
        if (ConnectionChecker.isOnline(this) &&
                featureFlags.getBoolean("Native_calculation")) {
            CardView adContainer = findViewById(R.id.ad_frame_card);
            adContainer.setVisibility(View.VISIBLE);
            // Inflated with a null parent, so layout attributes on the ad root are dropped, and
            // addView gives it the card's default layout parameters.
            @SuppressLint("InflateParams") View adView =
                    getLayoutInflater().inflate(R.layout.ad_unified_medium, null, false);
            adContainer.addView(adView);
            // The high-floor id is read straight from Remote Config, while the fallback id goes
            // through AdUnits.resolve.
            calcAdManager.loadNativeAd(
                    adView, 2, new AdCallback(21), true,
                    FirebaseRemoteConfig.getInstance().getString(
                            "native_ad_unit_id_high_floor"),
                    null,
                    AdUnits.resolve(calcAdManager,
                            "native_ad_unit_id"));
        }

        // Unlike the native ad, this load does not check connectivity.
        if (featureFlags.getBoolean("Inter_calculation")) {
            interstitialAd = calcAdManager.loadInterstitialAd(
                    new CalculationFinishListener(this), new AdCallback(21), new AdCallback(22),
                    FirebaseRemoteConfig.getInstance().getString(
                            "interstitial_ad_unit_id_high_floor"),
                    null,
                    AdUnits.resolve(calcAdManager,
                            "interstitial_ad_unit_id")

            );
        }

        // Prepared before the lookup but used only when no fragment matches.
        Intent myFragActivity = new Intent(Calculation.this, Theory.class);
        // Keys are the calculator titles from the four AppConstants groups. Every fragment is
        // constructed on each onCreate, although at most one is used. If two titles were equal,
        // the later put would replace the earlier entry.
        Map<String, Fragment> fragMap = new HashMap<>();
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[0], new AnnuityFragment());
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[1], new LoanSummaryFragment());
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[2], new FutureValueFragment());
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[3], new InvestmentFragment2());
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[4], new InvestmentFragment3());
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[5], new LoanToDepositFragment());
        fragMap.put(AppConstants.FIRST_GROUP_NAMES[6], new LoanCalcFragment());
        fragMap.put(AppConstants.SECOND_GROUP_NAMES[0], new PurchaseDateFragment());
        fragMap.put(AppConstants.SECOND_GROUP_NAMES[1], new InventoryFragment());
        fragMap.put(AppConstants.SECOND_GROUP_NAMES[2], new DepositListFragment());
        fragMap.put(AppConstants.SECOND_GROUP_NAMES[3], new LockedInputFragment());
        fragMap.put(AppConstants.SECOND_GROUP_NAMES[4],
                new InputPanelFragment());
        fragMap.put(AppConstants.SECOND_GROUP_NAMES[5], new FibonacciFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[0], new GrossProfitFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[1], new CostOfGoodsFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[2], new SettingsFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[3], new BreakEvenFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[4], new MarkupFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[5], new MarginFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[6], new CompoundInterestFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[7], new HistoryFragment());
        fragMap.put(AppConstants.THIRD_GROUP_NAMES[8], new TableCalculatorFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[0], new RdCalculatorFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[1], new CalculatorScreenFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[2], new WithdrawalFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[3], new InvestmentFragment4());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[4], new InvestmentFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[5], new EmiFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[6], new MortgageFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[7], new CalculatorFormFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[8], new TvmSolverFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[9], new LoanResultFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[10],
                new AmortizationFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[11], new CalculatorPageFragment());
        fragMap.put(AppConstants.FOURTH_GROUP_NAMES[12], new PolynomialFragment());

        // Example: if appName equals FOURTH_GROUP_NAMES[5], this returns the EmiFragment instance
        // put above.
        Fragment targetFragment = fragMap.get(appName);

        if (targetFragment != null) {
            FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
            // replace removes whatever fragment the container holds before adding the chosen one.
            // When the activity is recreated, onCreate runs again and repeats this with a fresh
            // instance.
            fragTransaction.replace(R.id.myfragmentcontainer, targetFragment);
            fragTransaction.commit();
        } else {
            // Forwards the same name to Theory, then finishes this host because it has no fragment
            // to show.
            myFragActivity.putExtra("NAME_OF_APP", appName);
            startActivity(myFragActivity);
            finish();
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 0));
    }

    /**
     * calcAdManager is assigned at the start of onCreate, so once the screen exists the
     * interstitial path runs. That path receives interstitialAd, which is null when
     * Inter_calculation was off.
     */
    public void back(View view) {
        if (calcAdManager != null) {
            AdsManager.showInterstitial(this,
                    new CalculationFinishListener(this),
                    interstitialAd);
        } else {
            finish();
        }
    }
}
