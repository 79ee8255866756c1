/*
 * Shows a dialog that offers actions on a Facebook page: send a message, share the page, or skip.
 * onViewCreated builds a FacebookProcessor from the host activity, then builds a FacebookView,
 * fills in the page name and wires the buttons. Each button, and a cancel, reports a REACTION to
 * RateMePlsKotlin.S.parentInterface when one is set. Activity results are forwarded to the
 * processor, so they must not arrive before onViewCreated has run.
 */
package lt.bratero.ratemeplease

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import lt.bratero.ratemeplease.abs.AbsDialogFragment
import lt.bratero.ratemeplease.social.FacebookProcessor
import lt.bratero.ratemeplease.views.FacebookView

/**
 * Silences the lint check against fragments with a non-default primary constructor.
 */
@SuppressLint("ValidFragment")
class FacebookDialogFragment(val pageId: String, val messageText: String, val shareDescription:String, val pageName: String): AbsDialogFragment() {
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var facebookProcessor: FacebookProcessor
    enum class REACTION {
        DISMISS,
        SKIP_BUTTON,
        LIKE_BUTTON,
        SHARE_BUTTON,
        MESSAGE_BUTTON
    }
    /**
     * No-arg constructor for framework instantiation; the page id, texts and name are then all
     * empty strings.
     */
    constructor() : this("", "", "","")

    init {
        isDismissible = true
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to the processor, which needs it to finish the flows it started.
        facebookProcessor.onActivityResult(requestCode, resultCode, data)
    }
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

    // Runs only when the dialog is cancelled, not on dismiss(), so the skip button does not also
    // report DISMISS; getActivity()!! throws if the fragment is detached.
    RateMePlsKotlin.S.parentInterface?.onFacebookReaction(getActivity()!!, REACTION.DISMISS, null)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        facebookProcessor = FacebookProcessor(activity!!)
        val lContext = requireContext()
        val inflatedView = FacebookView(lContext)
        inflatedView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        inflatedView.findViewById<TextView>(R.id.pageTitle)
                .text = pageName

        // The follow button sends messageText and is reported as MESSAGE_BUTTON.
        inflatedView.findViewById<LinearLayout>(R.id.followButton).setOnClickListener {
            facebookProcessor.sendMessage(messageText)
        RateMePlsKotlin.S.parentInterface?.onFacebookReaction(getActivity()!!, REACTION.MESSAGE_BUTTON, null)
        }
        inflatedView.findViewById<LinearLayout>(R.id.shareButton).setOnClickListener {
            // Passes null as the third argument.
            facebookProcessor.showShareDialog(pageId, pageName, null, shareDescription)
            RateMePlsKotlin.S.parentInterface?.onFacebookReaction(getActivity()!!, REACTION.SHARE_BUTTON, null)
        }
        inflatedView.findViewById<Button>(R.id.skipButton).setOnClickListener {
            // The reaction is reported before dismiss() while the activity is still attached,
            // because getActivity()!! would throw after detach.
            RateMePlsKotlin.S.parentInterface?.onFacebookReaction(getActivity()!!, REACTION.SKIP_BUTTON, null)
            dismiss()
        }

        // Hands the built view to the base class as the dialog's content.
        setCurrentContent(inflatedView)
    }
}
