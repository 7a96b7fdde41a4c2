// Stand-in for the obfuscated, package-private androidx.core WindowInsetsControllerCompat.Impl base;
// only the members R.InsetsControllerCompat overrides.
package com.google.android.gms.internal.measurement;

public abstract class x1_2 {
    /** Hides the navigation bars. */
    public abstract void g();

    /** Light navigation bar appearance on or off. */
    public abstract void m(boolean light);

    /** Light status bar appearance on or off. */
    public abstract void n(boolean light);

    /** Shows hidden bars transiently on swipe. */
    public abstract void r();

    /** Shows the given inset types. */
    public abstract void u(int types);
}
