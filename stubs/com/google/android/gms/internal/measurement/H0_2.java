// Stand-in for the measurement library's parsed per-app config; only n(), which ConfigCache reads
// (0 means the config is empty).
package com.google.android.gms.internal.measurement;

public interface H0_2 {
    int n();
}
