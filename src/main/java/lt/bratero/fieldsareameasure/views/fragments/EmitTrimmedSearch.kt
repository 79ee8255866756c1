/*
 * Emits the query with surrounding whitespace removed, so "  ab " becomes "ab", into the view
 * model's search update flow.
 */
package lt.bratero.fieldsareameasure.views.fragments

suspend fun emitTrimmedSearch(fragment: MeasureMultiSelectFragment2, s: String) { fragment.mViewModel.searchUpdateFlow.emit(s.trim()) }
