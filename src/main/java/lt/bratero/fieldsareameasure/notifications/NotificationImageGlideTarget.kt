/*
 * Holds a Firebase message and notification channel id for subclasses that build a notification
 * once Glide delivers the bitmap; clearing the load needs no action.
 */
package lt.bratero.fieldsareameasure.notifications

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.google.firebase.messaging.RemoteMessage

abstract class NotificationImageGlideTarget: CustomTarget<Bitmap?> {
    protected val remoteMessage: RemoteMessage
    protected val channelId: String

    constructor(channelId: String, remoteMessage: RemoteMessage)
    {
        this.remoteMessage = remoteMessage
        this.channelId = channelId
    }

    /**
     * Width and height fix the size Glide requests; the first constructor keeps CustomTarget's
     * original-size default.
     */
    constructor(channelId: String, remoteMessage: RemoteMessage, width: Int, height: Int)
            : super(width, height)
    {
        this.remoteMessage = remoteMessage
        this.channelId = channelId
    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
