/*
 * Saves a field through the Drawer helper and runs the JPG export report flow on it, which returns
 * the activity and the written bytes. The bytes are decoded, and the test counts pixels close to
 * the field's stroke colour to show that the outline was drawn. The export activity must be
 * finishing afterwards.
 */
package lt.bratero.fieldsareameasure.views.activities

import android.graphics.BitmapFactory
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.map.models.FieldMapModel
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.report
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** JPG export of a stored field, opened from the share menu of its card on the main map: the image is written, shared and shows the field. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityJPGExportTest {

    @Test
    fun storedFieldIsDrawnIntoTheSharedImage() {
        val drawer = Drawer()
        // The cast ties the stroke colour below to this exact stored field.
        val field = drawer.field("North field", 0.01) as RlFieldModel
        val (activity, bytes) = drawer.report(0.01, R.string.g_image, ActivityJPGExport::class.java) { it.binding.nextButton }
        val image = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)!!
        // The FieldMapModel is given no other data, only to read the stroke colour the map would
        // use for this field.
        val stroke = FieldMapModel(field, emptyList()).strokeColor
        // Compares the low three bytes of two ARGB ints, which are blue, green and red, each
        // within 23, and ignores alpha. For example, 0xFF10A020 and 0xFF20B030 differ by 16 in
        // each channel and count as near.
        fun near(a: Int, b: Int) = (0..2).all { Math.abs((a shr (it * 8) and 0xff) - (b shr (it * 8) and 0xff)) < 24 }
        val pixels = IntArray(image.width * image.height).also { image.getPixels(it, 0, image.width, 0, 0, image.width, image.height) }
        // More than 100 matching pixels count as the field being drawn.
        assertTrue(pixels.count { near(it, stroke) } > 100)
        assertTrue(activity.isFinishing)
    }
}
