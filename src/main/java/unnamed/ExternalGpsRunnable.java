/*
 * Runnable that returns the external GPS settings screen to a disconnected state, with the mode
 * byte choosing how. Mode 0 rewrites the UI state so that its device list is marked disconnected.
 * Any other mode stops Bluetooth discovery and then sets the connection status to disconnected.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;

import lt.aldeto.libraries.externalgps.transport.Status;
import lt.bratero.fieldsareameasure.views.activities.ExternalGpsSettingsActivity;

public final class ExternalGpsRunnable implements Runnable {
    public final ExternalGpsSettingsActivity activity;
    public final byte mode;

    public ExternalGpsRunnable(final ExternalGpsSettingsActivity activity, final byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final byte mode = this.mode;
        final ExternalGpsSettingsActivity activity = this.activity;
        switch (mode) {
            case 0:
                final int defaultValue = ExternalGpsSettingsActivity.defaultValue;
                // The new state is a copy of the current one, and its device list is rebuilt by
                // withStatus from the current devices.
                activity.setUiState(ConnectionState.copy(activity.getState(), null, false, false, false, activity.withStatus(activity.getState().devices, Status.DISCONNECTED), null, null, null, null, 495));
                return;
            default:
                final int defaultValue2 = ExternalGpsSettingsActivity.defaultValue;
                // If the adapter is null, getClass throws; that exception, and any failure from
                // cancelDiscovery, is swallowed so that the status update below still runs.
                try {
                    final BluetoothAdapter bluetoothAdapter = activity.bluetoothAdapter;
                    bluetoothAdapter.getClass();
                    bluetoothAdapter.cancelDiscovery();
                } catch (final Exception ignored) {
                }
                activity.setConnectionState(ConnectionStatus.DISCONNECTED);
        }
    }
}
