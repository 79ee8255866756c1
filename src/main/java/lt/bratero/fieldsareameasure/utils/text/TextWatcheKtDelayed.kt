/*
 * Debounces text changes: each change stores the latest text and reposts one shared Runnable on
 * the handler, so the listener runs once, delay milliseconds after the last change, with that
 * text.
 */
package lt.bratero.fieldsareameasure.utils.text

import android.os.Handler
import android.text.Editable
import android.text.TextWatcher

open class TextWatcheKtDelayed(
    val delay: Long,
    val handler: Handler,
    val textChangedListener: (String) -> Unit):
    TextWatcher {
    var pendingString = ""

    val listenerInvoker = Runnable {
        textChangedListener.invoke(pendingString)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        pendingString = s?.toString() ?: ""
        // Cancelling the earlier post restarts the wait on every change.
        handler.removeCallbacks(listenerInvoker)
        handler.postDelayed(listenerInvoker, delay)
    }

}
