/*
 * Takes a pair of dialog title and Bluetooth flag, copies both onto state.mGPSReceiverDialog and
 * sets the bluetooth indicator to INDETERMINE on the main thread. lastConnectedGpsChanged wraps
 * this in a suspend function.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status

internal class FieldRecordStateOnAttach21Launcher(private val scope: CoroutineScope,
    private val state: FieldRecordState) {
  public suspend fun invoke(pair: Pair<String, Boolean>) {
    // launch returns at once, so invoke does not wait for these UI updates; they run later in
    // scope and are cancelled if scope is cancelled first.
    scope.launch(Dispatchers.Main) {
      state.mGPSReceiverDialog.dialogTitle = pair.first
      state.mGPSReceiverDialog.isBluetooth = pair.second
      state.bluetoothIndicator.setState(0, Status.INDETERMINE)
    }
  }
}

internal fun lastConnectedGpsChanged(scope: CoroutineScope, state: FieldRecordState): suspend (Pair<String, Boolean>) -> Unit {
    val launcher = FieldRecordStateOnAttach21Launcher(scope, state)
    return { launcher.invoke(it) }
}
