package lt.bratero.fieldsareameasure.notifications

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import java.util.ArrayDeque
import lt.bratero.fieldsareameasure.R
import unnamed.BitmapListener
import unnamed.ChannelHelper
import unnamed.ComponentManager
import unnamed.ContextInitializer
import unnamed.GeneratedComponent
import unnamed.ImageLoader
import unnamed.ImageLoaderBuilder
import unnamed.ImageRequest
import unnamed.ImageRequestBuilder
import unnamed.LazyValue
import unnamed.NotificationHelper
import unnamed.ServiceComponentImpl
import unnamed.SpatialCursor
import unnamed.TrackingListener

class MessagingService : FirebaseMessagingService(), TrackingListener {

    @Volatile
    var componentManager: ComponentManager? = null

    lateinit var imageLoader: ImageLoader

    val componentManagerLock = Any()

    var injected = false

    /**
     * Holds at most the ten most recent message ids, oldest at the head, for duplicate detection.
     */
    val recentMessageIds = ArrayDeque<String?>(10)

    /**
     * Double-checked locking: the field is volatile, so a thread that skips the lock still sees a
     * fully built manager, and only one manager is ever created.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Only the two receive actions are processed as messages. A new token goes to e, and any other
     * action is logged and dropped.
     */
    override fun c(intent: Intent) {
        val action = intent.action
        if ("com.google.android.c2dm.intent.RECEIVE" != action
            && "com.google.firebase.messaging.RECEIVE_DIRECT_BOOT" != action) {
            if ("com.google.firebase.messaging.NEW_TOKEN" == action) {
                e(intent.getStringExtra("token")!!)
                return
            }
            Log.d("FirebaseMessaging", "Unknown intent action: ${intent.action}")
            return
        }

        // Skip messages whose id was already seen among the last ten
        val messageId = intent.getStringExtra("google.message_id")
        // A null or empty id skips the duplicate check and is not recorded.
        if (!TextUtils.isEmpty(messageId)) {
            if (recentMessageIds.contains(messageId)) {
                if (Log.isLoggable("FirebaseMessag", Log.DEBUG)) {
                    Log.d("FirebaseMessag", "Received duplicate message: $messageId")
                }
                return
            }
            // Drops the oldest id before adding, so the queue never exceeds ten.
            if (recentMessageIds.size >= 10) {
                recentMessageIds.remove()
            }
            recentMessageIds.add(messageId)
        }

        val messageType = intent.getStringExtra("message_type")
        // A missing message_type counts as "gcm". The wake-lock id is stripped from the extras
        // before they are wrapped and handled here. Other types go to the superclass.
        if ((messageType ?: "gcm") == "gcm") {
            val extras = intent.extras ?: Bundle()
            extras.remove("androidx.content.wakelockid")
            d(ImageRequest(extras))
            return
        }
        super.c(intent)
    }

    /**
     * An empty channel, or one of generic, important and promotions, is accepted. Any other
     * non-empty channel leaves channelId2 null.
     */
    override fun d(gg: ImageRequest) {
        val context = applicationContext
        val notificationHelper = NotificationHelper(context, imageLoader)

        val channelId = (gg.notification()?.channel as String?) ?: ""

        var channelId2: String? = null

        if (!channelId.isNullOrEmpty() && channelId != "generic"
            && channelId != "important" && channelId != "promotions") {
            // Unknown channel: the notification is not shown
        } else {
            // Below Oreo every accepted message uses "generic". From Oreo on, the channel is
            // created or updated on each message with its importance.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                //for Android versions before Oreo there is no notification channels
                channelId2 = "generic"
            } else {
                if (!channelId.isNullOrEmpty() && channelId == "important") {
                    //Prepare/Update
                    val channelName = context.getString(R.string.firebase_notification_channel_important)
                    ChannelHelper.createChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
                    channelId2 = "important"
                } else if (!channelId.isNullOrEmpty() && channelId == "promotions") {
                    val channelName = context.getString(R.string.firebase_notification_channel_promo)
                    ChannelHelper.createChannel(context, channelId, channelName, NotificationManager.IMPORTANCE_LOW)
                    channelId2 = "promotions"
                } else {
                    val channelName = context.getString(R.string.firebase_notification_channel_generic)
                    ChannelHelper.createChannel(context, "generic", channelName, NotificationManager.IMPORTANCE_DEFAULT)
                    channelId2 = "generic"
                }
            }
        }

        // Null here only for an unrecognised channel.
        if (channelId2 == null) {
            return
        }

        val imageUri = (gg.notification()?.imageUrl as String?)?.let { Uri.parse(it) }

        // With an image, the notification is shown from the load callback. Without one, it is
        // shown at once with no bitmap.
        if (imageUri != null) {
            val imageUrl = imageUri.toString()
            val bitmapLambda = BitmapListener(notificationHelper, 11)

            val requestBuilder = ImageRequestBuilder(context)
            requestBuilder.url = imageUrl
            requestBuilder.callback = SpatialCursor(bitmapLambda, channelId2, gg, 15)
            val imageRequest = requestBuilder.build()

            imageLoader.enqueue(imageRequest)
        } else {
            notificationHelper.showNotification(channelId2, null, gg)
        }
    }

    override fun e(token: String) {
    }

    /**
     * Builds the image loader once, before super.onCreate. d depends on it being set.
     */
    override fun onCreate() {
        if (!injected) {
            injected = true
            val component = generatedComponent() as GeneratedComponent
            val context: Context = (component as ServiceComponentImpl)
                .singletonComponent.applicationContextModule.applicationContext
            val builder = ImageLoaderBuilder(context)
            builder.memoryCacheLazy = LazyValue(ContextInitializer(context, 10))
            builder.diskCacheLazy = LazyValue(ContextInitializer(context, 11))
            imageLoader = builder.build()
        }
        super.onCreate()
    }

}
