/*
 * Feeds FCM-style RECEIVE intents straight to MessagingService, then inspects the notifications
 * posted through the NotificationManager shadow. Each notification's content intent is replayed
 * into NotificationDetailsActivity to check that the screen shows the body carried by that
 * message. One test checks that an image which cannot be loaded does not stop the post.
 */
package lt.bratero.fieldsareameasure.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.activities.NotificationDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A push message posts a notification; tapping it opens the details screen showing the message. */
@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun messagePostsNotificationThatOpensDetails() {
        // Title and body travel as gcm.notification extras, and google.message_id identifies the
        // message.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE")
            .putExtra("google.message_id", "m1")
            .putExtra("gcm.notification.title", "New maps")
            .putExtra("gcm.notification.body", "Satellite layers are back")
        // create then startCommand delivers the intent to the service as a started command.
        Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("New maps", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // The pending intent's last saved intent is the one a tap on the notification would
        // launch.
        val open = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(NotificationDetailsActivity::class.java.name, open.component!!.className)

        val details = Robolectric.buildActivity(NotificationDetailsActivity::class.java, open).setup().get()
        assertEquals("Satellite layers are back", details.findViewById<TextView>(R.id.text_notification_content).text.toString())
    }

    @Test
    fun messageWhoseImageFailsIsPostedWithoutIt() {
        // The image points at a file that does not exist.
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", "m3")
            .putExtra("gcm.notification.title", "Autumn offer").putExtra("gcm.notification.body", "Half price")
            .putExtra("gcm.notification.image", "file:///sdcard/missing/offer.png")
        Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)

        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        // Up to 100 rounds of 20 ms: the main looper is idled until the notification appears,
        // since it may be posted only after the image load fails.
        repeat(100) { if (manager.allNotifications.isEmpty()) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertEquals("Autumn offer", manager.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TITLE).toString())
    }

    @Test
    fun twoMessagesEachOpenTheirOwnText() {
        // Different ids and bodies, so each post must keep its own text.
        for ((id, body) in listOf("m1" to "First text", "m2" to "Second text")) {
            val push = Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
                .putExtra("gcm.notification.title", id).putExtra("gcm.notification.body", body)
            Robolectric.buildService(MessagingService::class.java, push).create().startCommand(0, 1)
        }
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val all = shadowOf(manager).allNotifications
        assertEquals(2, all.size)
        for (posted in all) {
            val open = shadowOf(posted.contentIntent).savedIntents.last()
            val details = Robolectric.buildActivity(NotificationDetailsActivity::class.java, open).setup().get()
            // The shown text must equal that notification's own EXTRA_TEXT.
            assertEquals(posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString(),
                details.findViewById<TextView>(R.id.text_notification_content).text.toString())
        }
    }
}
