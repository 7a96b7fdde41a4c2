/*
 * Receives trigger URI lists over Binder and hands them to a thread waiting on a shared
 * AtomicReference. M accepts only transaction code 2 and reads a typed list of TriggerUriParcel
 * entries. onTriggerUrisReceived then stores that list and wakes all waiters.
 */
package app.measurement.internal;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends com.google.android.gms.internal.measurement.y_2 implements TriggerUrisCallback {
    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(AtomicReference resultRef) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = resultRef;
    }

    @Override
    public final boolean M(int transactionCode, Parcel data, Parcel reply) {
        if (transactionCode != 2) {
            return false;
        }
        ArrayList list = data.createTypedArrayList(TriggerUriParcel.CREATOR);
        com.google.android.gms.internal.measurement.z_2.b(data);
        onTriggerUrisReceived(list);
        return true;
    }

    @Override
    public final void onTriggerUrisReceived(List list) {
        AtomicReference reference = this.resultRef;
        synchronized (reference) {
            // Setting and notifying inside the reference's monitor keeps the value and the wake-up
            // together for threads waiting on it.
            reference.set(list);
            reference.notifyAll();
        }
    }
}
