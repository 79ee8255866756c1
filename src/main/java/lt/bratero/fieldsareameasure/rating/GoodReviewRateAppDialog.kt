/*
 * Shows a two-button dialog inside BaseDialog that cannot be closed by touching outside it. Each
 * button plays the dismiss animation, then calls its own callback before dismiss. Cancel leads to
 * onNoThanksClicked, and done leads to onPlayStoreClicked. The listeners use mViewBinding, so
 * getRoot must have set it first.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.Context
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.databinding.DialogRateAppStatePlaystoreBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class GoodReviewRateAppDialog(context: Context) : BaseDialog(context) {
    /**
     * Both callbacks are optional, and when one is null its button only animates and dismisses.
     */
    var onNoThanksClicked: (() -> Unit)? = null
    var onPlayStoreClicked: (() -> Unit)? = null

    lateinit var mViewBinding: DialogRateAppStatePlaystoreBinding

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogRateAppStatePlaystoreBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }




    override fun onStart() {
        setCanceledOnTouchOutside(false)
        dismissOnTouchOutside = false
        super.onStart()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.cancel.setOnClickListener {
            dismissAnimation {
                onNoThanksClicked?.invoke()
                dismiss()
            }
        }

        mViewBinding.doneButton.setOnClickListener {
            dismissAnimation {
                onPlayStoreClicked?.invoke()
                dismiss()
            }
        }
    }
}
