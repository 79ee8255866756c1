/*
 * Passes the new text to textChangedListener on every change, as an empty string when null; the
 * before and after callbacks do nothing.
 */
package lt.bratero.fieldsareameasure.utils.text

import android.text.Editable
import android.text.TextWatcher

open class TextWatcherKt(
    val textChangedListener: (String) -> Unit):
    TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textChangedListener.invoke(s?.toString() ?: "")
    }
}
