// Stand-in for the Mobile Ads SDK's internal client-side switches (AdMob is not served by the
// registry): a = initialize on the background thread, b = on the light thread; both off.
package com.google.android.gms.internal.ads;

public final class d8 {
    public static final Switch a = new Switch(false);
    public static final Switch b = new Switch(false);

    private d8() {
    }

    public static final class Switch {
        private final Boolean value;

        Switch(Boolean value) {
            this.value = value;
        }

        public Object p() {
            return value;
        }
    }
}
