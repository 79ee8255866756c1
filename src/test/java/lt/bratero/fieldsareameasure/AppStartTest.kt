package lt.bratero.fieldsareameasure

import android.app.NotificationManager
import android.os.Looper
import lt.bratero.fieldsareameasure.views.activities.ActivityLandingPage
import lt.bratero.fieldsareameasure.views.activities.ActivitySplash
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's start: the manifest's FAMApp is created, injected and runs onCreate to its end. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStarts() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        assertSame(app, FAMApp.instance)
        assertNotNull(app.mAccount.liveAccount)
        // The "tasks" channel is made by the last steps of onCreate.
        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("tasks"))
    }

    /** The launcher screen opens the next one (the landing page for an unsubscribed first start) and finishes. */
    @Test
    fun splashOpensTheNextScreen() {
        val splash = Robolectric.buildActivity(ActivitySplash::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ActivityLandingPage::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
        assertTrue(splash.isFinishing)
    }
}
