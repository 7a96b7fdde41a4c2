package app.ads;

import androidx.lifecycle.A_2;

/**
 * Holds the three ad unit ids of the floor tiers and, for each tier, one holder for a loaded ad
 * and one for a load failure. Every holder is created in the constructor, so none of them is ever
 * null.
 */
public final class NativeAdPreloadData {

    public final String highFloorAdUnitId;
    public final String mediumFloorAdUnitId;
    public final String allPricesAdUnitId;

    public final A_2 highFloorAdLiveData;
    public final A_2 mediumFloorAdLiveData;
    public final A_2 allPricesAdLiveData;

    public final A_2 highFloorAdFailedToLoadLiveData;
    public final A_2 mediumFloorAdFailedToLoadLiveData;
    public final A_2 allPricesAdFailedToLoadLiveData;

    public final int variant;

    public NativeAdPreloadData(
            final String newHighFloorAdUnitId,
            final String newMediumFloorAdUnitId,
            final String newAllPricesAdUnitId,
            final int variant
    ) {
        this.variant = variant;
        // Both branches build the same state; variant only changes what toString prints.
        switch (variant) {
            case 1:
                highFloorAdLiveData = new A_2();
                mediumFloorAdLiveData = new A_2();
                allPricesAdLiveData = new A_2();

                highFloorAdFailedToLoadLiveData = new A_2();
                mediumFloorAdFailedToLoadLiveData = new A_2();
                allPricesAdFailedToLoadLiveData = new A_2();

                highFloorAdUnitId = newHighFloorAdUnitId;
                mediumFloorAdUnitId = newMediumFloorAdUnitId;
                allPricesAdUnitId = newAllPricesAdUnitId;
                break;

            default:
                highFloorAdLiveData = new A_2();
                mediumFloorAdLiveData = new A_2();
                allPricesAdLiveData = new A_2();

                highFloorAdFailedToLoadLiveData = new A_2();
                mediumFloorAdFailedToLoadLiveData = new A_2();
                allPricesAdFailedToLoadLiveData = new A_2();

                highFloorAdUnitId = newHighFloorAdUnitId;
                mediumFloorAdUnitId = newMediumFloorAdUnitId;
                allPricesAdUnitId = newAllPricesAdUnitId;
                break;
        }
    }

    @Override
    public String toString() {
        // Only variant 1 prints the ids and the current holder contents; any other variant falls
        // back to the identity string from Object.
        switch (variant) {
            case 1:
                return "NativeAdPreloadData{" +
                        "highFloorAdUnitId='" + highFloorAdUnitId + '\'' +
                        ", mediumFloorAdUnitId='" + mediumFloorAdUnitId + '\'' +
                        ", allPricesAdUnitId='" + allPricesAdUnitId + '\'' +
                        ", highFloorAdLiveData=" + highFloorAdLiveData.d() +
                        ", mediumFloorAdLiveData=" + mediumFloorAdLiveData.d() +
                        ", allPricesAdLiveData=" + allPricesAdLiveData.d() +
                        ", highFloorAdFailedToLoadLiveData=" + highFloorAdFailedToLoadLiveData.d() +
                        ", mediumFloorAdFailedToLoadLiveData=" + mediumFloorAdFailedToLoadLiveData.d() +
                        ", allPricesAdFailedToLoadLiveData=" + allPricesAdFailedToLoadLiveData.d() +
                        '}';
            default:
                return super.toString();
        }
    }
}
