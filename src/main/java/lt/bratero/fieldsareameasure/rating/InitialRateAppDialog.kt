/*
 * Shows a rating-bar dialog that stays open until the user touches in a nonzero rating. After the
 * dismiss animation it passes that rating to onRated, then dismisses.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.databinding.DialogRateAppStateRateBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class InitialRateAppDialog(context: Context) : BaseDialog(context) {
    var counterShown: Int = 1

    var onRated: ((Float) -> Unit)? = null

    lateinit var dialogRateAppStateRateBinding: DialogRateAppStateRateBinding

    override fun getRoot(parent: ViewGroup): View {

        // Inflation uses the parent view's context rather than the dialog's layoutInflater.
        dialogRateAppStateRateBinding = DialogRateAppStateRateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return dialogRateAppStateRateBinding.root
    }

    override fun onStart() {
        setCanceledOnTouchOutside(false)
        dismissOnTouchOutside = false
        super.onStart()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        // Only a positive rating given by the user closes the dialog
        dialogRateAppStateRateBinding.ratingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser && rating > 0f) {
                this.dismissAnimation {
                    onRated?.invoke(rating)
                    dismiss()
                }
            }
        }
    }
}
