/*
 * Asks the user to confirm account deletion with a checkbox. Done calls yesClickListener and
 * dismisses only when the box is checked; otherwise the checkbox text turns to the theme's error
 * colour. Cancel just dismisses.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.android.material.color.MaterialColors
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogDeleteAccountBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class DeleteAccountDialog(context: Context) : BaseDialog(context) {
    lateinit var mapViewBinding: DialogDeleteAccountBinding
    var yesClickListener : (() -> Unit)? = null
    var mToast: Toast? = null

    override fun getRoot(parent: ViewGroup): View {
        mapViewBinding =  DialogDeleteAccountBinding.inflate(LayoutInflater.from(context), parent, false)
        return mapViewBinding.root
    }

    /**
     * Uses mapViewBinding, so getRoot must have run by the time super.onCreate returns.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mapViewBinding.confirm.setTextColor(MaterialColors.getColor(mapViewBinding.confirm, R.attr.colorOnSurface))

        mapViewBinding.doneButton.setOnClickListener {
            // Resetting to the normal colour first clears an earlier error tint on every tap.
            mapViewBinding.confirm.setTextColor(MaterialColors.getColor(mapViewBinding.confirm, R.attr.colorOnSurface))
            mToast?.cancel()

            if (mapViewBinding.confirm.isChecked) {
                yesClickListener?.invoke()
                dismiss()
            } else {
                mapViewBinding.confirm.setTextColor(MaterialColors.getColor(mapViewBinding.confirm, R.attr.colorError))
            }
        }

        mapViewBinding.cancel.setOnClickListener {
            dismiss()
        }
    }
}
