/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications. onMessageReceived
 * first asks handleChannelId for a channel and drops the message when it names a channel this
 * class does not own. With an image URL it enqueues a Coil request whose target callbacks post the
 * notification, with the bitmap or without it; otherwise it posts at once. showNotification builds
 * a notification whose tap opens NotificationDetailsActivity carrying the whole RemoteMessage,
 * adds an optional link action from the data payload, and posts it under a random id. The context
 * and image loader passed in are shared by every step.
 */
package lt.bratero.fieldsareameasure.notifications

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import com.google.firebase.messaging.RemoteMessage
import kotlin.random.Random
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity

class NotificationHandler(val context: Context, val loader: ImageLoader) {

    /**
     * The three channel ids are the only non-empty channel names handleChannelId accepts; the two
     * EXTRA keys are looked up in the message's data payload by showNotification.
     */
    companion object {
        const val CHANNEL_ID_GENERIC = "generic"
        const val CHANNEL_ID_IMPORTANT = "important"
        const val CHANNEL_ID_PROMOTIONS = "promotions"

        const val EXTRA_CONTENT_URL = "content_url"
        const val EXTRA_BUTTON_TERM = "button_term_key"

    }

    fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A null channel means the message names a foreign channel, so nothing is shown.
        val channelId = handleChannelId(remoteMessage) ?: return

