/*
 * Callbacks SyncBroadcastReceiver calls, one method for each of its seven broadcast actions.
 */
package lt.bratero.fieldsareameasure.synchro.synchronizer;

public interface OnSyncResultListener {
    void onSuccess();
    void onFailure();
    void onStarted();
    void onSubscriptionEnded();
    void onConnectionFailure();
    void onSubscriptionMissing();
    void onAppTooOld();
}
