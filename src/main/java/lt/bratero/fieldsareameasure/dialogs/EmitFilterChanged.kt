/*
 * Emits the constant 1 on the bottom sheet's shared flow, so collectors get a bare signal that
 * carries no filter data.
 */
package lt.bratero.fieldsareameasure.dialogs

internal suspend fun MapFilterBottomSheet.emitFilterChanged() {
    sharedFlow.emit(1)
}
