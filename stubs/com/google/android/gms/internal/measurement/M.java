// Stand-in for the measurement library's internal bundle receiver that UserPropertiesTask's
// result goes to (through ResultHelper).
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public interface M {
    void onResult(Bundle bundle);
}
