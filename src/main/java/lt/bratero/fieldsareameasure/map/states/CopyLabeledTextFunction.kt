/*
 * Zero-argument function that hands its clipboard manager, label, text and state to
 * MeasureSelectedState.copyLabeledText each time it is invoked.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.ClipboardManager

class CopyLabeledTextFunction(
    private val manager: ClipboardManager,
    private val label: String,
    private val text: String,
    private val state: MeasureSelectedState
) : () -> Unit {
    override fun invoke() {
        return MeasureSelectedState.copyLabeledText(manager, label, text, state)
    }
}
