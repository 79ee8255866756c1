/*
 * Shows a titled list of tappable option rows with an optional cancel button. Callers supply the
 * list through setOptionsList and set dialogTitle and onCancelled, all of which onStart reads.
 * Each onStart rebuilds the rows from a copy of the list. A tap on a row or on cancel starts
 * dismissAnimation, and the dialog is dismissed and the handler called only in its callback.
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

open class MultiOptionalConfirmDialog(
    context: Context
) : BaseDialog(context) {


    class OptionItem(
        val name: String,
        val icon: Int?,
        val tag: Any,
        val onClicked: (OptionItem) -> Unit
    )

    /**
     * Assigned only in getRoot; as a lateinit property, any read before then throws.
     */
    lateinit var mViewBinding : DialogMultiOptionBinding

    var onCancelled: (() -> Unit)? = null

    var dialogTitle: String = ""


    private var optionsList: List<OptionItem> = emptyList()
    /**
     * Copy taken in onStart, so it matches the rows on screen even if setOptionsList is called
     * again.
     */
    protected var displayedOptionsList: List<OptionItem> = emptyList()

    override fun getRoot(parent: ViewGroup): View {
         mViewBinding = DialogMultiOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
         return mViewBinding.root
    }


    fun setOptionsList(optionsList: List<OptionItem>) {
        this.optionsList = optionsList
    }


    class OnOptClickListener(
        val item: OptionItem,
        val onClicked: (OptionItem) -> Unit,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            onClicked(item)
        }
    }

    override fun onStart() {
        super.onStart()

        // Cancel is shown only when a handler exists to run after dismissing.
        if (onCancelled == null) {
            mViewBinding.cancel.visibility = View.GONE
        } else {
            mViewBinding.cancel.visibility = View.VISIBLE
        }

        mViewBinding.dialogTitleTextView.text = dialogTitle

        displayedOptionsList = optionsList.toList()

        val inflater = LayoutInflater.from(context)
        // Clearing first keeps rows from piling up when onStart runs again.
        mViewBinding.listItemHolder.removeAllViews()

        for (item in displayedOptionsList) {
            val optItemView = inflater.inflate(R.layout.item_multi_option, mViewBinding.listItemHolder, false)
            val icView = optItemView.findViewById<FloatingActionButton>(R.id.icon)
            val textViewView = optItemView.findViewById<AppCompatTextView>(R.id.text)

            if (item.icon != null) {
                icView.visibility = View.VISIBLE
                icView.setImageResource(item.icon)
            } else {
                icView.visibility = View.GONE
            }
            textViewView.text = item.name
            optItemView.setOnClickListener(
                OnOptClickListener(item){
                    // Dismissing and the item callback wait for the animation to end; the callback
                    // receives the row's own item.
                    dismissAnimation {
                        dismiss()
                        item.onClicked(it)
                    }
                }
            )

            mViewBinding.listItemHolder.addView(optItemView)
        }
    }

    override fun onDialogCreated() {
        super.onDialogCreated()


        // Set once here, but onCancelled is read at tap time, so assigning it later still takes
        // effect.
        mViewBinding.cancel.setOnClickListener {
            dismissAnimation { dismiss(); onCancelled?.invoke() }
        }
    }
}
