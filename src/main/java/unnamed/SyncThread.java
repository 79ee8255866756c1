/*
 * Extends the library SynchronizationThread so that a completion callback runs after a synchronize
 * pass whose two result flags are both true. The constructor hands every collaborator to the
 * superclass, wraps the progress listener in a SynchronizationProgressMonitor, and keeps its own
 * references to the preferences, actions cache, listener and callback. removeEntry edits the
 * cache's entries directly, and getLastSync returns the superclass's sharedPreferences after a
 * null check.
 */
package unnamed;

import lt.aldeto.libraries.synchronization.api.SynchronizationProgressMonitor;
import lt.aldeto.libraries.synchronization.api.SynchronizationThread;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedActionException;
import lt.aldeto.libraries.synchronization.exceptions.UnsupportedCollectionException;
import lt.aldeto.libraries.synchronization.json.request.RequestJsonBuilder;
import lt.aldeto.libraries.synchronization.logs.LogcatLogger;
import lt.aldeto.libraries.synchronization.response.LastSyncInterface;
import lt.aldeto.libraries.synchronization.response.LastSyncSharedPreference;
import lt.aldeto.libraries.synchronization.response.ResponseProcessor;

import org.json.JSONException;

public final class SyncThread extends SynchronizationThread {
    public final AdLoadCallback onSyncComplete;
    public final ActionsCache store;
    public final MultiTypeHolder3 progressListener;
    public final SessionHolder lastSyncPreferences;

    public SyncThread(
            FillStyle FillStyle,
            SessionHolder lastSyncPreferences,
            ActionsCache store,
            LogcatLogger LogcatLogger,
            LastSyncSharedPreference LastSyncSharedPreference,
            ResponseProcessor ResponseProcessor,
            RequestJsonBuilder RequestJsonBuilder,
            MultiTypeHolder3 progressListener,
            AdLoadCallback onSyncComplete) {
        // The superclass receives a new SynchronizationProgressMonitor wrapping the listener, not
        // the listener itself.
        super(
                FillStyle,
                lastSyncPreferences,
                store,
                LogcatLogger,
                LastSyncSharedPreference,
                ResponseProcessor,
                RequestJsonBuilder,
                new SynchronizationProgressMonitor(progressListener));
        this.lastSyncPreferences = lastSyncPreferences;
        this.store = store;
        this.progressListener = progressListener;
        this.onSyncComplete = onSyncComplete;
    }

    @Override public final boolean[] synchronize(boolean shouldStoreResults)
            throws IllegalAccessException, InstantiationException, UnsupportedActionException,
            UnsupportedCollectionException, JSONException {

        // The superclass does the actual sync; if it throws, the exception propagates and the
        // callback below does not run.
        boolean[] result = super.synchronize(shouldStoreResults);

        // Notify only when both result flags are set
        boolean success = result[0];
        // The result array needs at least two elements, or this read throws
        // ArrayIndexOutOfBoundsException.
        boolean finished = result[1];
        if(success && finished){
            // The callback runs on the thread that called synchronize, before the result is
            // returned.
            onSyncComplete.invoke();
        }
        // The superclass result is returned unchanged whether or not the callback ran.
        return result;
    }

    public final void removeEntry(String collectionCode) {
        // These getClass calls throw NullPointerException for a null code or store before anything
        // is removed.
        collectionCode.getClass();
        ActionsCache store = this.store;
        store.getClass();
        store.entries.remove(collectionCode);
    }

    public final LastSyncInterface getLastSync() {
        // This reads the inherited sharedPreferences field, not the lastSyncPreferences field kept
        // by this class.
        LastSyncInterface sharedPreferences = this.sharedPreferences;
        sharedPreferences.getClass();
        return sharedPreferences;
    }
}
