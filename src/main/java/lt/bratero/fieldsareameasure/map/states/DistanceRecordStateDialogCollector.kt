/*
 * Turns a pair of title and Bluetooth flag into updates of the state's GPS receiver dialog, then
 * sets the Bluetooth indicator to INDETERMINE; onLastConnectedExternalGps builds this collector.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import lt.aldeto.libraries.externalgps.transport.Status

internal class DistanceRecordStateDialogCollector(
    private val scope: CoroutineScope,
    private val state: DistanceRecordState): suspend (Pair<String, Boolean>) -> Unit {
    override suspend fun invoke(titleAndBluetooth: Pair<String, Boolean>) {
        // invoke returns without waiting, because launch does not suspend; the dialog updates run
        // later on the main thread.
        scope.launch(Dispatchers.Main) {
            state.mGPSReceiverDialog.dialogTitle = titleAndBluetooth.first
            state.mGPSReceiverDialog.isBluetooth = titleAndBluetooth.second
            state.bluetoothIndicator.setState(0, Status.INDETERMINE)
        }
    }
}

internal fun onLastConnectedExternalGps(scope: CoroutineScope, state: DistanceRecordState) =
    DistanceRecordStateDialogCollector(scope, state)
