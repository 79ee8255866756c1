/*
 * Shows a dialog with a title, an optional cancel button and a vertical list of option views,
 * where subclasses build each row in inflateItem. Callers set dialogTitle, onCancelled and the
 * options before the dialog starts, and onStart copies them into the views. getRoot creates the
 * binding, so onStart and onDialogCreated must run after it or the lateinit read throws.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lt.bratero.fieldsareameasure.databinding.DialogMultiOptionBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

abstract class MultiOptionalCustomizableDialog<T: MultiOptionalCustomizableDialog.OptionItem>(context: Context) : BaseDialog(context) {

    lateinit var mViewBinding: DialogMultiOptionBinding

    var onCancelled: (() -> Unit)? = null

    var dialogTitle: String = ""

    private var optionsList: List<T> = emptyList()

    open class OptionItem (val onClicked: () -> Unit)

    fun setOptionsList(optionsList: List<T>) {
        this.optionsList = optionsList
    }

    protected var displayedOptionsList  = listOf<T>()

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogMultiOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The cancel button is visible only while an onCancelled callback is set.
        if(onCancelled==null) {
            mViewBinding.cancel.visibility = View.GONE
        } else {
            mViewBinding.cancel.visibility = View.VISIBLE
        }

        mViewBinding.dialogTitleTextView.text = dialogTitle

        // Copying the options and clearing the holder first means each onStart rebuilds the rows
        // instead of adding a second set beside the old ones.
        displayedOptionsList = optionsList.toList()

        val inflater = LayoutInflater.from(context)
        mViewBinding.listItemHolder.removeAllViews()
        displayedOptionsList.forEach { item ->
            val view = inflateItem(inflater, item, mViewBinding.listItemHolder)
            view.setOnClickListener {
                // The click runs dismiss() and then onClicked, both inside the dismissAnimation
                // callback.
                dismissAnimation {
                    dismiss()
                    item.onClicked()
                }
            }
            mViewBinding.listItemHolder.addView(view)
        }
    }

    abstract fun inflateItem(inflater: LayoutInflater, option: T, parent: ViewGroup) : View

    /**
     * The cancel listener is wired once here, while its visibility is updated in onStart.
     */
    override fun onDialogCreated() {
        super.onDialogCreated()
        mViewBinding.cancel.setOnClickListener {
            dismissAnimation {
                dismiss()
                onCancelled?.invoke()
            }
        }
    }
}
