// Stand-in for the measurement library's upload batch list parcel; only CREATOR and batches,
// which UploadBatchesCallbackStub uses. Each batch is kept as its raw bytes.
package app.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class UploadBatchList implements Parcelable {
    public static final Creator<UploadBatchList> CREATOR = new Creator<UploadBatchList>() {
        @Override
        public UploadBatchList createFromParcel(Parcel in) {
            int count = in.readInt();
            List<byte[]> batches = new ArrayList<>(Math.max(count, 0));
            for (int i = 0; i < count; i++) {
                batches.add(in.createByteArray());
            }
            return new UploadBatchList(batches);
        }

        @Override
        public UploadBatchList[] newArray(int size) {
            return new UploadBatchList[size];
        }
    };

    public final List<byte[]> batches;

    public UploadBatchList(List<byte[]> batches) {
        this.batches = batches;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(batches.size());
        for (byte[] batch : batches) {
            dest.writeByteArray(batch);
        }
    }
}
