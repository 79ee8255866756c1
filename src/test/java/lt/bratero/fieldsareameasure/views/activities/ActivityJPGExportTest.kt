package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import java.time.Duration
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.settle
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** JPG export of a stored field, opened from the share menu of its card on the main map: the image is written, shared and shows the field. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityJPGExportTest {

    @Test
    fun storedFieldIsDrawnIntoTheSharedImage() {
        val app = RuntimeEnvironment.getApplication() as FAMApp
        val drawer = Drawer()
        val field = drawer.field("North field", 0.01) as RlFieldModel
        drawer.tapField(0.01).fieldPropertiesTab.mViewBinding.shareInfo.performClick()
        settle()
        val intent = drawer.shareAs(R.string.g_image)
        val activity = Robolectric.buildActivity(ActivityJPGExport::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.binding.nextButton.performClick()
        var shared: Intent? = null
        for (i in 0 until 100) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shared = shadowOf(activity).nextStartedActivity ?: continue
            break
        }
        val uri = shared!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        val bytes = app.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!
        val stroke = FieldMapModel(field, emptyList()).strokeColor
        fun near(a: Int, b: Int) = (0..2).all { Math.abs((a shr (it * 8) and 0xff) - (b shr (it * 8) and 0xff)) < 24 }
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        assertTrue(pixels.count { near(it, stroke) } > 100)
        assertTrue(activity.isFinishing)
    }
}
