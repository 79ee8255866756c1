/*
 * A simple dialog with a title, an optional message and one button. The caller sets the title,
 * message, button text and callback before showing it, and onStart copies them into the views.
 * Tapping the button plays the dismiss animation, then runs the callback, then closes the dialog.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogMessageBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class MessageDialog(context: Context) : BaseDialog(context) {

    lateinit var mViewBinding: DialogMessageBinding

    var onOkClicked: (() -> Unit)? = null
    var dialogTitle: String = ""
    var dialogMessage: String = ""
    var dialogDoneOverride: String = ""


    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        mViewBinding.dialogTitleTextView.text = dialogTitle
        // An empty message hides the message view completely, so no blank space is left.
        if (TextUtils.isEmpty(dialogMessage)) {
            mViewBinding.dialogMessageTextView.visibility = View.GONE
        } else {
            mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
            mViewBinding.dialogMessageTextView.text = dialogMessage
        }
        // An empty override falls back to the standard OK button text.
        mViewBinding.doneButtonTxtView.text = if (TextUtils.isEmpty(dialogDoneOverride)) context.getString(R.string.g_ok_btn) else dialogDoneOverride
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        // mViewBinding must already be set by getRoot, or this call throws because the binding is
        // lateinit.
        mViewBinding.doneButton.setOnClickListener {
            dismissAnimation {
                onOkClicked?.invoke()
                dismiss()
            }
        }
    }
}
