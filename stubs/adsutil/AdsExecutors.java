// Stand-in for the Mobile Ads SDK's internal executors (AdMob is not served by the registry).
package adsutil;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class AdsExecutors {
    public static final Executor background = Executors.newSingleThreadExecutor();
    public static final Executor light = Executors.newSingleThreadExecutor();

    private AdsExecutors() {
    }
}
