/*
 * Asks a TextClassifier to suggest a selection around the current one and returns that range
 * packed into a single value. On Android S and later it asks for the classification in the same
 * call and, when one comes back, stores it in the controller state while holding the controller's
 * lock. In every other case it calls classifyText for a separate classification pass.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

internal suspend fun SuggestSelectionTask(
    classifier: TextClassifier,
    currentSelection: Long,
    selectionController: SelectionController,
    text:  CharSequence
): PackedRange {
    // currentSelection packs both ends into one Long; they are unpacked here for the request, and
    // the result is packed again below.
    val start = PackedRange.startOf(currentSelection)
    val end = PackedRange.endOf(currentSelection)
    val selectionRequest =
        TextSelection.Request.Builder(text, start, end)
            .setDefaultLocales(selectionController.locales())
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    setIncludeTextClassification(true)
                }
            }
            .build()
    val textSelection: TextSelection = classifier.suggestSelection(selectionRequest)
    val resultSelection =
        RangePacking.pack(
            textSelection.selectionStartIndex,
            textSelection.selectionEndIndex,
        )
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && textSelection.textClassification != null) {
        val controller = selectionController.controllerRef
        // The unlock sits in finally, so a failing state write cannot leave the lock held.
        controller.lock()
        try {
            val tc = textSelection.textClassification!!
            val newState = SelectionState(text, resultSelection, tc)
            selectionController.state.value = newState
        } finally {
            controller.unlock(null)
        }
    } else {
        selectionController.classifyText(text, resultSelection, classifier)
    }
    return PackedRange(resultSelection)
}
