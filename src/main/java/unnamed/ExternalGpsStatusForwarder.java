/*
 * Forwards status changes from the external GPS thread to the settings activity by posting an
 * EventTask, tagged 24, to the activity's main handler, so the update runs on that handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import lt.aldeto.libraries.externalgps.ExternalGPSThread;
import lt.aldeto.libraries.externalgps.transport.Status;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

public final class ExternalGpsStatusForwarder implements ExternalGPSThread.StatusListener {
    public final ExternalGpsSettingsActivity activity;

    public ExternalGpsStatusForwarder(ExternalGpsSettingsActivity externalGpsSettingsActivity) {
        this.activity = externalGpsSettingsActivity;
    }

    @Override
    public final void onStatusChanged(Status status) {
        ExternalGpsSettingsActivity externalGpsSettingsActivity = this.activity;
        Handler handler = externalGpsSettingsActivity.mainHandler;
        // When the activity has no handler, the status is dropped, not queued.
        if (handler != null) {
            handler.post(new EventTask(status, externalGpsSettingsActivity, (byte) 24));
        }
    }
}
