// Stand-in for com.google.firebase.messaging.FirebaseMessaging: auto-init flag and a token kept on the device; no Firebase server is reached.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FirebaseMessaging {
    static final String PREFS = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_TIME = "token_time";
    /** A stored token older than this is synced again. */
    private static final long TOKEN_TTL_MILLIS = TimeUnit.DAYS.toMillis(7);

    private static FirebaseMessaging instance;

    /** The app this instance belongs to. */
    public final FirebaseApp a;
    /** Auto-init state. */
    public final AutoInit f;
    /** Completes with the topics subscriber once it is ready. */
    public final TopicsSubscriberTask i;
    /** True while a token sync is scheduled or running. */
    public boolean l;

    private final ScheduledExecutorService syncExecutor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "Firebase-Messaging-Sync");
        t.setDaemon(true);
        return t;
    });

    private FirebaseMessaging(FirebaseApp app) {
        this.a = app;
        this.f = new AutoInit(this);
        TaskCompletionSource<TopicsSubscriber> topics = new TaskCompletionSource<>();
        topics.setResult(new TopicsSubscriber());
        this.i = new TopicsSubscriberTask(topics.getTask());
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) {
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return a.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The stored token, without starting a sync; null when none is stored. */
    public Token d() {
        SharedPreferences prefs = prefs();
        String token = prefs.getString(KEY_TOKEN, null);
        return token == null ? null : new Token(token, prefs.getLong(KEY_TOKEN_TIME, 0L));
    }

    /** Whether the token must be synced: none stored, or stored too long ago. */
    public boolean h(Token token) {
        return token == null || System.currentTimeMillis() > token.timestamp + TOKEN_TTL_MILLIS;
    }

    /** Schedules a token sync after the delay; the token is made and stored on the device. */
    public synchronized void g(long delaySeconds) {
        l = true;
        syncExecutor.schedule(this::syncToken, delaySeconds, TimeUnit.SECONDS);
    }

    private void syncToken() {
        try {
            if (h(d())) {
                String token = UUID.randomUUID().toString().replace("-", "");
                prefs().edit().putString(KEY_TOKEN, token).putLong(KEY_TOKEN_TIME, System.currentTimeMillis()).apply();
            }
        } finally {
            synchronized (this) {
                l = false;
            }
        }
    }

    /** A stored registration token and when it was stored. */
    public static final class Token {
        public final String token;
        public final long timestamp;

        Token(String token, long timestamp) {
            this.token = token;
            this.timestamp = timestamp;
        }
    }

    /** The topics subscriber task; listeners run once the subscriber is ready. */
    public static final class TopicsSubscriberTask {
        private final Task<TopicsSubscriber> task;

        TopicsSubscriberTask(Task<TopicsSubscriber> task) {
            this.task = task;
        }

        public Task<TopicsSubscriber> addListener(OnSuccessListener<? super TopicsSubscriber> listener) {
            return task.addOnSuccessListener(listener);
        }
    }

    /** Auto-init: stored in the messaging prefs under "auto_init", else read from the manifest. */
    public static final class AutoInit {
        /** The messaging instance this state belongs to. */
        public final Object owner;
        /** Source of data-collection-default events; there are none on this device. */
        public Object subscriber;
        /** Listener registered with subscriber while auto-init follows the data-collection default. */
        public Object listener;
        /** Explicit auto-init state, null while not set. */
        public Boolean enabled;
        private boolean initialized;

        AutoInit(FirebaseMessaging owner) {
            this.owner = owner;
        }

        /** Reads the stored or declared state once. */
        public synchronized void initialize() {
            if (initialized) {
                return;
            }
            FirebaseMessaging messaging = (FirebaseMessaging) owner;
            SharedPreferences prefs = messaging.prefs();
            if (prefs.contains("auto_init")) {
                enabled = prefs.getBoolean("auto_init", false);
            } else {
                enabled = readManifestFlag(messaging.a.applicationContext);
            }
            initialized = true;
        }

        private static Boolean readManifestFlag(Context context) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                if (meta != null && meta.containsKey("firebase_messaging_auto_init_enabled")) {
                    return meta.getBoolean("firebase_messaging_auto_init_enabled");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
            return null;
        }
    }
}
