/*
 * Sets an EditText's text without notifying the listed watchers by detaching them around setText;
 * watchers not in the list still fire.
 */
package lt.bratero.fieldsareameasure.utils.text

import android.text.TextWatcher
import android.widget.EditText

fun EditText.changeTextSilent(textChangeListeners: List<TextWatcher> = listOf(),
                              newString: String) {
    textChangeListeners.forEach {
        this.removeTextChangedListener(it)
    }
    this.setText(newString)
    textChangeListeners.forEach {
        this.addTextChangedListener(it)
    }
}
