/*
 * Pushes each emitted pair of an optional title and a Bluetooth flag into the state's GPS receiver
 * dialog. Emit launches the update on the main dispatcher and returns without waiting for it to
 * finish.
 */
package lt.bratero.fieldsareameasure.map.states

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import lt.aldeto.libraries.externalgps.transport.Status

internal class GpsStatusCollector(
	private val scope: CoroutineScope, private val state: MeasureSelectedState
) : FlowCollector<Pair<String?, Boolean>> {
	override suspend fun emit(value: Pair<String?, Boolean>) = scope.launch(Dispatchers.Main) {
		state.mGPSReceiverDialog.dialogTitle = value.first ?: ""
		state.mGPSReceiverDialog.isBluetooth = value.second
		// With no title, the dialog shows an empty title and the Bluetooth indicator is set to
		// INDETERMINE.
		if (value.first == null) {
			state.bluetoothIndicator.setState(0, Status.INDETERMINE)
		}
	}.let {}
}
