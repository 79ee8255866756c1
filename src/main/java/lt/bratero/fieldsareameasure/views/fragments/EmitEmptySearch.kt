/*
 * Emits an empty string as the query into the view model's search update flow.
 */
package lt.bratero.fieldsareameasure.views.fragments

suspend fun emitEmptySearch(fragment: MeasureMultiSelectFragment2) { fragment.mViewModel.searchUpdateFlow.emit("") }
