package lt.bratero.fieldsareameasure.views.activities

import android.content.Intent
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.paid
import lt.bratero.fieldsareameasure.views.fragments.report
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** PDF report of a stored field, started from the share menu of its card on the main map: the report is written, shared and is a PDF. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityPdfGenerator2Test {

    @Test
    fun storedFieldReportIsShared() {
        paid()
        val drawer = Drawer()
        drawer.field("North field", 0.01)
        val (activity, pdf) = drawer.report(0.01, R.string.g_pdf_label, ActivityPdfGenerator2::class.java) { it.binding.savePdfButton }
        assertTrue(pdf.size > 1000 && pdf.decodeToString(0, 8).startsWith("%PDF"))
        assertTrue(activity.isFinishing)
        // The field's picture is made in the proportions of the report's 270 x 220 picture box.
        val thumb = android.graphics.BitmapFactory.decodeFile(java.io.File(activity.cacheDir, "pdfExportImgs").listFiles()!!.single().path)
        assertEquals(270.0 / 220, thumb.width.toDouble() / thumb.height, 0.01)
    }

    @Test
    fun includedCoordinatesStayChosenAfterARotation() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ActivityPdfGenerator2::class.java)
            .putExtra("object_id_list", arrayListOf(Pair(1, 1L)))
        val controller = Robolectric.buildActivity(ActivityPdfGenerator2::class.java, intent).setup()
        controller.get().binding.includeCoordinatesCheckBox.isChecked = true
        controller.recreate()
        assertTrue(controller.get().includeCoordinates.value)
    }
}
