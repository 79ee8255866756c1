package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.net.Uri
import android.os.Looper
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** PDF export of a stored field: one page per measure from the map, shared as a file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityPdfGeneratorTest {

    @Test
    fun storedFieldIsExportedAndShared() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        app.mDatabase.realmInstance.executeTransaction { it.copyToRealm(RlFieldModel().apply {
            rlLocalId = 7; name = "North field"; coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54))" }) }
        val intent = Intent(app, ActivityPdfGenerator::class.java)
            .putExtra("object_id_list", arrayListOf(2 to 7L)).putExtra("isShare", true)
        val activity = Robolectric.buildActivity(ActivityPdfGenerator::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<android.view.View>(R.id.savePdfButton).performClick()
        var shared: Intent? = null
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            shared = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        val sent = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val pdf = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        assertTrue(pdf.decodeToString(0, 8).startsWith("%PDF"))
        assertTrue(activity.isFinishing)
    }
}
