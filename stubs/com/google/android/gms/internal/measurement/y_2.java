// Stand-in for the measurement library's binder stub base: a Binder for one interface descriptor
// that hands each transaction to M(code, data, reply) (used by TriggerUrisCallbackStub and
// UploadBatchesCallbackStub).
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class y_2 extends Binder implements IInterface {
    protected y_2(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        return M(code, data, reply);
    }

    /** Handles one call; false when the code is not this interface's. */
    public abstract boolean M(int code, Parcel data, Parcel reply);
}
