// Stand-in for the measurement library's cached per-app config object; ConfigCache only casts to it.
package com.google.android.gms.internal.measurement;

public interface E_2 {
}
