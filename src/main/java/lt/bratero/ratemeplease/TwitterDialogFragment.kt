/*
 * Shows a dialog fragment that displays the configured Twitter page and suggested tweet text. Its
 * tweet, follow and skip buttons hand the work to TwitterProcessor. Every user action, including
 * cancelling, is reported to RateMePlsKotlin.parentInterface as a REACTION value. If
 * parentInterface is null, nothing is reported.
 */
package lt.bratero.ratemeplease

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import lt.bratero.ratemeplease.abs.AbsDialogFragment
import lt.bratero.ratemeplease.social.TwitterProcessor
import lt.bratero.ratemeplease.views.TwitterView

/**
 * pageId, hashTag and tweetText are kept in the fragment's arguments, so they are restored when the
 * framework recreates the fragment through the no-argument constructor.
 */
@SuppressLint("ValidFragment")
class TwitterDialogFragment() : AbsDialogFragment()
{
    /**
     * Yields an empty string if the argument key is absent, for example when the fragment was
     * built with the no-argument constructor and never given arguments.
     */
    val pageId: String get() = requireArguments().getString("pageId", "")
    val hashTag: String get() = requireArguments().getString("hashTag", "")
    val tweetText: String get() = requireArguments().getString("tweetText", "")

    constructor(pageId:String, hashTag:String, tweetText:String) : this() {
        arguments = Bundle().apply {
            putString("pageId", pageId)
            putString("hashTag", hashTag)
            putString("tweetText", tweetText)
        }
    }

    /**
     * Passed to onTwitterReaction to tell the host which action the user took.
     */
    enum  class REACTION
    {
        DISMISS,
        SKIP_BUTTON,
        FOLLOW_BUTTON,
        TWEET_BUTTON,
    }

    init {
        isDismissible = true
    }
    /**
     * Cancelling, for example with back or an outside tap, is reported as DISMISS.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        RateMePlsKotlin.parentInterface?.onTwitterReaction(activity!!, REACTION.DISMISS, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = getContext()
        // Without a context, no view can be built, so the dialog closes itself. Any exception from
        // dismiss is ignored.
        if(context == null)
        {
            try {
                dismiss()
            }catch (e:Exception){}
            return
        }

        val processor = TwitterProcessor(context)
        val dialog = TwitterView(context)
        dialog.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCurrentContent(dialog)
        // A pageId of "foo" shows as "@foo".
        dialog.findViewById<TextView>(R.id.pageTitle).text = "@$pageId"
        // The preview shows the localized tweet string followed by a space and the hashTag. The
        // text actually sent on tweet is tweetText, passed to sendTweetIntent.
        dialog.findViewById<TextView>(R.id.tweetTx).text = dialog.strings.getTweet(context) + " " + hashTag

        dialog.findViewById<LinearLayout>(R.id.tweetButton).setOnClickListener(View.OnClickListener {
            processor.sendTweetIntent(tweetText, pageId)
            RateMePlsKotlin.parentInterface?.onTwitterReaction(activity!!, REACTION.TWEET_BUTTON, null)
        })
        dialog.findViewById<LinearLayout>(R.id.followButton).setOnClickListener(View.OnClickListener {
            processor.openProfileIntent(pageId)
            RateMePlsKotlin.parentInterface?.onTwitterReaction(activity!!, REACTION.FOLLOW_BUTTON, null)
        })
        // The dialog is dismissed before the reaction is reported.
        dialog.findViewById<Button>(R.id.skipButton).setOnClickListener(View.OnClickListener {
            dismiss()
            RateMePlsKotlin.parentInterface?.onTwitterReaction(activity!!, REACTION.SKIP_BUTTON, null)
        })

    }

}
