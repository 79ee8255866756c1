/*
 * Suspends to emit the value 1 into the sheet's sharedFlow.
 */
package lt.bratero.fieldsareameasure.dialogs

private suspend fun MapFilterBottomSheet.emitFilterFlowOnStop() {
    sharedFlow.emit(1)
}
