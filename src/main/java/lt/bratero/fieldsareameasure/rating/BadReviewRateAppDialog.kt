/*
 * Shows a feedback form with a comment field and an e-mail field inside a BaseDialog, and it
 * cannot be closed by touching outside it. The done button clears old field errors and runs
 * onSendClicked. Only if that passes does it play the dismiss animation, then hand the comment and
 * e-mail text to onSend and dismiss. Cancel plays the same animation, calls onCancel and
 * dismisses. The listeners read mViewBinding, so getRoot must have set it before onDialogCreated
 * runs.
 */
package lt.bratero.fieldsareameasure.rating

import android.content.Context
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogRateAppStateFeedbackBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class BadReviewRateAppDialog(context: Context) : BaseDialog(context) {
    /**
     * The comment text is passed first and the e-mail second, and either may be empty because only
     * the comment's length and the e-mail's format are checked.
     */
    var onSend: ((String, String) -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    lateinit var mViewBinding: DialogRateAppStateFeedbackBinding

    override fun getRoot(parent: ViewGroup): View {

        mViewBinding = DialogRateAppStateFeedbackBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }


    override fun onStart() {
        // Touch-outside closing is turned off both on the platform dialog and through BaseDialog's
        // own flag before super.onStart runs.
        setCanceledOnTouchOutside(false)
        dismissOnTouchOutside = false
        super.onStart()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.cancel.setOnClickListener {
            dismissAnimation {
                onCancel?.invoke()
                dismiss()
            }
        }

        mViewBinding.doneButton.setOnClickListener {
            // Errors from an earlier failed attempt are cleared so a corrected field no longer
            // shows a stale message.
            mViewBinding.titleInputEditText.error = null
            mViewBinding.emailInputEditText.error = null

            if(onSendClicked()) {
                dismissAnimation {
                    onSend?.invoke(
                        mViewBinding.titleInputEditText.text.toString(),
                        mViewBinding.emailInputEditText.text.toString()
                    )
                    dismiss()
                }
            }

        }
    }

    /**
     * The comment is checked before the e-mail, and the check stops at the first failure. For
     * example, a 2001-character comment with a malformed address shows only the comment error.
     */
    fun onSendClicked(): Boolean {
        val commentText = mViewBinding.titleInputEditText.text.toString()
        // A comment of exactly 2000 characters still passes.
        if(commentText.length > 2000) {
            mViewBinding.titleInputEditText.error = context.getString(R.string.stringLengthTooLong)
            return false
        }

        val emailAddress = mViewBinding.emailInputEditText.text.toString()
        if(!validateEmail(emailAddress)) {
            mViewBinding.emailInputEditText.error = context.getString(R.string.emailAddressInvalidFormat)
            return false
        }

        return true
    }

    // An empty address is allowed, since the e-mail field is optional
    fun validateEmail(email: String): Boolean {
        return when (TextUtils.isEmpty(email)) {
            true -> true
            false -> Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}
