/*
 * Shows a determinate progress dialog with a title, an optional message and two buttons whose
 * labels fall back to the shared yes/no strings. Callers set the text fields and callbacks before
 * the dialog starts, because onStart copies them into the views. Progress can be assigned at any
 * time but reaches the indicator only once the binding exists. Each button runs the closing
 * animation, then its callback, then dismisses, while back presses are ignored.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogProgressDeterminateBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class CountedProgressDialog(context: Context) : BaseDialog(context) {
    lateinit var mViewBinding: DialogProgressDeterminateBinding
    var dialogTitle: String = ""
    var dialogMessage: String = ""
    var dialogYesOverride = ""
    var dialogNoOverride = ""
    var onYesClicked: (() -> Unit)? = null
    var onNoClicked: (() -> Unit)? = null
    /**
     * Treated as a percentage because the indicator's max is forced to 100. A value set before
     * getRoot has built the binding is stored but not drawn until the next assignment.
     */
    var progress: Int = 0
        set(value) {
            field = value
            if (::mViewBinding.isInitialized) {
                // Posting queues the update on the indicator's own message queue, so the setter
                // can be called from a worker thread. The captured value is used, not the field,
                // so each post draws the value it was given.
                mViewBinding.progressIndicator.post {
                    mViewBinding.progressIndicator.max = 100
                    mViewBinding.progressIndicator.progress = value
                }
            }
        }

    public override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogProgressDeterminateBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()

        mViewBinding.dialogTitleTextView.text = dialogTitle
        if (TextUtils.isEmpty(dialogMessage)) {
            mViewBinding.dialogMessageTextView.visibility = View.GONE
        } else {
            mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
            mViewBinding.dialogMessageTextView.text = dialogMessage
        }
        // An empty override, the default, falls back to the string resource, and so does the yes
        // label below.
        mViewBinding.cancelTxtView.text = if (TextUtils.isEmpty(dialogNoOverride)) context.getString(R.string.g_no_btn) else dialogNoOverride
        mViewBinding.doneButtonTxtView.text = if (TextUtils.isEmpty(dialogYesOverride)) context.getString(R.string.g_yes_btn) else dialogYesOverride
    }

    override fun show() {
        super.show()
        // Reset after super.show so a reused dialog does not start from the previous run's value.
        progress = 0
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        mViewBinding.cancel.setOnClickListener {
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

        // Swallow back presses so the dialog can only be closed via its buttons
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                return
            }
        })
    }
}
