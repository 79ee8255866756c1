/*
 * Base dialog fragment that inflates a shared frame and shows one swappable view inside its
 * content area.
 */
package lt.bratero.ratemeplease.abs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import lt.bratero.ratemeplease.R

open class AbsDialogFragment : DialogFragment() {

	/**
	 * Read only in onViewCreated to decide whether touching outside cancels the dialog, so set it
	 * before the view is created.
	 */
	var isDismissible: Boolean = false
	lateinit var contentLayout: FrameLayout

	override fun onCreateView(
			inflater: LayoutInflater, container: ViewGroup?,
			savedInstanceState: Bundle?
	): View {
		// Define the layout to be displayed
		val view = inflater.inflate(R.layout.rateme_dialog_base, container, false)

		// Remove dialog title
		dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)

		contentLayout = view.findViewById(R.id.contentLayout)
		return view
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialog!!.setCanceledOnTouchOutside(isDismissible)
	}

	/**
	 * Call only after onCreateView has set contentLayout; the previous view is removed so one
	 * child remains.
	 */
	open fun setCurrentContent(view: View) {
		contentLayout.removeAllViews()
		contentLayout.addView(view)
	}
}
