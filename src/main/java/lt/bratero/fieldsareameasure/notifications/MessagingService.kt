/*
 * Receives Firebase Cloud Messaging deliveries and turns them into notifications, building its own
 * Hilt component by hand. handleIntent filters the raw intent by action, drops repeats of the last
 * ten message ids and passes plain messages to onMessageReceived. onMessageReceived picks or
 * creates a notification channel, then hands the message to NotificationHandler, first loading the
 * notification image through the injected Coil loader when one is given. onCreate must run before
 * any message arrives so that imageLoader is injected. generatedComponent builds the component
 * lazily, and threads share it through the volatile field and its lock.
 */
package lt.bratero.fieldsareameasure.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.toBitmap
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import java.util.ArrayDeque
import javax.inject.Inject
import javax.inject.Named
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.di.service.ServiceModule

class MessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * Created on first use by generatedComponent; volatile so a thread that skips the lock still
     * sees a fully built manager.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null

    @Inject
    @field:Named(ServiceModule.NAMED_GENERIC_SERVICE_IMAGE_LOADER)
    lateinit var imageLoader: ImageLoader

    /**
     * Guards only the creation of componentManager.
     */
    val componentManagerLock = Any()

    /**
     * Makes sure injection in onCreate runs at most once per instance.
     */
    var injected = false

    /**
     * Holds up to ten recent message ids in arrival order, oldest at the head, for the duplicate
     * check in handleIntent; null or empty ids are never added.
     */
    val recentMessageIds = ArrayDeque<String?>(10)

    override fun generatedComponent(): Any {
        // Double-checked locking: the unlocked test keeps later calls cheap, and the second test
        // inside the lock stops two threads that both saw null from building two managers.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Only the two receive actions are processed as messages. A new token goes to onNewToken, and any other
     * action is logged and dropped.
     */
    override fun handleIntent(intent: Intent) {
        val action = intent.action
        if ("com.google.android.c2dm.intent.RECEIVE" != action
            && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != action) {
            if ("com.google.firebase.messaging.NEW_TOKEN" == action) {
                onNewToken(intent.getStringExtra("token")!!)
                return
            }
            Log.d("FirebaseMessaging", "Unknown intent action: ${intent.action}")
            return
        }

        // Skip messages whose id was already seen among the last ten
        val messageId = intent.getStringExtra("google.message_id")
        if (!TextUtils.isEmpty(messageId)) {
            if (recentMessageIds.contains(messageId)) {
                if (Log.isLoggable("FirebaseMessag", Log.DEBUG)) {
                    Log.d("FirebaseMessag", "Received duplicate message: $messageId")
                }
                return
            }
            // Evicts the oldest id so the window stays at ten; with ids a1 to a10 stored, a11
            // removes a1, and a later repeat of a1 is then treated as new.
            if (recentMessageIds.size >= 10) {
                recentMessageIds.remove()
            }
            recentMessageIds.add(messageId)
        }

        val messageType = intent.getStringExtra("message_type")
        // A missing message_type counts as a plain message; any other type goes to the base class
        // handling instead.
        if ((messageType ?: "gcm") == "gcm") {
            // A null extras bundle becomes an empty one, so onMessageReceived always gets a
            // RemoteMessage.
            val extras = intent.extras ?: Bundle()
            extras.remove("androidx.content.wakelockid")
            onMessageReceived(RemoteMessage(extras))
            return
        }
        super.handleIntent(intent)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val context = applicationContext
        val notificationHelper = NotificationHandler(context, imageLoader)

        // A message with no notification part, or with no channel id, gives an empty id and ends
        // up on the generic channel below.
        val channelId = message.notification?.channelId ?: ""

        var channelId2: String? = null

        // Any nonempty id other than generic, important or promotions leaves channelId2 null, so
        // the message is dropped at the null check below.
        if (!channelId.isNullOrEmpty() && channelId != "generic"
            && channelId != "important" && channelId != "promotions") {
            // Unknown channel: the notification is not shown
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //for Android versions before Oreo there is no notification channels
                channelId2 = "generic"
            } else {
                // On Oreo and later the chosen channel is created or updated each time before
                // posting: important with high importance, promotions with low, and everything
                // else, including an empty id, as generic with default importance.
                if (!channelId.isNullOrEmpty() && channelId == "important") {
                    //Prepare/Update
                    val channelName = context.getString(R.string.firebase_notification_channel_important)
                    CloudMessagingUtils.validateCreated(context, channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    channelId2 = "important"
                } else if (!channelId.isNullOrEmpty() && channelId == "promotions") {
                    val channelName = context.getString(R.string.firebase_notification_channel_promo)
                    CloudMessagingUtils.validateCreated(context, channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                    channelId2 = "promotions"
                } else {
                    val channelName = context.getString(R.string.firebase_notification_channel_generic)
                    CloudMessagingUtils.validateCreated(context, "generic", channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    channelId2 = "generic"
                }
            }
        }

        if (channelId2 == null) {
            return
        }

        val imageUri = message.notification?.imageUrl

        // With an image URL the notification is posted only after Coil finishes, and a failed load
        // still posts it without a bitmap; without a URL it is posted at once.
        if (imageUri != null) {
            val imageUrl = imageUri.toString()
            val bitmapLambda = notificationHelper::showNotification

            val requestBuilder = ImageRequest.Builder(context)
            requestBuilder.data(imageUrl)
            requestBuilder.target(
                onError = { bitmapLambda(channelId2, null, message) },
                onSuccess = { bitmapLambda(channelId2, it.toBitmap(), message) }
            )
            val imageRequest = requestBuilder.build()

            // enqueue returns at once, so onMessageReceived may return before the notification is
            // shown.
            imageLoader.enqueue(imageRequest)
        } else {
            notificationHelper.showNotification(channelId2, null, message)
        }
    }

    override fun onNewToken(token: String) {
    }

    /**
     * Injects the image loader once, before super.onCreate. d depends on it being set.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as MessagingService_GeneratedInjector).injectMessagingService(this)
        }
        super.onCreate()
    }

}
