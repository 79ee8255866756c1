package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import java.time.Duration
import lt.aldeto.libraries.unitslibrary.Units
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The measurements list opened from the drawer: saved measures with name and size, sorted, in a grid, searched by name, and one opened on the map. */
@RunWith(RobolectricTestRunner::class)
class MeasuresListTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private fun settle() = repeat(10) { Thread.sleep(30); looper.idleFor(Duration.ofMillis(300)) }

    @Test
    fun listShowsSortsGridsAndSearches() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        settle()
        val db = activity.mapFragment!!.mViewModel.mRlDbProviderLive
        db.save(RlFieldModel().also { it.name = "Meadow"; it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))" })
        db.save(RlDistanceModel().also { it.name = "Fence"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        db.save(RlPoiModel().also { it.name = "Well"; it.pointString = "POINT (25 54)" })
        db.mPreferencesManager.setSelectedDistanceUnits(listOf(Units.getInstance().KILOMETER), 1)
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(1, null, list).performClick()
        settle()
        val fragment = activity.pendingFragment as MeasureMultiSelectFragment2
        val rv = fragment.mViewBinding.measurementsRecyclerView
        val adapter = rv.adapter as MeasuresRecyclerAdapter
        fun names() = adapter.getDataClone().map { it.model.model.nameString }

        fragment.sortPopUpWindow.references[MeasureMultiSelectFragment2.SORT_OPTION_NAME]!!.binding.minMax.performClick()
        settle()
        assertEquals(listOf("Fence", "Meadow", "Well"), names())
        val row = rv.getChildAt(0)
        fun thumbWidth() = (row.findViewById<android.widget.ImageView>(R.id.fieldPic).drawable as android.graphics.drawable.BitmapDrawable).bitmap.width
        repeat(150) { if (thumbWidth() == 24) { Thread.sleep(50); looper.idleFor(Duration.ofMillis(100)) } }
        assertEquals("Fence", row.findViewById<TextView>(R.id.item_name).text)
        assertTrue(row.findViewById<TextView>(R.id.parameter1).text.endsWith(" km"))
        assertTrue(thumbWidth() > 24)

        fragment.mViewBinding.toolbar.menu.performIdentifierAction(R.id.bar_list_grid_item, 0)
        fragment.mGridSizeUpWindow.grid3Column.performClick()
        settle()
        assertEquals(3, (rv.layoutManager as GridLayoutManager).spanCount)
        assertEquals(3, rv.childCount)

        fragment.mViewBinding.searchInput.setText("mead")
        settle()
        assertEquals(listOf("Meadow"), names())

        rv.getChildAt(0).performClick()
        settle()
        assertEquals(null, activity.pendingFragment)
        val target = activity.mapFragment!!.googleMap.cameraPosition.target
        assertEquals(54.0005, target.latitude, 0.001)
    }
}
