/*
 * Helpers for push notifications: they build an action that opens a URL, look up a button label by
 * string resource name, and create a notification channel only when it does not exist yet.
 * Failures while building the action or the label are absorbed and give null or a default label.
 */
package lt.bratero.fieldsareameasure.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import androidx.core.app.NotificationCompat
import lt.bratero.fieldsareameasure.R

object CloudMessagingUtils {

    fun constructActionFromUrl(
        context: Context,
        url: String,
        buttonTerm: String?
    ): NotificationCompat.Action? {
        return try {
            val actionTitle = getButtonStringByTerm(context, buttonTerm)
            val i = constructUrlOpeningIntent(url)
            // Request code 0 is used with FLAG_IMMUTABLE from API 23 on, and with no flags on
            // older versions.
            PendingIntent.getActivity(context, 0, i, when {
                SDK_INT >= Build.VERSION_CODES.M -> FLAG_IMMUTABLE
                else -> 0
            }).run {
                NotificationCompat.Action(0, actionTitle, this)
            }
        } catch (ex: Throwable) {
            // Any failure here, including a malformed URL or a failed label lookup, yields null
            // instead of propagating.
            ex.printStackTrace()
            null
        }
    }

    fun constructUrlOpeningIntent(url: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    fun getButtonStringByTerm(context: Context, term: String?): String {
        return try {
            // getIdentifier returns 0 when no resource matches, and getString(0) then throws, so
            // an unknown or null term falls back to the learn_more label.
            val id = context.resources.getIdentifier(term, "string", context.packageName)
            context.getString(id)
        } catch (ex: Throwable) {
            context.getString(R.string.learn_more)
        }
    }

    /**
     * A channel is created only when none is registered under channelId, so an existing channel is
     * left as it is.
     */
    fun validateCreated(context: Context, channelId: String, channelName: String, importance: Int) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    channelName,
                    importance
                )
            )
        }
    }
}
