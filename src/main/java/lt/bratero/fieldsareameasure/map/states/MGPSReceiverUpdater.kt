/*
 * Writes a receiver name and Bluetooth flag into the receiver dialog of the shared
 * MultiSelectState, switching to the main dispatcher on each call.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status

internal class MGPSReceiverUpdater(
    private val scope: CoroutineScope,
    private val state: MultiSelectState
) {
    operator fun invoke(pair: Pair<String?, Boolean>) {
        scope.launch(Dispatchers.Main) {

            state.mGPSReceiverDialog.dialogTitle = pair.first ?: ""
            state.mGPSReceiverDialog.isBluetooth = pair.second

            // A null name leaves an empty title and resets indicator slot 0 to INDETERMINE, while
            // a non-null name leaves the indicator as it was.
            if (pair.first == null) {
                state.bluetoothIndicator.setState(
                    0,
                    Status.INDETERMINE
                )
            }
        }
    }
}
