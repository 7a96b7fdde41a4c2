// Stand-in for the Mobile Ads SDK's OnPaidEventListener (see MobileAds).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
