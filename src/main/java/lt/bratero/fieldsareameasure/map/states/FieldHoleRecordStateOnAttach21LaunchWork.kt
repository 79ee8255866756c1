/*
 * Run on the main dispatcher by the launch wrapper: copies the pair's string into the GPS receiver
 * dialog title and its boolean into isBluetooth, then sets the Bluetooth indicator indeterminate.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.externalgps.transport.Status

/**
 * Synthesized coroutine work wrapper for the held [FieldHoleRecordState] receiver.
 */
internal class FieldHoleRecordStateOnAttach21LaunchWork(
    private val state: FieldHoleRecordState,
    private val pair: Pair<String, Boolean>,
) {
    fun run() {
        state.mGPSReceiverDialog.dialogTitle = pair.first
        state.mGPSReceiverDialog.isBluetooth = pair.second
        state.bluetoothIndicator.setState(0, Status.INDETERMINE)
    }
}
