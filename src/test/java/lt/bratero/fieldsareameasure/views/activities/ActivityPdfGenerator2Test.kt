package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** PDF report of a stored field, as the share menu starts it: the report is written, shared and is a PDF. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityPdfGenerator2Test {

    @Test
    fun storedFieldReportIsShared() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        app.mDatabase.realmInstance.executeTransaction { it.copyToRealm(RlFieldModel().apply {
            rlLocalId = 7; name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }) }
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ActivityPdfGenerator2.start(host, arrayListOf(2 to 7L), true)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(ActivityPdfGenerator2::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.savePdfButton.performClick()
        var shared: Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shared = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        val uri = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val pdf = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(pdf.size > 1000 && pdf.decodeToString(0, 8).startsWith("%PDF"))
        assertTrue(activity.isFinishing)
    }
}
