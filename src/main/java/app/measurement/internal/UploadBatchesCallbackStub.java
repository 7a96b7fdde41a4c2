/*
 * Receives upload batches over Binder and hands them to a thread waiting on a shared
 * AtomicReference. M accepts only transaction code 2 and reads one UploadBatchList.
 * onUploadBatches then logs the batch count, stores the list and wakes all waiters while holding
 * the reference's monitor.
 */
package app.measurement.internal;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends com.google.android.gms.internal.measurement.y_2 implements UploadBatchesCallback {
    public final AtomicReference resultRef;
    public final ServiceClient uploader;

    public UploadBatchesCallbackStub(ServiceClient uploader, AtomicReference resultRef) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultRef = resultRef;
        this.uploader = uploader;
    }

    @Override
    public final boolean M(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode != 2) {
            return false;
        }
        UploadBatchList uploadBatches = (UploadBatchList) com.google.android.gms.internal.measurement.z_2.a(data, UploadBatchList.CREATOR);
        com.google.android.gms.internal.measurement.z_2.b(data);
        onUploadBatches(uploadBatches);
        return true;
    }

    @Override
    public final void onUploadBatches(UploadBatchList uploadBatches) {
        AtomicReference reference = this.resultRef;
        synchronized (reference) {
            Logger logMark = ((MeasurementRuntime) this.uploader.runtime).logger;
            MeasurementRuntime.ensureReady(logMark);
            logMark.verbose.logValue(uploadBatches.batches.size(), "[sgtm] Got upload batches from service. count");
            // Setting and notifying under the same monitor the waiter uses means a woken waiter
            // finds the new value already stored.
            reference.set(uploadBatches);
            reference.notifyAll();
        }
    }
}
