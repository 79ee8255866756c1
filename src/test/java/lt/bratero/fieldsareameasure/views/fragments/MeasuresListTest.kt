/*
 * Seeds a field, a distance and a point, sets kilometres as the distance unit, and walks the
 * measures list: name sort, a row's text and thumbnail, a three-column grid, a search, and a tap
 * that opens the measure on the map.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The measurements list opened from the drawer: saved measures with name and size, sorted, in a grid, searched by name, and one opened on the map. */
@RunWith(RobolectricTestRunner::class)
class MeasuresListTest {

    @Test
    fun listShowsSortsGridsAndSearches() {
        val drawer = Drawer()
        val db = drawer.db
        drawer.field("Meadow", 0.001)
        db.save(RlDistanceModel().also { it.name = "Fence"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        db.save(RlPoiModel().also { it.name = "Well"; it.pointString = "POINT (25 54)" })
        db.mPreferencesManager.setSelectedDistanceUnits(listOf(Units.getInstance().KILOMETER), 1)
        val fragment = drawer.open<MeasureMultiSelectFragment2>(1)
        val rv = fragment.mViewBinding.measurementsRecyclerView

        // The name sort's minMax button is expected to order the names A to Z: Fence, Meadow,
        // Well.
        fragment.sortPopUpWindow.references[MeasureMultiSelectFragment2.SORT_OPTION_NAME]!!.binding.minMax.performClick()
        settle()
        assertEquals(listOf("Fence", "Meadow", "Well"), fragment.names)
        val row = rv.getChildAt(0)
        fun thumbWidth() = (row.findViewById<ImageView>(R.id.fieldPic).drawable as BitmapDrawable).bitmap.width
        // Up to 50 settle rounds run while the thumbnail bitmap is 24 px wide; the check below
        // needs it to be wider.
        repeat(50) { if (thumbWidth() == 24) settle() }
        assertEquals("Fence", row.findViewById<TextView>(R.id.item_name).text)
        assertTrue(row.findViewById<TextView>(R.id.parameter1).text.endsWith(" km"))
        assertTrue(thumbWidth() > 24)

        fragment.mViewBinding.toolbar.menu.performIdentifierAction(R.id.bar_list_grid_item, 0)
        fragment.mGridSizeUpWindow.grid3Column.performClick()
        settle()
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        // All three measures are expected as children of the three-column grid.
        assertEquals(3, rv.childCount)

        // The lowercase query matches Meadow, so the search is expected to ignore case.
        fragment.mViewBinding.searchInput.setText("mead")
        settle()
        assertEquals(listOf("Meadow"), fragment.names)

        rv.getChildAt(0).performClick()
        settle()
        // Opening a measure is expected to leave no pending fragment and to move the camera to
        // latitude 54.0005, give or take 0.001.
        assertEquals(null, drawer.activity.pendingFragment)
        assertEquals(54.0005, drawer.activity.mapFragment!!.googleMap.cameraPosition.target.latitude, 0.001)
    }
}
