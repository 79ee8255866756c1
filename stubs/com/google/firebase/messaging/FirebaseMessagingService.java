// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a Service that hands each delivered intent to c(intent); c, d(message) and e(token) are the members subclasses override.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            c(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Handles one delivered intent: a new token goes to e, a message to d. */
    public void c(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            e(intent.getStringExtra("token"));
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(action)) {
            d(new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new android.os.Bundle()));
        }
    }

    /** Called for each received message. */
    public void d(RemoteMessage message) {
    }

    /** Called when a new registration token is made. */
    public void e(String token) {
    }
}
