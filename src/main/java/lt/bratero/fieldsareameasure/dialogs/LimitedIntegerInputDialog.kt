/*
 * Shows a number-entry dialog that checks what the user types against an inclusive range and
 * passes an accepted value to onSelected when Done is pressed. The caller sets bounds, title,
 * message, defaultValue and onSelected before the dialog starts. getRoot inflates the binding that
 * onStart then configures, so getRoot must run first. Each edit recomputes selectedInteger, which
 * stays null while the text is unparsable or out of range. Done does nothing in that case.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogDecimalInputBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class LimitedIntegerInputDialog(context: Context) : BaseDialog(context) {
    /**
     * Both ends are inclusive: with (0, 100), 100 is accepted and 101 is rejected.
     */
    var bounds: Pair<Int, Int> = Pair(0,100)

    lateinit var mViewBinding: DialogDecimalInputBinding

    var title: String? = null
    var message: String? = null
    var defaultValue: Int? = null
    var onSelected: ((Int) -> Unit)? = null

    var selectedInteger: Int? = null

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogDecimalInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()

        mViewBinding.editText.inputType = InputType.TYPE_CLASS_NUMBER
        // The watcher is attached only after this setText, so it never sees the default text;
        // setting selectedInteger here lets Done succeed without any edit.
        defaultValue?.let {
            selectedInteger = defaultValue
            mViewBinding.editText.setText(it.toString())
        }
        mViewBinding.textInput.isExpandedHintEnabled = false

        mViewBinding.editText.hint = "(${bounds.first} - ${bounds.second})"

        mViewBinding.dialogTitleTextView.text = title ?: ""

        mViewBinding.dialogMessageTextView.visibility = if (TextUtils.isEmpty(message)) {View.GONE} else {View.VISIBLE}
        mViewBinding.dialogMessageTextView.text = message ?: ""

        mViewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // toIntOrNull gives null for empty text and for digits beyond the Int range, so ""
                // and "99999999999" both take the invalid-digits branch.
                val selectedInt = s?.toString()?.toIntOrNull()
                if (selectedInt == null) {
                    selectedInteger = null
                    mViewBinding.textInput.error = mViewBinding.textInput.context.getString(R.string.digitsInvalid)
                } else {
                    // With bounds (0, 100), typing "150" clears selectedInteger and shows the
                    // out-of-bounds error with " (0 - 100)" appended.
                    if(selectedInt > bounds.second || selectedInt < bounds.first ) {
                        selectedInteger = null
                        mViewBinding.textInput.error = context.getString(R.string.error_out_of_bounds) + " (${bounds.first} - ${bounds.second})"
                    } else {
                        selectedInteger = selectedInt
                        mViewBinding.textInput.error = null
                    }
                }
            }
        })

        mViewBinding.doneButton.setOnClickListener {
            // When the current text is invalid, Done is ignored and the dialog stays open showing
            // its error.
            if (selectedInteger != null) {
                onSelected?.invoke(selectedInteger!!)

                dismissAnimation{dismiss()}
            }
        }

    }
}
