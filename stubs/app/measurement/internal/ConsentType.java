// Stand-in for the measurement library's consent types, in the order their codes are written
// (used by app.webkit.support.MultiDelegate).
package app.measurement.internal;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
