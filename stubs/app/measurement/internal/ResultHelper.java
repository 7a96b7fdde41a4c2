// Stand-in for the measurement library's internal helper that returns a result bundle to a
// caller's receiver; only the call UserPropertiesTask makes.
package app.measurement.internal;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.M;

public final class ResultHelper {
    public void sendBundle(M receiver, Bundle bundle) {
        receiver.onResult(bundle);
    }
}