        val imageUrl = remoteMessage.notification?.imageUrl
        if(imageUrl != null) {
            // The image arrives asynchronously, so the notification is posted from the loader's
            // callbacks, without the picture when loading fails.
            loadImageUrlForRemoteMessage(channelId, remoteMessage, imageUrl.toString()) { bm, channelId, rm ->
                showNotification(channelId, bm, rm)
            }
        } else {
            showNotification(channelId, null, remoteMessage)
        }
    }

    fun showNotification(channelId: String, imageBitmap: Bitmap?, remoteMessage: RemoteMessage) {

        val intent = Intent(context, NotificationDetailsActivity::class.java)
        // The details activity gets the full message as a parcelable extra rather than separate
        // fields.
        intent.putExtra("remote_message", remoteMessage)

        val stackBuilder = TaskStackBuilder.create(context).apply {
            // Add the intent, which inflates the back stack.
            addNextIntentWithParentStack(intent)
        }

        // From API 31 every PendingIntent must declare FLAG_MUTABLE or FLAG_IMMUTABLE, or creation
        // throws.
        // The id is 1 to 9998 because the upper bound is exclusive; posting with an id already
        // showing replaces that notification. It is also the request code, so each notification
        // keeps its own intent and extras.
        val notificationId = Random.nextInt(1, 9999)
        // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
        // request code. Below API 31 no mutability flag is given, which the platform allows there.
        val pendingIntent: PendingIntent? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                stackBuilder.getPendingIntent(
                    notificationId,
                    PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
        } else {
            stackBuilder.getPendingIntent(
                notificationId,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val notBuilder = NotificationCompat.Builder(context, channelId)
        val title = remoteMessage.notification?.title
        val messageBody = remoteMessage.notification?.body

        // The check is strictly greater than M, so API 23 itself still gets the PNG icon and only
        // API 24 and up get the logo drawable.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){
            notBuilder.setSmallIcon(R.drawable.ic_logo_fam)
        } else {
            notBuilder.setSmallIcon(R.drawable.status_notification_logo_png)
        }

        // A missing title or body becomes an empty string. On API 26 and up the channel's settings
        // decide the sound, so setSound only matters on older devices.
        notBuilder
            .setContentTitle(title ?: "")
            .setContentText(messageBody ?: "")
            .setColor(ContextCompat.getColor(context, R.color.gold))
            .setContentIntent(pendingIntent)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))

        val webUrl = remoteMessage.data[EXTRA_CONTENT_URL]
        val buttonTermKey = remoteMessage.data[EXTRA_BUTTON_TERM]
        // isEmpty is true for both null and "", so the !! below only ever sees a non-empty string;
        // the button term key may still be null.
        if(!TextUtils.isEmpty(webUrl)) {
            val action = CloudMessagingUtils.constructActionFromUrl(context, webUrl!!, buttonTermKey)
            // No action is added when constructActionFromUrl returns null.
            if (action != null)
                notBuilder.addAction(action)
        }

        // Only one style can be set: a loaded image takes the expanded view, otherwise it shows
        // the full body text.
        if(imageBitmap != null) {
            val bigPictureStyle = NotificationCompat.BigPictureStyle()
                .bigPicture(imageBitmap)
            notBuilder.setStyle(bigPictureStyle)
        } else {
            val bigTextStyle = NotificationCompat.BigTextStyle()
                .bigText(messageBody)
            notBuilder.setStyle(bigTextStyle)
        }

        val notification = notBuilder.build()
        // Assigning the field leaves FLAG_AUTO_CANCEL as its only flag, which makes a tap dismiss
        // the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL

        val manager = NotificationManagerCompat.from(context)
        manager.notify(notificationId, notification)
    }

    /**
     * Returns the channel id to post on, or null when the message is not for this app. For
     * example, "important" on API 26+ is registered with IMPORTANCE_HIGH and returned, "" falls
     * through to "generic", and any other name gives null.
     */
    fun handleChannelId(remoteMessage: RemoteMessage): String? {
        val tempChannelId = remoteMessage.notification?.channelId ?: ""
        val tempChannelIdIsEmpty = TextUtils.isEmpty(tempChannelId)
        // If the channelId isn't added (is empty) or it belongs to this app, then
        // this app is responsible for handle this notification
        val responsibleByThisApplication =
            tempChannelIdIsEmpty || tempChannelId == CHANNEL_ID_GENERIC || tempChannelId == CHANNEL_ID_IMPORTANT || tempChannelId == CHANNEL_ID_PROMOTIONS

        if (!responsibleByThisApplication)
            return null

        // Channels exist only from API 26, so older devices post every accepted message under the
        // generic id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var channelId = ""
            // Make sure the matching notification channel is created
            if (!tempChannelIdIsEmpty && tempChannelId == CHANNEL_ID_IMPORTANT) {
                channelId = CHANNEL_ID_IMPORTANT
                CloudMessagingUtils.validateCreated(
                    context,
                    channelId,
                    context.getString(
                        R.string.notifications_channel_important
                    ),
                    NotificationManager.IMPORTANCE_HIGH
                )
            } else if (!tempChannelIdIsEmpty && tempChannelId == CHANNEL_ID_PROMOTIONS) {
                channelId = CHANNEL_ID_PROMOTIONS
                CloudMessagingUtils.validateCreated(
                    context,
                    channelId,
                    context.getString(
                        R.string.notifications_channel_promotions
                    ),
                    NotificationManager.IMPORTANCE_LOW
                )
            } else {
                channelId = CHANNEL_ID_GENERIC
                CloudMessagingUtils.validateCreated(
                    context,
                    channelId,
                    context.getString(
                        R.string.notifications_channel_generic
                    ),
                    NotificationManager.IMPORTANCE_DEFAULT
                )
            }
            return channelId
        }

        return CHANNEL_ID_GENERIC
    }

    /**
     * Posts through a Coil target rather than awaiting a result, so the notification appears
     * whenever the loader finishes. Success goes through onBitmapLoaded, but failure calls
     * showNotification directly without it.
     */
    private fun loadImageUrlForRemoteMessage(channelId: String,
                                     message: RemoteMessage,
                                     imageUrl: String,
                                     onBitmapLoaded: (Bitmap, String, RemoteMessage) -> Unit) {
        val request = ImageRequest.Builder(context)
            .data(imageUrl)
            .target(object : coil3.target.Target {

                // No placeholder is used, so nothing happens when loading starts.
                override fun onStart(placeholder: coil3.Image?) {
                }

                override fun onSuccess(result: coil3.Image) {
                    // Coil's Image is converted to an Android Bitmap, which BigPictureStyle
                    // requires.
                    onBitmapLoaded(result.toBitmap(), channelId, message)
                }

                override fun onError(error: coil3.Image?) {
                    showNotification(channelId, null, message)
                }
            })
            .build()
        loader.enqueue(request)
    }

}
