/*
 * Shows a yes/no dialog with a title, an optional message and button labels that fall back to
 * string resources when left empty. getRoot inflates the binding, and onStart and onDialogCreated
 * both read it, so getRoot must run before either. onStart copies the text fields into the views,
 * and updateMessage can change the message later. Each button plays the dismiss animation, runs
 * its callback and then dismisses.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogProgressBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class ProgressDialog(context: Context) : BaseDialog(context) {
    /**
     * This is set only in getRoot, and reading it earlier throws, which is why updateMessage
     * checks isInitialized.
     */
    lateinit var mViewBinding: DialogProgressBinding

    var onNoClicked:(()->Unit)? = null
    var onYesClicked:(()->Unit)? = null

    var dialogTitle: String = ""
    var dialogMessage: String = ""
    /**
     * When this is empty, onStart shows the g_yes_btn string instead; dialogNoOverride works the
     * same way with g_no_btn.
     */
    var dialogYesOverride: String = ""
    var dialogNoOverride: String = ""

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogProgressBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()

        mViewBinding.dialogTitleTextView.text = dialogTitle
        // An empty message sets the view to GONE, so no blank line is left under the title.
        if (TextUtils.isEmpty(dialogMessage)) {
            mViewBinding.dialogMessageTextView.visibility = View.GONE
        } else {
            mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
            mViewBinding.dialogMessageTextView.text = dialogMessage
        }
        mViewBinding.cancelTxtView.text = if (TextUtils.isEmpty(dialogNoOverride)) context.getString(
            R.string.g_no_btn) else dialogNoOverride
        mViewBinding.doneButtonTxtView.text = if (TextUtils.isEmpty(dialogYesOverride)) context.getString(
            R.string.g_yes_btn) else dialogYesOverride
    }
    fun updateMessage(messageDialog: String){
        dialogMessage = messageDialog
        // This lets the message be set before the view exists; the stored value is then applied in
        // onStart.
        if (::mViewBinding.isInitialized) {
            if (TextUtils.isEmpty(messageDialog)) {
                mViewBinding.dialogMessageTextView.visibility = View.GONE
            } else {
                mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
                mViewBinding.dialogMessageTextView.text = dialogMessage
            }
        }
    }
    override fun onDialogCreated(){
        super.onDialogCreated()
        mViewBinding.cancel.setOnClickListener {
            // The callback runs only when the animation finishes, and before dismiss is called.
            dismissAnimation {
                onNoClicked?.invoke()
                dismiss()
            }
        }
        mViewBinding.doneButton.setOnClickListener {
            dismissAnimation {
                onYesClicked?.invoke()
                dismiss()
            }
        }
        // An enabled callback with an empty body takes in back presses, so only the two buttons
        // close the dialog.
        onBackPressedDispatcher.addCallback(object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                //do nothing
            }
        })
    }
}
