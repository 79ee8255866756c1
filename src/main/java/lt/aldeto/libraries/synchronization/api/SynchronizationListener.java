/*
 * Receives the final outcome of a run: full success, success with per-item failures, or failure
 * with a status code.
 */
package lt.aldeto.libraries.synchronization.api;

import java.util.List;

import lt.aldeto.libraries.synchronization.response.FailureModel;

public interface SynchronizationListener {
    void onSyncTaskFail (int statusCode, Throwable t, List<FailureModel> failureModels);
    void onSyncTaskPartialSuccess (List<FailureModel> failureModels);
    void onSyncTaskSuccess ();
}
