/*
 * Configures a MultiOptionalDialog with three fixed options whose clicks are forwarded to lambdas
 * set by the caller, each skipped if left null.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import lt.bratero.fieldsareameasure.R

class GPSReceiverDialog(context: Context) : MultiOptionalDialog(context) {
    var onDeleteClick: (() -> Unit)? = null
    var onConnect: (() -> Unit)? = null
    var onGpsReceiverSettingsClicked: ((usingBluetooth: Boolean) -> Unit)? = null

    /**
     * Passed to onGpsReceiverSettingsClicked when the settings option is clicked; it is read at
     * click time, so changing it after the dialog is created still takes effect.
     */
    var isBluetooth: Boolean = true

    override fun onDialogCreated() {
        super.onDialogCreated()
        val items = ArrayList<OptionItem>()
        items.add(OptionItem(context.getString(R.string.connect), null, onClicked = {
            onConnect?.invoke()
        }))
        items.add(OptionItem(context.getString(R.string.drawer_settings), null, onClicked = {
            onGpsReceiverSettingsClicked?.invoke(isBluetooth)
        }))
        // Only this option is built with delete = true.
        items.add(OptionItem(context.getString(R.string.g_forget_btn), null, onClicked = {
            onDeleteClick?.invoke()
        }, delete = true))
        setOptionsList(items)
    }

    override fun onStart() {
        super.onStart()
    }
}
