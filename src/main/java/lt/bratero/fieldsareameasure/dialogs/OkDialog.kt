/*
 * Shows a one-button confirmation dialog by reusing the yes/no layout and hiding its cancel view.
 * onStart copies dialogTitle, dialogMessage and dialogOkOverride into the views, so set them
 * before the dialog starts. Tapping OK runs the dismiss animation, then onOkClicked, then dismiss.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogYesNoBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

/**
 * Single OK button confirmation dialog
 */
class OkDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned only in getRoot. onStart and onDialogCreated both read it, so reading it before
     * getRoot has run throws.
     */
    lateinit var mViewBinding: DialogYesNoBinding

    var onOkClicked: (() -> Unit)? = null
    var dialogTitle: String = ""
    var dialogMessage: String = ""
    var dialogOkOverride: String = ""

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogYesNoBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        mViewBinding.dialogTitleTextView.text = dialogTitle
        // An empty message hides the message view instead of leaving an empty text line.
        if (TextUtils.isEmpty(dialogMessage)) {
            mViewBinding.dialogMessageTextView.visibility = View.GONE
        } else {
            mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
            mViewBinding.dialogMessageTextView.text = dialogMessage
        }
        mViewBinding.cancel.visibility = View.GONE
        // An empty override falls back to the shared OK string.
        mViewBinding.doneButtonTxtView.text = if (TextUtils.isEmpty(dialogOkOverride)) context.getString(R.string.g_ok_btn) else dialogOkOverride
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        mViewBinding.doneButton.setOnClickListener {
            // onOkClicked and dismiss both run inside the block handed to dismissAnimation, with
            // the callback first.
            dismissAnimation {
                onOkClicked?.invoke()
                dismiss()
            }
        }
    }

}
