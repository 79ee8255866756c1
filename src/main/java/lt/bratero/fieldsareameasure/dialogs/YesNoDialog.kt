/*
 * Shows a confirmation dialog with an optional title, an optional message and two buttons. getRoot
 * inflates the binding. onStart copies the text properties into the views. onDialogCreated wires
 * each button to call its callback and then dismiss, both inside the block given to
 * dismissAnimation.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogYesNoBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class YesNoDialog(context :Context) : BaseDialog(context) {

	/**
	 * Assigned only in getRoot. onStart and onDialogCreated both read it, so getRoot must have run
	 * before them, or the access throws.
	 */
	lateinit var mViewBinding: DialogYesNoBinding

	override fun getRoot(parent: ViewGroup): View {
		mViewBinding = DialogYesNoBinding.inflate(layoutInflater, parent, false)
		return mViewBinding.root
	}

	/**
	 * Either callback may stay null; its button then only dismisses the dialog.
	 */
	var onNoClicked : (() -> Unit)? = null
	var onYesClicked: (() -> Unit)? = null

	/**
	 * The setters only store the value. The text reaches the views only when onStart runs.
	 */
	var dialogTitle : String = ""
		set(value) {
			field = value
			
		}
	var dialogMessage: String = ""
		set(value) {
			field = value
			
		}
	
	/**
	 * Empty means the g_yes_btn or g_no_btn string resource is shown; any non-empty text replaces
	 * it.
	 */
	var dialogYesOverride: String = ""
	var dialogNoOverride : String = ""

	override fun onStart() {
		super.onStart()
		// An empty title hides its view with GONE, so it takes no space; the message below follows
		// the same rule.
		if (TextUtils.isEmpty(dialogTitle)) {
			mViewBinding.dialogTitleTextView.visibility = View.GONE
		} else {
			mViewBinding.dialogTitleTextView.visibility = View.VISIBLE
			mViewBinding.dialogTitleTextView.text = dialogTitle
		}
		if (TextUtils.isEmpty(dialogMessage)) {
			mViewBinding.dialogMessageTextView.visibility = View.GONE
		} else {
			mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
			mViewBinding.dialogMessageTextView.text = dialogMessage
		}
		mViewBinding.cancelTxtView.text = if (TextUtils.isEmpty(dialogNoOverride)) context.getString(R.string.g_no_btn) else dialogNoOverride
		mViewBinding.doneButtonTxtView.text = if (TextUtils.isEmpty(dialogYesOverride)) context.getString(R.string.g_yes_btn) else dialogYesOverride
	}

	override fun onDialogCreated() {
		super.onDialogCreated()
		with(mViewBinding) {
			cancel.setOnClickListener {
				dismissAnimation {
					onNoClicked?.invoke()
					dismiss()
				}
			}
			doneButton.setOnClickListener {
				dismissAnimation {
					onYesClicked?.invoke()
					dismiss()
				}
			}
		}
	}
}
