/*
 * Callback contract with one no-argument method to call once something has loaded.
 */
package app.ads;

public interface LoadCallback {

    void onLoaded();

}
