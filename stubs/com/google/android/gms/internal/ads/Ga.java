// Stand-in for the Mobile Ads SDK's internal mediation adapter creator (AdMob is not served by the
// registry). No mediation adapters exist here.
package com.google.android.gms.internal.ads;

public final class Ga {
}
