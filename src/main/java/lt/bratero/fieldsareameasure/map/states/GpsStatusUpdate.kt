/*
 * Pushes a status pair into the receiver dialog: the first value becomes the title (blank when
 * null) and the second the Bluetooth flag.
 */
package lt.bratero.fieldsareameasure.map.states

import lt.aldeto.libraries.externalgps.transport.Status

internal fun POISelectedState.updateGpsStatus(status: Pair<String?, Boolean>) {
  mGPSReceiverDialog.dialogTitle = status.first ?: ""
  mGPSReceiverDialog.isBluetooth = status.second

  // A null title also sets the indicator to INDETERMINE, with 0 as the first argument.
  if (status.first == null) {
    bluetoothIndicator.setState(0, Status.INDETERMINE)
  }
}
