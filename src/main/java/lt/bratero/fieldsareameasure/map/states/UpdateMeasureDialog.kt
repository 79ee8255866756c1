/*
 * Copies a title and Bluetooth flag into the GPS receiver dialog; a null title shows empty and
 * sets the indicator INDETERMINE.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlin.Pair
import lt.aldeto.libraries.externalgps.transport.Status

internal suspend fun DistanceSelectedState.updateMeasureDialog(pair: Pair<String?, Boolean>) {
    mGPSReceiverDialog.dialogTitle = pair.first ?: ""
    mGPSReceiverDialog.isBluetooth = pair.second
    if (pair.first == null) {
        bluetoothIndicator.setState(
            0, Status.INDETERMINE
        )
    }
}
