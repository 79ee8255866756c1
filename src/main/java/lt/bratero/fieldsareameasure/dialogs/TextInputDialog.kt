/*
 * Shows a dialog with a title, an optional subtitle and one text field, and reports the entered
 * text through onTextSelected or a cancel through cancelListener. The caller sets the title,
 * subtitle and listeners before the dialog is created, because onDialogCreated copies them into
 * the views only once. getRoot inflates the binding that every later step reads, so it must run
 * before onDialogCreated or the lateinit access throws.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogTextInputBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class TextInputDialog(context: Context) : BaseDialog(context) {

    var dialogTitle: String = ""
    var dialogSubtitle: String = ""

    lateinit var mViewBinding: DialogTextInputBinding

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogTextInputBinding.inflate(layoutInflater, parent, false)
        return mViewBinding.root
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        // From API 30 the window lets insets adjust the content. Older versions resize the window
        // instead, so the on-screen keyboard does not cover the text field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window!!.setDecorFitsSystemWindows(true)
        } else {
            @Suppress("DEPRECATION")
            window!!.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            )
        }

        // The safe calls allow layouts that have no subtitle or title view. An empty subtitle
        // hides its row entirely.
        mViewBinding.subTitle?.text = dialogSubtitle
        mViewBinding.subTitle?.visibility = if (TextUtils.isEmpty(dialogSubtitle)) View.GONE else View.VISIBLE
        mViewBinding.title?.text = dialogTitle
        
        mViewBinding.yes.setOnClickListener {

            val textInput = mViewBinding.textInputEditText.text.toString()
            // Only an empty field is rejected: the error stays on the layout and the dialog
            // remains open. Whitespace-only input such as "  " passes this check.
            if (textInput.length == 0) {
                mViewBinding.textInputLayout.error = context.getString(R.string.please_enter)
                return@setOnClickListener
            }

            // The callback receives the text before the dismiss animation starts.
            onTextSelected?.invoke(textInput)
            dismissAnimation { dismiss() }
        }

        mViewBinding.cancel.setOnClickListener {
            cancelListener?.invoke()
            dismissAnimation { dismiss() }
        }
    }

    var cancelListener: (() -> Unit)? = null
    var onTextSelected: ((value: String) -> Unit)? = null
    var dissmissListener: (() -> Unit)? = null

}
