// Stand-in for com.google.firebase.messaging.TopicsSubscriber: topic subscriptions kept in the messaging prefs on the device.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

public final class TopicsSubscriber {
    private final Context context;

    TopicsSubscriber(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(FirebaseMessaging.PREFS, Context.MODE_PRIVATE);
    }

    public synchronized void subscribe(String topic) {
        Set<String> topics = new HashSet<>(getTopics());
        topics.add(topic);
        prefs().edit().putStringSet("topics", topics).apply();
    }

    private Set<String> getTopics() {
        return prefs().getStringSet("topics", new HashSet<>());
    }
}
