package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lt.aldeto.libraries.externalgps.transport.Status

internal class FieldRecordStateOnAttach21Launcher(private val scope: CoroutineScope,
    private val state: FieldRecordState) {
  public suspend fun invoke(pair: Pair<String, Boolean>) {
    // Returns without waiting; the dialog and indicator updates run later on the main dispatcher.
    scope.launch(Dispatchers.Main) {
      state.mGPSReceiverDialog.setDialogTitle(pair.first)
      state.mGPSReceiverDialog.setBluetooth(pair.second)
      // The indicator goes back to INDETERMINE after every title and bluetooth update.
      state.bluetoothIndicator.setState(0, Status.INDETERMINE)
    }
  }
}
