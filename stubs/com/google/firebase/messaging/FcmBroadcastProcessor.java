// Stand-in for the part of Firebase Cloud Messaging (not served by the registry) that hands a
// message intent to the app's messaging service by binding to it. This app declares no messaging
// service, so there is nothing to bind to: the returned task completes at once.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FcmBroadcastProcessor {
    private FcmBroadcastProcessor() {
    }

    public static Task<Void> bindToMessagingService(Context context, Intent intent, boolean isForegroundBroadcast) {
        return Tasks.forResult(null);
    }
}
