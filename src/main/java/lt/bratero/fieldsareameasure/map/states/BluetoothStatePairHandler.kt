/*
 * Shows a Bluetooth receiver name and flag on the GPS receiver dialog, switching to the main
 * thread. When no name is given, the title is left empty and the indicator is reset.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status

internal class BluetoothStatePairHandler(
    private val scope: CoroutineScope,
    private val state: FieldSelectedState
) {
    suspend operator fun invoke(it: Pair<String?, Boolean>) {
        // launch does not wait, so invoke returns before the dialog is updated.
        scope.launch(Dispatchers.Main) {
            state.mGPSReceiverDialog.dialogTitle = it.first ?: ""
            state.mGPSReceiverDialog.isBluetooth = it.second
            if (it.first == null) {
                state.bluetoothIndicator.setState(0, Status.INDETERMINE)
            }
        }
    }
}
