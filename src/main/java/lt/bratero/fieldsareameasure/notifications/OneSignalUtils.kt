/*
 * Starts OneSignal push notifications, tags the user with the app's statistics as JSON, and passes
 * the OneSignal user id to FeedMe.
 */
package lt.bratero.fieldsareameasure.notifications

import android.content.Context
import com.aldeto.feedme.FeedMe
import com.onesignal.OneSignal
import lt.bratero.fieldsareameasure.stats.AppStats

object OneSignalUtils{

    const val TAG = "OneSignalUtils"

    fun init(context: Context){
        OneSignal.startInit(context).init()
        OneSignal.sendTags(AppStats.getStats().toJSON())
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.WARN, OneSignal.LOG_LEVEL.NONE)

        // The id reaches FeedMe only when OneSignal reports it, which can be after init returns.
        OneSignal.idsAvailable { userId, registrationId ->
            FeedMe.getInstance().setOneSignalId(userId)
        }
    }
}
