/*
 * Emits 1 into the sheet's shared flow; emit may suspend until subscribers accept it.
 */
package lt.bratero.fieldsareameasure.dialogs

internal class SharedFlowEmitAction3(
    private val sheet: MapFilterBottomSheet,
) {
    suspend fun emitOne() {
        sheet.sharedFlow.emit(1)
    }
}
