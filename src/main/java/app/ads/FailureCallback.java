/*
 * Callback contract with one no-argument method to call when an operation fails.
 */
package app.ads;

public interface FailureCallback {

    void onFailed();

}
