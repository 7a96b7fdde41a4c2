// Stand-in for the Mobile Ads SDK's internal precondition check (AdMob is not served by the
// registry).
package checks;

public final class Checks {
    private Checks() {
    }

    public static void requireState(String message, boolean state) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
