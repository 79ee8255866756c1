/*
 * Zero-argument function that hands its clipboard manager, text and state to
 * MeasureSelectedState.copyText each time it is invoked.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.ClipboardManager

class CopyTextFunction(
    private val manager: ClipboardManager,
    private val text: String,
    private val state: MeasureSelectedState
) : () -> Unit {
    override fun invoke() {
        return MeasureSelectedState.copyText(manager, text, state)
    }
}
