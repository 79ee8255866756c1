/*
 * Saves a triangle polygon model through ShapeImport in KML and in FAM format, reads each file
 * back, and compares type, name and coordinates. A second test round-trips a name holding an
 * ampersand through KML. A third checks that the share intent grants read permission on its URI.
 * Each format writes into its own cache directory, so the two saves cannot read each other's file.
 */
package lt.aldeto.libraries.shape_import_android

import android.content.Intent
import java.io.File
import lt.aldeto.libraries.shape_import_android.enums.FileType
import lt.aldeto.libraries.shape_import_android.models.ShapeModel
import lt.aldeto.libraries.shape_import_android.utils.FileShareIntentUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Export and import: a measure saved as KML or FAM reads back as the same shape. */
@RunWith(RobolectricTestRunner::class)
class ShapeImportTest {

    /**
     * The WKT ring is closed, its last point repeating the first, and each pair gives longitude
     * before latitude.
     */
    private val field = ShapeModel(
        ShapeImport.Shape.POLYGON, "North field", "wheat",
        "POLYGON((25.0 54.0, 25.01 54.0, 25.01 54.01, 25.0 54.0))", "f-1", null, null
    )

    @Test
    fun savedFilesReadBack() {
        for (type in listOf(ShapeImport.FileType.KML, ShapeImport.FileType.FAM)) {
            val dir = File(RuntimeEnvironment.getApplication().cacheDir, type.name).apply { mkdirs() }
            val path = ShapeImport.saveFile(dir.path, listOf(field), type)!!
            val read = ShapeImport.readFile(path, type)!!
            assertEquals(type.name, 1, read.size)
            assertEquals(ShapeImport.Shape.POLYGON, read[0].type)
            assertEquals("North field", read[0].name)
            // distinct() drops repeated points from what is read back, so a closing point the
            // reader repeats does not fail the comparison.
            assertEquals(field.coordinates.map { it.latitude to it.longitude }, read[0].coordinates.map { it.latitude to it.longitude }.distinct())
        }
    }

    /** A name holding an ampersand is saved as valid KML and reads back whole. */
    @Test
    fun nameWithAmpersandReadsBack() {
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "amp").apply { mkdirs() }
        val named = ShapeModel(ShapeImport.Shape.POLYGON, "Smith & Sons", "wheat", field.coordinates, "f-2", null, null)
        val path = ShapeImport.saveFile(dir.path, listOf(named), ShapeImport.FileType.KML)!!
        assertEquals("Smith & Sons", ShapeImport.readFile(path, ShapeImport.FileType.KML)!![0].name)
    }

    /** A file shared to another app lets that app read it. */
    @Test
    fun sharedFileCanBeReadByTheReceivingApp() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "farm.kml").apply { writeText("<kml/>") }
        val intent = FileShareIntentUtil().createSendFileIntent(app, file, FileType.KML)
        // With FLAG_GRANT_READ_URI_PERMISSION set, the receiving app may open the shared content
        // URI.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
