/*
 * Shows a dialog with a title, an optional message, an optional cancel button and a list of named
 * options, each with an optional icon. Callers set the text, onCancelled and the options through
 * setOptionsList, and onStart copies them into the views each time it runs. getRoot creates the
 * binding, so onStart and onDialogCreated must run after it or the lateinit read throws. A tap on
 * a row or on cancel dismisses the dialog and then runs that row's or the cancel callback.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogMultiOptionBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

open class MultiOptionalDialog(context: Context) : BaseDialog(context) {

    lateinit var mViewBinding: DialogMultiOptionBinding

    var onCancelled: (() -> Unit)? = null

    var dialogTitle: String = ""

    var dialogMessage: String = ""

    private var optionsList: List<OptionItem> = emptyList()

    /**
     * icon is a drawable resource id, or null for a row with no icon; delete = true builds the row
     * from the error layout instead of the normal one.
     */
    class OptionItem(val name: String, val icon: Int?, val delete: Boolean = false, val onClicked: () -> Unit)

    fun setOptionsList(optionsList: List<OptionItem>) {
        this.optionsList = optionsList
    }

    protected var displayedOptionsList = listOf<OptionItem>()

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogMultiOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return mViewBinding.root
    }

    override fun onStart() {
        super.onStart()
        if(onCancelled==null) {
            mViewBinding.cancel.visibility = View.GONE
        } else {
            mViewBinding.cancel.visibility = View.VISIBLE
        }

        mViewBinding.dialogTitleTextView.text = dialogTitle

        // An empty message hides its view, so a dialog with only a title leaves no blank gap.
        if(dialogMessage.isNotEmpty()) {
            mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
        } else {
            mViewBinding.dialogMessageTextView.visibility = View.GONE
        }

        mViewBinding.dialogMessageTextView.text = dialogMessage

        // Copying the options and clearing the holder means a second onStart replaces the rows
        // instead of duplicating them.
        displayedOptionsList = optionsList.toList()

        val inflater = LayoutInflater.from(context)
        mViewBinding.listItemHolder.removeAllViews()
        displayedOptionsList.forEach { item ->
            val view = inflater.inflate(if(!item.delete) R.layout.item_multi_option else R.layout.item_multi_option_error, mViewBinding.listItemHolder, false)
            val icon = view.findViewById<FloatingActionButton>(R.id.icon)
            val name = view.findViewById<AppCompatTextView>(R.id.text)
            // For example, an item with icon = null gets a GONE icon view, while a non-null id
            // makes the view visible and loads that image.
            item.icon?.let { img ->
                icon.visibility = View.VISIBLE
                icon.setImageResource(img)
            } ?: kotlin.run {
                icon.visibility = View.GONE
            }
            name.text = item.name
            view.setOnClickListener {
                // dismiss() runs before onClicked, both inside the dismissAnimation callback.
                dismissAnimation {
                    dismiss()
                    item.onClicked()
                }
            }
            mViewBinding.listItemHolder.addView(view)
        }
    }

    override fun onDialogCreated() {
        super.onDialogCreated()
        // The cancel listener is set once here, while onStart decides whether the button is
        // visible.
        mViewBinding.cancel.setOnClickListener {
            dismissAnimation {
                dismiss()
                onCancelled?.invoke()
            }
        }
    }
}
