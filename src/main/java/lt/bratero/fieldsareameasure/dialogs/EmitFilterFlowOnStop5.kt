/*
 * Suspends to emit 1 into the sheet's sharedFlow, as EmitFilterFlowOnStop4.kt does.
 */
package lt.bratero.fieldsareameasure.dialogs

private suspend fun MapFilterBottomSheet.emitFilterFlowOnStop() {
    sharedFlow.emit(1)
}
