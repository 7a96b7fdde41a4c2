/*
 * Groups three ad unit ids, one per price floor tier (high floor, medium floor, all prices). Each
 * tier also gets one LiveData for a loaded ad and one for a load failure. The constructor creates
 * all six holders fresh and stores the ids as given. Code that posts results and code that
 * observes them share these holders by reference. toString shows the current holder values only
 * when variant is 1.
 */
package app.ads;

import androidx.lifecycle.MutableLiveData;

public final class NativeAdPreloadData {

    /**
     * Ids are stored exactly as passed; nothing here checks for null or empty strings.
     */
    public final String highFloorAdUnitId;
    public final String mediumFloorAdUnitId;
    public final String allPricesAdUnitId;

    /**
     * Raw-typed holders, so any value type can be posted. A tier's ad and its failure are separate
     * holders, so a consumer must watch both to learn a tier's outcome.
     */
    public final MutableLiveData highFloorAdLiveData;
    public final MutableLiveData mediumFloorAdLiveData;
    public final MutableLiveData allPricesAdLiveData;

    public final MutableLiveData highFloorAdFailedToLoadLiveData;
    public final MutableLiveData mediumFloorAdFailedToLoadLiveData;
    public final MutableLiveData allPricesAdFailedToLoadLiveData;

    /**
     * Only the value 1 changes behaviour, and only in toString. The constructor does the same work
     * for every value.
     */
    public final int variant;

    public NativeAdPreloadData(
            final String newHighFloorAdUnitId,
            final String newMediumFloorAdUnitId,
            final String newAllPricesAdUnitId,
            final int variant
    ) {
        this.variant = variant;
        // Both branches make identical assignments, so the constructed object never depends on
        // variant.
        switch (variant) {
            case 1:
                highFloorAdLiveData = new MutableLiveData();
                mediumFloorAdLiveData = new MutableLiveData();
                allPricesAdLiveData = new MutableLiveData();

                highFloorAdFailedToLoadLiveData = new MutableLiveData();
                mediumFloorAdFailedToLoadLiveData = new MutableLiveData();
                allPricesAdFailedToLoadLiveData = new MutableLiveData();

                highFloorAdUnitId = newHighFloorAdUnitId;
                mediumFloorAdUnitId = newMediumFloorAdUnitId;
                allPricesAdUnitId = newAllPricesAdUnitId;
                break;

            default:
                highFloorAdLiveData = new MutableLiveData();
                mediumFloorAdLiveData = new MutableLiveData();
                allPricesAdLiveData = new MutableLiveData();

                highFloorAdFailedToLoadLiveData = new MutableLiveData();
                mediumFloorAdFailedToLoadLiveData = new MutableLiveData();
                allPricesAdFailedToLoadLiveData = new MutableLiveData();

                highFloorAdUnitId = newHighFloorAdUnitId;
                mediumFloorAdUnitId = newMediumFloorAdUnitId;
                allPricesAdUnitId = newAllPricesAdUnitId;
                break;
        }
    }

    @Override
    public String toString() {
        // Values are read with getValue() at call time, so the text is a snapshot. A holder that
        // was never set prints null.
        switch (variant) {
            case 1:
                return "NativeAdPreloadData{" +
                        "highFloorAdUnitId='" + highFloorAdUnitId + '\'' +
                        ", mediumFloorAdUnitId='" + mediumFloorAdUnitId + '\'' +
                        ", allPricesAdUnitId='" + allPricesAdUnitId + '\'' +
                        ", highFloorAdLiveData=" + highFloorAdLiveData.getValue() +
                        ", mediumFloorAdLiveData=" + mediumFloorAdLiveData.getValue() +
                        ", allPricesAdLiveData=" + allPricesAdLiveData.getValue() +
                        ", highFloorAdFailedToLoadLiveData=" + highFloorAdFailedToLoadLiveData.getValue() +
                        ", mediumFloorAdFailedToLoadLiveData=" + mediumFloorAdFailedToLoadLiveData.getValue() +
                        ", allPricesAdFailedToLoadLiveData=" + allPricesAdFailedToLoadLiveData.getValue() +
                        '}';
            // Any variant other than 1 falls back to Object.toString, which gives the class name
            // and hash code.
            default:
                return super.toString();
        }
    }
}
