// Stand-in for the measurement library's ITriggerUrisCallback interface implemented by
// TriggerUrisCallbackStub.
package app.measurement.internal;

import java.util.List;

public interface TriggerUrisCallback {
    void onTriggerUrisReceived(List list);
}
