/*
 * Intercepts FCM receive broadcasts, wraps their extras in a RemoteMessage and passes it to
 * NotificationHandler along with Coil's shared image loader.
 */
package lt.bratero.fieldsareameasure.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import coil3.SingletonImageLoader
import com.google.firebase.messaging.RemoteMessage

class FCMOverlordBroadcastReceiver : BroadcastReceiver() {
    private val ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE"

    override fun onReceive(context: Context?, intent: Intent) {
        // A null action becomes an empty string, which never matches, so handling is skipped.
        val action: String = intent.action.orEmpty()
        if (action == ACTION_RECEIVE) {
            // Intents without extras build no message.
            intent.extras?.let {
                val remoteMessage = RemoteMessage(it)
                NotificationHandler(context!!, SingletonImageLoader.get(context)).onMessageReceived(remoteMessage)
            }
        }
        // Keeps the message from reaching any other receiver
        abortBroadcast()
    }
}
