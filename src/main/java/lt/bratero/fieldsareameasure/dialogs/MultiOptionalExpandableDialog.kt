/*
 * Builds a dialog that lists main options. Each option either acts at once or opens an inline list
 * of sub-options, and only one list is open at a time. Callers set dialogTitle, dialogMessage,
 * onCancelled and setOptionsList before the dialog starts, because onStart rebuilds every row from
 * those values. Each main row's binding is kept in allExpandableBindings, which expandView and
 * collapseView walk to hide all sub-lists. Picking a leaf option plays the dismiss animation,
 * dismisses the dialog, and then calls that option's callback.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import kotlin.Pair
import lt.bratero.fieldsareameasure.databinding.DialogMultiOptionBinding
import lt.bratero.fieldsareameasure.databinding.ItemMultiOptionExpandableBinding
import lt.bratero.fieldsareameasure.databinding.ItemMultiSubOptionBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

/**
 * Dialog that shows a list of options, each of which may expand into a list of sub-options.
 */
class MultiOptionalExpandableDialog(context: Context) : BaseDialog(context) {

    /**
     * Assigned in getRoot; reading it before getRoot runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewBinding: DialogMultiOptionBinding

    /**
     * icon is a drawable resource id, and null hides the icon view. A main item that has
     * sub-options never calls its own onClicked; tapping it only toggles its sub-list.
     */
    class OptionItem(val name: String, val icon: Int?,val onClicked: () -> Unit)

    /**
     * If this is null when onStart runs, the cancel button is hidden.
     */
    var onCancelled: (() -> Unit)? = null

    var dialogTitle: String = ""
    var dialogMessage: String = ""

    /**
     * Each pair holds a main option and its sub-options. An empty sub-list makes the main option a
     * leaf that acts directly.
     */
    private var optionsList: List<Pair<OptionItem, List<OptionItem>>> = emptyList()
    /**
     * Copied from optionsList on every onStart, so the rows shown match the list as it was at that
     * moment.
     */
    protected var displayedOptionsList: List<Pair<OptionItem, List<OptionItem>>> = emptyList()

    /**
     * Holds one binding per main row, in display order. It is refilled on each onStart and emptied
     * on onStop.
     */
    private val allExpandableBindings = arrayListOf<ItemMultiOptionExpandableBinding>()

    override fun getRoot(parent: ViewGroup): View {
        mViewBinding = DialogMultiOptionBinding.inflate(LayoutInflater.from(context), parent, false)
        return mViewBinding.root
    }

    fun setOptionsList(optionsList: List<Pair<OptionItem, List<OptionItem>>>) {
        this.optionsList = optionsList
    }

    override fun onStart() {
        super.onStart()
        // The old rows are removed below, so their bindings must not stay in the list that expand
        // and collapse walk.
        allExpandableBindings.clear()

        if (onCancelled == null) {
            mViewBinding.cancel.visibility = View.GONE
        } else {
            mViewBinding.cancel.visibility = View.VISIBLE
        }

        mViewBinding.dialogTitleTextView.text = this.dialogTitle

        // TextUtils.isEmpty hides the message view for an empty string.
        mViewBinding.dialogMessageTextView.visibility =
                if (TextUtils.isEmpty(this.dialogMessage)) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

        mViewBinding.dialogMessageTextView.text = this.dialogMessage

        displayedOptionsList = optionsList.toList()

        val inflater = LayoutInflater.from(context)

        // Without this, showing the dialog again would add a second copy of every row.
        mViewBinding.listItemHolder.removeAllViews()

        for (mainItem in displayedOptionsList) {
            val mainItemBinding = ItemMultiOptionExpandableBinding.inflate(
                inflater,
                mViewBinding.listItemHolder,
                false
            )

            if (mainItem.first.icon != null) {
                mainItemBinding.icon.visibility = View.VISIBLE
                mainItemBinding.icon.setImageResource(mainItem.first.icon!!)
            } else {
                mainItemBinding.icon.visibility = View.GONE
            }

            mainItemBinding.text.text = mainItem.first.name

            // Sub-rows go into this row's extraOptions container. Tapping one dismisses the dialog
            // and runs only that sub-option's callback.
            mainItem.second.forEachIndexed { _, subItem ->
                val subItemBinding = ItemMultiSubOptionBinding.inflate(
                    inflater,
                    mainItemBinding.extraOptions,
                    false
                )
                if (subItem.icon != null) {
                    subItemBinding.icon.visibility = View.VISIBLE
                    subItemBinding.icon.setImageResource(subItem.icon)
                } else {
                    subItemBinding.icon.visibility = View.GONE
                }
                subItemBinding.text.text = subItem.name
                subItemBinding.root.setOnClickListener {
                    dismissAnimation {
                        dismiss()
                        subItem.onClicked()
                    }
                }
                mainItemBinding.extraOptions.addView(subItemBinding.root)
            }

            // At first, hide all extra menus.
            mainItemBinding.extraOptions.visibility = View.GONE

            // Set button click to expand or what ever want to do with it
            if (mainItem.second.isNotEmpty()) {
                // Toggles the row's list. Example with rows A and B: if A is open, tapping B hides
                // A and shows B; tapping B again hides all lists.
                mainItemBinding.mainItem.setOnClickListener {
                    // Hide others
                    val dialogCardView = dialogCard as ViewGroup

                    if (mainItemBinding.extraOptions.visibility == View.VISIBLE) {
                        this.collapseView(dialogCardView, mainItemBinding.extraOptions)
                        return@setOnClickListener
                    }
                    // Show the one that touched
                    this.expandView(dialogCardView, mainItemBinding.extraOptions)
                }
            } else {
                mainItemBinding.mainItem.setOnClickListener {
                    dismissAnimation {
                        dismiss()
                        mainItem.first.onClicked()
                    }
                }
            }

            this.allExpandableBindings.add(mainItemBinding)

            mViewBinding.listItemHolder.addView(mainItemBinding.root)
        }
    }

    override fun onStop() {
        super.onStop()
        allExpandableBindings.clear()
    }

    override fun onDialogCreated() {
        super.onDialogCreated()

        // Set once when the dialog is created. onCancelled is read when the button is clicked, not
        // when the listener is set.
        mViewBinding.cancel.setOnClickListener {
            dismissAnimation {
                dismiss()
                onCancelled?.invoke()
            }
        }
    }

    fun expandView(rootRef: ViewGroup, targetView: View) {
        val transition: Transition = AutoTransition()
        transition.duration = 150
        // Must run before the visibility changes so the transition records the starting layout;
        // the change then animates over 150 ms.
        TransitionManager.beginDelayedTransition(rootRef, transition)

        allExpandableBindings.forEachIndexed { _, v ->
            v.extraOptions.visibility = View.GONE
        }

        targetView.visibility = View.VISIBLE
    }

    fun collapseView(rootRef: ViewGroup, targetView: View) {
        val transition: Transition = AutoTransition()
        transition.duration = 150
        TransitionManager.beginDelayedTransition(rootRef, transition)

        // targetView is not used here. Every sub-list is hidden, which collapses the open one,
        // since at most one can be open.
        allExpandableBindings.forEachIndexed { _, v ->
            v.extraOptions.visibility = View.GONE
        }
    }
}
