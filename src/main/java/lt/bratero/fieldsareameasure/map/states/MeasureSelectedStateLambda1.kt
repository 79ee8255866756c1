/*
 * Invoking it calls copyToClipboard on the held state with the held clipboard manager and text,
 * returning that result.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.ClipboardManager

class MeasureSelectedStateLambda1(
    val manager: ClipboardManager,
    val text: String,
    val state: MeasureSelectedState
) : () -> Any? {
    override fun invoke(): Any? = state.copyToClipboard(manager, text)
}
