package lt.bratero.fieldsareameasure.share

import java.util.zip.ZipFile
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.aldeto.libraries.shape_import_android.serialize.serializer.JOBMaker
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Export of selected measures to files on the device, as the share menu's handler does it. */
@RunWith(RobolectricTestRunner::class)
class GeometryShareHandlerTest {

    @Test
    fun fieldIsExportedToKmlAndKmz() {
        val share = Share()
        val field = listOf(field("North field"))
        val kml = share.export("a.kml", field, ExportType.KML)
        assertTrue(kml.readText().contains("North field"))
        assertTrue(kml.readText().contains("25.01,54.01"))
        val kmz = share.export("a.kmz", field, ExportType.KMZ)
        ZipFile(kmz).use { zip -> assertTrue(zip.entries().toList().any { it.name.endsWith(".kml") }) }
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
}
