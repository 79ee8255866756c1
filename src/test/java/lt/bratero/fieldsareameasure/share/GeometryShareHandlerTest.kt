package lt.bratero.fieldsareameasure.share

import java.io.File
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import android.net.Uri
import com.android.billingclient.api.BillingClient
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.paid
import lt.bratero.fieldsareameasure.views.fragments.settle
import org.junit.After
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import localserver.LocalServer
import lt.aldeto.libraries.shape_import_android.serialize.serializer.JOBMaker
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Export of selected measures to files: from the share menu of a field's card, and each format the handler writes. */
@RunWith(RobolectricTestRunner::class)
class GeometryShareHandlerTest {

    @After
    fun unpaid() = BillingClient.setTestPurchases(emptyList())

    /** A stored field shared from its card on the main map in each file format of the share menu: the shared file imports back as the field. */
    @Test
    fun storedFieldIsSharedFromItsCardInEachFileFormat() {
        LocalServer.start()
        paid()
        val drawer = Drawer()
        val field = drawer.field("North field", 0.001) as RlFieldModel
        val card = drawer.tapField(0.001)
        val ctx = drawer.activity
        for ((format, ext) in listOf(R.string.g_kml_label to "kml", R.string.g_kmz_label to "kmz", R.string.g_geo_json_label to "geojson", R.string.g_shp_label to "zip")) {
            card.fieldPropertiesTab.mViewBinding.shareInfo.performClick()
            settle()
            val sent = drawer.shareAs(format).getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            val file = File(ctx.cacheDir, "back.$ext").apply { writeBytes(ctx.contentResolver.openInputStream(sent)!!.use { it.readBytes() }) }
            val back = Share().readBack(file).single()
            assertEquals(ext, "North field", back.nameString)
            assertEquals(ext, field.coordinateList.toSet(), back.coordinateList.toSet())
        }
        // Saved to the device: the document the user creates receives the file.
        card.fieldPropertiesTab.mViewBinding.shareInfo.performClick()
        settle()
        val create = drawer.shareAs(R.string.g_kml_label, R.string.field_share_save_to_device_btn)
        val doc = File(ctx.cacheDir, "North.kml").apply { createNewFile() }
        shadowOf(ctx).receiveResult(create, Activity.RESULT_OK, Intent().setData(FileProvider.getUriForFile(ctx, "lt.bratero.fieldsareameasure.provider", doc)))
        settle()
        assertTrue(doc.readText().contains("<name>North field</name>"))
    }

    /** Every other offered format: the ones the app imports come back as the same shapes, the rest carry the names and points. */
    @Test
    fun eachOfferedFormatReadsBack() {
        LocalServer.start()
        val share = Share()
        val measures = measures()
        for (type in listOf(ExportType.GPX, ExportType.GEO_JSON)) {
            val back = share.readBack(share.export("farm." + (if (type == ExportType.GPX) "gpx" else "geojson"), measures, type))
            assertEquals(type.name, setOf("Meadow", "Road", "Well"), back.map { it.nameString }.toSet())
        }
        for (type in listOf(ExportType.CSV, ExportType.XLS)) {
            val text = share.export("farm." + type.name.lowercase(), measures, type).readText()
            assertTrue(type.name, listOf("Meadow", "Road", "Well", "25.01").all { text.contains(it) })
        }
        // DXF holds the shapes in projected metres, without names: the field and the road as polylines, the well as a point.
        val dxf = share.export("farm.dxf", measures, ExportType.DXF).readLines().map { it.trim() }
        assertEquals(listOf(2, 1), listOf("POLYLINE", "POINT").map { w -> dxf.count { it == w } })
        val job = share.export("farm.job", measures, ExportType.JOB, JOBMaker.JobExtraData(7, JOBMaker.JobFormat.INTELLI_TRAC))
        assertTrue(job.readText().contains("25.01"))
    }

    /** A point ahead of the other shapes writes nothing to a JOB file, and the polygon numbers still start at 1. */
    @Test
    fun jobNumbersPolygonsFromOneAfterAPoint() {
        val job = Share().export("well-first.job", measures().reversed(), ExportType.JOB, JOBMaker.JobExtraData(7, JOBMaker.JobFormat.AIR_TRAC))
        assertEquals(listOf(".POL 1", ".POL 2"), job.readLines().map { it.trim() }.filter { it.startsWith(".POL") })
    }
}
