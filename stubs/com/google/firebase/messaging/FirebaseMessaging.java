// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which the registry
// does not serve. There is no messaging server here: subscribing records the topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Unlike the SDK, which rejects names outside its allowed characters, any other name is
        // accepted.
        if (topic == null || topic.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        synchronized (topics) {
            topics.add(topic);
        }
        return Tasks.forResult(null);
    }
}
