/*
 * Turns sync status broadcasts into calls on an OnSyncResultListener. A caller builds the receiver
 * with a listener and calls register with a context to start listening for the seven action
 * strings below. onReceive then maps each incoming action to the matching listener method. The
 * caller calls unregister with the same context when done. Besides the listener, the only state is
 * the isRegistered flag, which lets unregister be called more than once.
 */
package lt.bratero.fieldsareameasure.synchro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

import lt.bratero.fieldsareameasure.synchro.synchronizer.OnSyncResultListener;

public class SyncBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "SyncBroadcastReceiver";

    public static final String ACTION_ON_SUCCESSFUL_SYNC = "ACTION_ON_SUCCESSFUL_SYNC";
    public static final String ACTION_ON_FAILURE_SYNC = "ACTION_ON_FAILURE_SYNC";
    public static final String ACTION_ON_START_SYNC = "ACTION_ON_START_SYNC";
    public static final String ACTION_ON_CONNECTION_FAILURE = "ACTION_ON_CONNECTION_FAILURE";
    public static final String ACTION_ON_SUBSCRIPTION_MISSING = "ACTION_ON_SUBSCRIPTION_MISSING";
    public static final String ACTION_ON_APP_TOO_OLD_FAILURE = "ACTION_ON_APP_TOO_OLD_FAILURE";
    public static final String ACTION_ON_SUBSCRIPTION_ENDED = "ACTION_ON_SUBSCRIPTION_ENDED";

    /**
     * Every action the filter in register admits; an action left out of this list never reaches
     * onReceive even if onReceive handles it.
     */
    private static final List<String> ACTION_LIST = Arrays.asList(
            ACTION_ON_SUCCESSFUL_SYNC,
            ACTION_ON_FAILURE_SYNC,
            ACTION_ON_SUBSCRIPTION_ENDED,
            ACTION_ON_START_SYNC,
            ACTION_ON_CONNECTION_FAILURE,
            ACTION_ON_SUBSCRIPTION_MISSING,
            ACTION_ON_APP_TOO_OLD_FAILURE
    );


    private OnSyncResultListener onSyncResultListener;
    /**
     * Set by register and cleared by unregister before unregistering, so a second unregister call
     * does nothing.
     */
    private boolean isRegistered = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent must carry an action, since a null one would throw on equals; actions
        // matching no branch are ignored.
        String action = intent.getAction();
        if (action.equals(ACTION_ON_SUCCESSFUL_SYNC)) {
            onSyncResultListener.onSuccess();
        } else if (action.equals(ACTION_ON_FAILURE_SYNC)) {
            onSyncResultListener.onFailure();
        } else if (action.equals(ACTION_ON_START_SYNC)) {
            onSyncResultListener.onStarted();
        } else if (action.equals(ACTION_ON_SUBSCRIPTION_ENDED)) {
            onSyncResultListener.onSubscriptionEnded();
        } else if (action.equals(ACTION_ON_CONNECTION_FAILURE)) {
            onSyncResultListener.onConnectionFailure();
        } else if (action.equals(ACTION_ON_SUBSCRIPTION_MISSING)) {
            onSyncResultListener.onSubscriptionMissing();
        } else if (action.equals(ACTION_ON_APP_TOO_OLD_FAILURE)) {
            onSyncResultListener.onAppTooOld();
        }
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTION_LIST) {
            filter.addAction(action);
        }
        // RECEIVER_NOT_EXPORTED keeps broadcasts sent by other apps from arriving here.
        ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        isRegistered = true;
    }

    public void unregister(Context context) {
        if(isRegistered) {
            isRegistered = false;
            try {
                context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onReceive calls the listener with no null check, so it must not be null.
     */
    public SyncBroadcastReceiver(OnSyncResultListener onSyncResultListener) {
        this.onSyncResultListener = onSyncResultListener;
    }
}
