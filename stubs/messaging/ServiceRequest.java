// Stand-in for Firebase Messaging's internal request to its service (not served by the registry):
// the intent and the task completed when the service is done with it.
package messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ServiceRequest {
    public Intent intent;
    public final TaskCompletionSource<Void> completion = new TaskCompletionSource<>();
}
