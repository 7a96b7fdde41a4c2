// Stand-in for AdMob's internal list type, which R.WindowInsetsHelper hands on as the preferred
// route features.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;

public final class Vu extends ArrayList<String> {
}
