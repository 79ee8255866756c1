/*
 * Starts the local server that converts exports, exports the shared measures as an ESRI shapefile
 * zip and reads the file back through the import. Names return as Well, Road, Meadow, and the
 * coordinate sets match the exported ones in reverse order. The comparison uses sets, so vertex
 * order and repeated closing points are ignored.
 */
package lt.bratero.fieldsareameasure.measurement_import

import localserver.LocalServer
import lt.aldeto.libraries.shape_import_android.enums.ExportType
import lt.bratero.fieldsareameasure.share.Share
import lt.bratero.fieldsareameasure.share.measures
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Measures exported as an ESRI shapefile zip (converted by the server) import back through the import manager. */
@RunWith(RobolectricTestRunner::class)
class ShapefileImportTest {

    @Test
    fun exportedShapefileImportsBack() {
        LocalServer.start()
        val share = Share()
        val measures = measures()
        val imported = share.readBack(share.export("farm.zip", measures, ExportType.ESRI_SHAPE))
        assertEquals(listOf("Well", "Road", "Meadow"), imported.map { it.nameString })
        assertEquals(measures.map { it.coordinateList.toSet() }.reversed(), imported.map { it.coordinateList.toSet() })
    }
}
