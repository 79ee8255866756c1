/*
 * Builds a base dialog from a shared layout and keeps a content frame that subclasses fill with
 * one view at a time. The title bar is hidden and the window spans full width with height fitting
 * its content. Outside-touch cancel is turned off in onCreateView, then set from isDismissible
 * once the view exists.
 */
package com.aldeto.feedme.abs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment

import com.aldeto.feedme.R

open class AbsDialogFragment : DialogFragment() {
    lateinit var contentLayout:FrameLayout
    /**
     * Read only in onViewCreated, so it must be set before the view is created to take effect.
     */
    var isDismissible:Boolean = false

    /**
     * contentLayout is a lateinit assigned in onCreateView, so calling this earlier throws.
     */
    open fun setCurrentContent(view:View){
        contentLayout.removeAllViews()
        contentLayout.addView(view)
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val v:View = inflater.inflate(R.layout.feedme_dialog_base,container,false)
        // A window feature has to be requested before the window's content is set.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCanceledOnTouchOutside(false)
        contentLayout = v.findViewById(R.id.contentLayout)
        return v
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Sizes the dialog's window to full width and content height each time the fragment
        // starts.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog!!.setCanceledOnTouchOutside(isDismissible)
    }



}
