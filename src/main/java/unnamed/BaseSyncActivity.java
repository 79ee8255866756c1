/*
 * Base activity that listens to the sync task's result channel while it is started and turns sync
 * results into user feedback. onStart cancels any earlier collection job and launches a new one in
 * the activity's lifecycle scope, and onStop cancels it, so results are only collected between
 * start and stop. handleSyncEvent maps each result type to nothing, a toast, a login dialog or the
 * paywall.
 */
package unnamed;

import android.widget.Toast;

import java.util.List;

import lt.aldeto.libraries.account_sdk.R;

public abstract class BaseSyncActivity extends ActivityBase {

    public BaseSyncActivity() {
        addContextListener(new ContextAvailableListener(this, (byte) 10));
    }

    /**
     * Null and CodedMessage events are ignored. Success, subscription ended, app too old, skipped,
     * running and idle results also do nothing. Any type not matched here goes to
     * MixedRoleAdapter.throwUnsupported.
     */
    public void handleSyncEvent(SyncResult taskEvent) {
        if (taskEvent != null && !(taskEvent instanceof CodedMessage)) {
            if (taskEvent instanceof SyncResultSuccess) {
                return;
            }
            if (!(taskEvent instanceof SyncResultBadRefreshToken)) {
                if (taskEvent instanceof SyncResultSubscriptionEnded) {
                    return;
                }
                if (taskEvent instanceof SyncResultConnectionFailure) {
                    Toast.makeText(this, getString(2132018286), 1).show();
                    return;
                }
                if (!(taskEvent instanceof SyncResultUnknownFailure)) {
                    if (taskEvent instanceof SyncResultAppTooOld) {
                        return;
                    }
                    if (taskEvent instanceof SyncResultSkipped) {
                        return;
                    }
                    // This result opens the paywall for the cloud sync feature; paywallLauncher
                    // must be initialized first, or throwUninitialized is called.
                    if (taskEvent instanceof DefaultRecord) {
                        List<FeatureId> featureIds = CollectionUtils.listOf(FeatureId.CLOUD_SYNC);
                        if (paywallLauncher == null) {
                            ObjectEquality.throwUninitialized("paywallLauncher");
                            throw null;
                        }
                        PaywallLauncher.open(this, featureIds);
                        return;
                    }
                    if (!(taskEvent instanceof SyncStatusRunning) && !(taskEvent instanceof SyncStatusIdle)) {
                        MixedRoleAdapter.throwUnsupported();
                        return;
                    }
                    return;
                }
                // Unknown failures show their error in a toast, as the text "Exception: " followed
                // by the error's string form.
                StringBuilder sb = new StringBuilder();
                sb.append("Exception: ");
                sb.append(((SyncResultUnknownFailure) taskEvent).error);
                Toast.makeText(this, sb.toString(), 1).show();
                return;
            }
            // A bad refresh token shows a dialog whose confirm button, labelled with the log-in
            // string, runs an AdLoadCallback bound to this activity.
            ActionDialog dialog = new ActionDialog(this, (byte) 1);
            String string = this.getString(2132017589);
            dialog.title.setValue(string);
            String string2 = this.getString(R.string.log_in);
            dialog.confirmText.setValue(string2);
            dialog.onConfirm = new AdLoadCallback(this, (byte) 6);
            dialog.show();
        }
    }

    public void onSyncReady() {
    }

    public CancelableJob syncJob;

    @Override
    public void onStart() {
        super.onStart();
        // Cancelling first keeps a restart from leaving two collectors on the same channel.
        JobHandle job = this.syncJob;
        if (job != null) {
            job.cancel(null);
        }
        SyncTaskListener taskListener = syncTask;
        if (taskListener == null) {
            ObjectEquality.throwUninitialized("mSyncTask");
            throw null;
        }
        EventChannel2 channel2 = taskListener.resultChannel;
        SuspendTaskContinuation2 continuation = new SuspendTaskContinuation2(this, null, (byte) 7);
        this.syncJob = FlowLauncher.launchIn(new OnEachFlow(channel2, continuation, (byte) 1), LifecycleScopesKt.scopeOf(this));
    }

    @Override
    public void onStop() {
        JobHandle job = this.syncJob;
        if (job != null) {
            job.cancel(null);
        }
        super.onStop();
    }
}
