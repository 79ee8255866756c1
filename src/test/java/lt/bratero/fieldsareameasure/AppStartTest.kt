package lt.bratero.fieldsareameasure

import android.app.NotificationManager
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
