// Stand-in for the private counters of androidx.lifecycle's ProcessLifecycleOwner that its delayed
// pause/stop runnable reads.
package lifecycle;

import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleState {
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public LifecycleRegistry registry;
}
