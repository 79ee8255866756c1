/*
 * Wraps Facebook SDK actions for one host activity: a page like dialog, a link share dialog and a
 * plain-text send to the Messenger app. The like and share dialogs register their logging
 * callbacks with the shared mCallbackManager, so the host must forward its onActivityResult here
 * for those callbacks to fire. From construction until the host activity is destroyed, the object
 * stays registered for activity lifecycle events.
 */
package lt.bratero.ratemeplease.social

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.internal.LikeContent
import com.facebook.share.internal.LikeDialog
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.LikeView
import com.facebook.share.widget.ShareDialog
import lt.bratero.ratemeplease.Const
import lt.bratero.ratemeplease.utils.isPackageExists

/**
 * Registering on construction makes it receive lifecycle events for every activity in the
 * application. Only the destroyed handler acts: it unregisters when the host activity is destroyed.
 */
class FacebookProcessor(internal var activity: Activity):  Application.ActivityLifecycleCallbacks {
    val TAG: String = "FacebookProcessor"

    /**
     * Runs before mCallbackManager is created, because Kotlin initializers run in declaration
     * order; registering does not use the manager.
     */
    init {
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * One manager shared by every dialog this processor opens; results reach it only through
     * onActivityResult below.
     */
    var mCallbackManager = CallbackManager.Factory.create()


    override fun onActivityPaused(pausedActivity: Activity) {
    }

    override fun onActivityResumed(resumedActivity: Activity) {
    }

    override fun onActivityStarted(startedActivity: Activity) {
    }

    override fun onActivityDestroyed(destroyedActivity: Activity) {
        // Identity check: only the exact instance passed in ends the registration, so destroying
        // another instance of the same activity class leaves it registered.
        if (destroyedActivity === activity) {
            activity.application.unregisterActivityLifecycleCallbacks(this)
        }
    }

    override fun onActivitySaveInstanceState(savingActivity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(stoppedActivity: Activity) {
    }

    override fun onActivityCreated(createdActivity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Must be called from the host's own onActivityResult, or the like and share callbacks never
     * receive a result.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        mCallbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Only logs the share outcome; nothing is passed on to the host.
     */
    internal var shareCallback = object: FacebookCallback<Sharer.Result> {
        override fun onCancel() {
            Log.i(TAG, "onCancel")
        }

        override fun onError(error: FacebookException) {
            Log.i(TAG, "onError $error")
        }

        override fun onSuccess(result: Sharer.Result) {
            Log.i(TAG, "onSuccess $result")
        }

    }

    fun sendMessage(messageText: String) {
        // When Messenger is not installed, a short toast is shown and nothing is sent.
        if (isPackageExists(activity, Const.MESSENGER_PACKAGE_NAME)) {
            val intent: Intent = Intent();
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_TEXT, messageText)
            intent.type = "text/plain"
            // Pinning the package restricts resolution to Messenger, so the system offers no other
            // app for the text.
            intent.setPackage(Const.MESSENGER_PACKAGE_NAME)
            activity.startActivity(intent);
        }else {
            Toast.makeText(activity, "Facebook Messenger isn't installed", Toast.LENGTH_SHORT).show();
        }
    }


    internal var likeCallback = object: FacebookCallback<LikeDialog.Result>  {
        override fun onCancel() {
            Log.i(TAG, "LIKE onCancel")
        }

        override fun onError(error: FacebookException) {
            Log.i(TAG, "LIKE onError$error")
        }

        override fun onSuccess(result: LikeDialog.Result) {
            Log.i(TAG, "LIKE onSuccess$result")
        }


    }
    /**
     * The liked object id is Const.FACEBOOK_BASE followed by pageId, typed as a page. If neither a
     * native dialog nor a web fallback is available, nothing is shown and no callback fires.
     */
    fun showLikeDialog(pageId: String) {

        val dialog: LikeDialog = LikeDialog(activity)
        dialog.registerCallback(mCallbackManager, likeCallback)

        val content = LikeContent.Builder()
            .setObjectId(Const.FACEBOOK_BASE+pageId)
            .setObjectType(LikeView.ObjectType.PAGE.toString()).build()

        if(LikeDialog.canShowNativeDialog() || LikeDialog.canShowWebFallback()) {
            dialog.show(content)
        }
    }

    /**
     * The shared link is Const.FACEBOOK_BASE plus shareAppId, and title, image and description are
     * set only when non-null. The dialog is shown in native mode; if canShow rejects the content,
     * the call does nothing.
     */
    fun showShareDialog(shareAppId: String, shareTitle: String?, shareImage: String?, shareDescription: String?) {
        val dialog: ShareDialog = ShareDialog(activity)
        dialog.registerCallback(mCallbackManager, shareCallback)

        var content = ShareLinkContent.Builder()
        content.setContentUrl(Uri.parse(Const.FACEBOOK_BASE+shareAppId))
        shareTitle?.let { content.setContentTitle(it) }
        shareImage?.let { content.setImageUrl(Uri.parse(it)) }
        shareDescription?.let {content.setContentDescription(shareDescription)}

        val shareLinkContent: ShareLinkContent = content.build();
        if (dialog.canShow(shareLinkContent)) {
            dialog.show(shareLinkContent, ShareDialog.Mode.NATIVE);
        }
    }
}
