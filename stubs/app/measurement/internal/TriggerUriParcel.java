// Stand-in for the measurement library's trigger URI parcel; only CREATOR, which
// TriggerUrisCallbackStub reads a list with.
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class TriggerUriParcel implements Parcelable {
    public static final Creator<TriggerUriParcel> CREATOR = new Creator<TriggerUriParcel>() {
        @Override
        public TriggerUriParcel createFromParcel(Parcel in) {
            return new TriggerUriParcel(in.readString());
        }

        @Override
        public TriggerUriParcel[] newArray(int size) {
            return new TriggerUriParcel[size];
        }
    };

    public final String uri;

    public TriggerUriParcel(String uri) {
        this.uri = uri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
    }
}
