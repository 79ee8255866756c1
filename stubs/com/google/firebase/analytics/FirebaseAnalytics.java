// Stand-in for com.google.firebase.analytics.FirebaseAnalytics: events, user id and user properties are kept in memory and logged; nothing is uploaded.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each call is queued in order on one daemon worker. Its Client only keeps names in memory and
 * writes logcat lines, where Firebase Analytics would batch the events for upload.
 */
public final class FirebaseAnalytics {
    private static volatile FirebaseAnalytics instance;

    /** The measurement client that does the work on its own thread. */
    public final Client a;

    private FirebaseAnalytics(Client client) {
        this.a = client;
    }

    /**
     * The context is ignored here; the first call creates the one instance for the process.
     */
    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics(new Client());
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Bundle copy = params == null ? null : new Bundle(params);
        a.enqueue(() -> a.logEvent(name, copy));
    }

    public void setUserProperty(String name, String value) {
        a.enqueue(() -> a.setUserProperty(name, value));
    }

    /** Records what the app reports, one task at a time in order. */
    public static final class Client {
        private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "FirebaseAnalytics");
            t.setDaemon(true);
            return t;
        });
        private final List<String> events = Collections.synchronizedList(new ArrayList<>());
        private final Map<String, String> userProperties = Collections.synchronizedMap(new HashMap<>());
        private volatile String userId;

        public void enqueue(Runnable task) {
            worker.execute(task);
        }

        public void logEvent(String name, Bundle params) {
            events.add(name);
            Log.d("FA", "Logging event: " + name + (params != null ? " " + params : ""));
        }

        public void setUserProperty(String name, String value) {
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
            Log.d("FA", "Setting user property: " + name + "=" + value);
        }

        public void setUserId(String id) {
            userId = id;
            Log.d("FA", "Setting user id: " + id);
        }
    }

    /**
     * Only one event name and two parameter names are defined here, where Firebase Analytics
     * declares many more.
     */
    public static class Event {
        public static final String SCREEN_VIEW = "screen_view";
    }

    public static class Param {
        public static final String SCREEN_CLASS = "screen_class";
        public static final String SCREEN_NAME = "screen_name";
    }
}
