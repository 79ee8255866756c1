/*
 * Pushes a nullable title and a Bluetooth flag onto the idle state's GPS receiver dialog on the
 * main thread, through a launch that invoke does not wait for.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status

internal class GpsDialogUpdater(
    private val scope: CoroutineScope,
    private val state: IdleMapState,
) {

    suspend operator fun invoke(pair: Pair<String?, Boolean>) {
        scope.launch(Dispatchers.Main) {
            state.mGPSReceiverDialog.dialogTitle = pair.first ?: ""
            state.mGPSReceiverDialog.isBluetooth = pair.second
            // A null title blanks the dialog title and sets indicator slot 0 to indeterminate.
            if (pair.first == null) {
                state.bluetoothIndicator.setState(0, Status.INDETERMINE)
            }
        }
    }
}
