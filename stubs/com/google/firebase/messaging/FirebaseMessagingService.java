// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: a Service that hands each delivered intent to handleIntent(intent); handleIntent, onMessageReceived(message) and onNewToken(token) are the members subclasses override.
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
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Handles one delivered intent: a new token goes to onNewToken, a message to onMessageReceived. */
    public void handleIntent(Intent intent) {
        String action = intent.getAction();
        if ("com.google.firebase.messaging.NEW_TOKEN".equals(action)) {
            onNewToken(intent.getStringExtra("token"));
        } else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)
                || "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(action)) {
            onMessageReceived(new RemoteMessage(intent.getExtras() != null ? intent.getExtras() : new android.os.Bundle()));
        }
    }

    /** Called for each received message. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when a new registration token is made. */
    public void onNewToken(String token) {
    }
}
