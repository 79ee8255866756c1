/*
 * Each test works on real stored fields made with the rlDbProviderLive helper. It saves a
 * rectangle, then changes its shape through MapPolygonEditor, an added hole, MyPolygonSplitter or
 * MyPolygonMerger. It writes the result back and reads the areas from the store again. When an
 * edit is made on a FieldMapModel, its wktModel.wkt is copied into field.coordinates before
 * saving, because the store saves the field and not the map model. FieldMergeSplitManager shares
 * the same store, so its writes are visible to stored().
 */
package lt.bratero.fieldsareameasure.data

import android.app.Application
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.runBlocking
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.measures.edit.MapPolygonEditor
import lt.aldeto.libraries.map.measure.measures.edit.gesture.GestureBlocker
import lt.aldeto.libraries.map.measure.measures.edit.gesture.MarkerMovingFacade
import lt.bratero.fieldsareameasure.db.field
import lt.bratero.fieldsareameasure.db.rlDbProviderLive
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonMerger
import lt.bratero.fieldsareameasure.utils.coordinates.MyPolygonSplitter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Changing stored fields: a vertex dragged in the polygon editor, a hole, a split and a merge, saved as the field states save them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FieldShapeChangesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val store = rlDbProviderLive()
    private val manager = FieldMergeSplitManager(store)

    /**
     * Matches names by prefix, so one call finds every stored field whose name starts with the
     * given text.
     */
    private fun stored(name: String) = store.getFieldMapModel().filter { it.field.name?.startsWith(name) == true }

    @Test
    fun draggingAVertexChangesTheStoredArea() {
        val pasture = store.getFieldMapModel(store.field("Pasture").rlLocalId)!!
        val before = pasture.area
        val map = GoogleMap(View(context))
        val editor = MapPolygonEditor(PolygonMeasure(pasture), map, MarkerMovingFacade(map, GestureBlocker().also { it.mMap = map }))
        editor.startEditing()
        // The north-east corner of the default rectangle is at 54.001 N, 25.001 E and is moved out
        // to 54.002, 25.002. Setting the position alone is not a drag, so onMarkerMoved is called
        // to pass the move to the editor.
        val corner = editor.getMarkers().first { it.position == LatLng(54.001, 25.001) }
        corner.position = LatLng(54.002, 25.002)
        editor.onMarkerMoved(corner)
        pasture.field.coordinates = pasture.wktModel.wkt
        store.save(pasture.field)
        // In 0.001° steps the ring goes from a 1×1 square to (0,0),(1,0),(2,2),(0,1), whose
        // shoelace area is 2. The stored area roughly doubles and clears the 1.4 factor.
        assertTrue(stored("Pasture").single().area > before * 1.4)
    }

    @Test
    fun aHoleReducesTheStoredArea() {
        val orchard = store.getFieldMapModel(store.field("Orchard", 25.0, 25.002).rlLocalId)!!
        val before = orchard.area
        // The hole is 0.001° wide and 0.0006° tall inside a 0.002° by 0.001° field. It removes 0.6
        // of 2 units, which is 30%, and leaves the 0.7 factor checked below. The first point is
        // appended to close the ring.
        val hole = listOf(LatLng(54.0002, 25.0005), LatLng(54.0002, 25.0015), LatLng(54.0008, 25.0015), LatLng(54.0008, 25.0005))
        orchard.holes = (orchard.holes + listOf((hole + hole.first()).toMutableList())).toMutableList()
        orchard.field.coordinates = orchard.wktModel.wkt
        store.save(orchard.field)
        assertEquals(before * 0.7, stored("Orchard").single().area, before * 0.02)
    }

    @Test
    fun aLineAcrossAFieldSplitsItIntoTwoFields() {
        val meadow = store.getFieldMapModel(store.field("Meadow", 25.0, 25.002).rlLocalId)!!
        // The line runs along 25.001 E, the middle of the 25.0–25.002 field, and starts and ends
        // beyond its south and north edges, so it cuts the field into two equal halves. Holes are
        // passed after the outer ring.
        val line = listOf(LatLng(53.999, 25.001), LatLng(54.002, 25.001))
        val parts = MyPolygonSplitter().splitPolygon2(line, listOf(meadow.boundryCoordinates) + meadow.holes)
        runBlocking { manager.splitFields(meadow, parts) }
        val halves = stored("Meadow")
        assertEquals(2, halves.size)
        assertEquals(meadow.area, halves.sumOf { it.area }, meadow.area * 0.01)
        assertEquals(meadow.area / 2, halves.first().area, meadow.area * 0.01)
    }

    @Test
    fun twoTouchingFieldsMergeIntoOne() {
        val west = store.getFieldMapModel(store.field("West").rlLocalId)!!
        val east = store.getFieldMapModel(store.field("East", 25.001, 25.002).rlLocalId)!!
        val merged = MyPolygonMerger().mergePolygons(listOf(west.wktModel, east.wktModel))
        assertEquals(1, merged.size)
        // West and East share the edge at 25.001 E, so the merger returns one polygon. West is
        // passed as the field to keep, so afterwards no field named East remains and West holds
        // the summed area.
        runBlocking { manager.mergeFields(west.field, listOf(west, east), merged.first()) }
        assertEquals(listOf<Any>(), stored("East"))
        assertEquals(west.area + east.area, stored("West").single().area, west.area * 0.02)
    }
}
