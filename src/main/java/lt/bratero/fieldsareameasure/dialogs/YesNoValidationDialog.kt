/*
 * Shows a confirmation dialog that accepts Yes only after the user ticks a checkbox. getRoot
 * inflates the binding. onStart fills the texts and resets the checkbox to unchecked on the
 * surface colour. onDialogCreated wires the buttons. Pressing Yes while the box is unticked paints
 * the checkbox with the error colour and keeps the dialog open, and ticking the box restores the
 * surface colour.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.google.android.material.color.MaterialColors

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.DialogYesNoValidationBinding
import lt.bratero.fieldsareameasure.dialogs.base.BaseDialog

class YesNoValidationDialog(context :Context) : BaseDialog(context) {

	/**
	 * Assigned only in getRoot, which must run before onStart or onDialogCreated touches it.
	 */
	lateinit var mViewBinding: DialogYesNoValidationBinding

	override fun getRoot(parent: ViewGroup): View {
		mViewBinding = DialogYesNoValidationBinding.inflate(layoutInflater, parent, false)
		return mViewBinding.root
	}

	var onNoClicked : (() -> Unit)? = null
	var onYesClicked: (() -> Unit)? = null

	var dialogTitle : String = ""
		set(value) {
			field = value
			
		}
	var dialogMessage: String = ""
		set(value) {
			field = value
			
		}
	
	var dialogYesOverride: String = ""
	var dialogNoOverride : String = ""

	override fun onStart() {
		super.onStart()
		// The title is set even when empty and is never hidden, unlike the message.
		mViewBinding.dialogTitleTextView.text = dialogTitle
		if (TextUtils.isEmpty(dialogMessage)) {
			mViewBinding.dialogMessageTextView.visibility = View.GONE
		} else {
			mViewBinding.dialogMessageTextView.visibility = View.VISIBLE
			mViewBinding.dialogMessageTextView.text = dialogMessage
		}
		mViewBinding.checkBox
			.setBackgroundColor(MaterialColors
				.getColor(mViewBinding.checkBox, R.attr.colorSurface))
		// Reset on every onStart, so a tick from an earlier showing does not carry over.
		mViewBinding.checkBox.isChecked = false
		mViewBinding.cancelTxtView.text = if (TextUtils.isEmpty(dialogNoOverride))
			context.getString(R.string.g_no_btn) else dialogNoOverride
		mViewBinding.doneButtonTxtView.text = if (TextUtils.isEmpty(dialogYesOverride))
			context.getString(R.string.g_yes_btn) else dialogYesOverride
	}

	override fun onDialogCreated() {
		super.onDialogCreated()
		with(mViewBinding) {
			// Only ticking clears the error colour; unticking leaves the background as it is.
			checkBox.setOnCheckedChangeListener { _, isChecked ->
				if (isChecked) checkBox
					.setBackgroundColor(
						MaterialColors
							.getColor(
								mViewBinding.checkBox,
								R.attr.colorSurface
							))
			}
			// No needs no tick and closes whatever state the checkbox is in.
			cancel.setOnClickListener {
				dismissAnimation {
					onNoClicked?.invoke()
					dismiss()
				}
			}
			doneButton.setOnClickListener {
				// Example: with the box unticked, Yes calls no callback, leaves the dialog open
				// and shows colorError. After ticking, the same press runs onYesClicked and
				// dismisses.
				if (checkBox.isChecked) {
					checkBox
						.setBackgroundColor(MaterialColors
							.getColor(mViewBinding
								.checkBox, R.attr.colorSurface))
					dismissAnimation {
						onYesClicked?.invoke()
						dismiss()
					}
				} else {
					checkBox.setBackgroundColor(MaterialColors
						.getColor(checkBox, R.attr.colorError))
				}
			}
		}
	}
}
