/*
 * With the local server started, sends a GeoJSON file to the converter asking for KML, writes the
 * reply to a file, and sends that file back asking for GeoJSON. Each reply's format is read from
 * its content disposition through getFileFormatFromDisposition. The bodies are checked for the
 * feature name and for the same ring.
 */
package lt.aldeto.libraries.shape_import_android.api

import java.io.File
import localserver.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A GeoJSON file is converted to KML by the conversion server, and the KML back to GeoJSON. */
@RunWith(RobolectricTestRunner::class)
class FileConverterTest {

    @Test
    fun geoJsonToKmlAndBack() {
        LocalServer.start()
        val dir = RuntimeEnvironment.getApplication().cacheDir
        val converter = FileConverter("https://geotools.services-host.example", emptyList())
        val geoJson = File(dir, "plots.geojson").apply { writeText("""{"type":"FeatureCollection","features":[{"type":"Feature",
            "properties":{"name":"Plot 7"},"geometry":{"type":"Polygon","coordinates":[[[25,54],[25.01,54],[25.01,54.01],[25,54]]]}}]}""") }
        // The trailing two-argument lambda is ignored here.
        val toKml = converter.convert(geoJson, "kml") { _, _ -> }
        assertEquals("kml", converter.getFileFormatFromDisposition(toKml))
        val kml = File(dir, "plots.kml").apply { writeBytes(toKml.body()!!.bytes()) }
        assertTrue(kml.readText().contains("<name>Plot 7</name>"))

        val back = converter.convert(kml, "geojson") { _, _ -> }
        assertEquals("geojson", converter.getFileFormatFromDisposition(back))
        // Integer coordinates come back written as decimals, so 25 appears as 25.0 in the expected
        // text.
        assertTrue(back.body()!!.string().contains("[[[25.0,54.0],[25.01,54.0],[25.01,54.01],[25.0,54.0]]]"))
    }
}
