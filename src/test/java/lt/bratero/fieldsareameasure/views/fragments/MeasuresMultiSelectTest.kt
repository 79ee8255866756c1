/*
 * Seeds group South and three measures, switches the list to three columns, and selects two by a
 * long press on the first row and a tap on the second. The selection is shared as an image, then
 * added to South, then selected again and deleted after the yes/no dialog, leaving one measure.
 */
package lt.bratero.fieldsareameasure.views.fragments

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.views.activities.ActivityJPGExport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Measures picked in the list's selection mode are shared, put into a group and deleted after a confirmation. */
@RunWith(RobolectricTestRunner::class)
class MeasuresMultiSelectTest {
    @Test
    fun selectedMeasuresAreSharedGroupedAndDeleted() {
        val drawer = Drawer()
        val db = drawer.db
        db.save(RlGroupModel().also { it.name = "South" })
        drawer.field("Meadow", 0.001)
        db.save(RlDistanceModel().also { it.name = "Fence"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        db.save(RlPoiModel().also { it.name = "Well"; it.pointString = "POINT (25 54)" })
        val fragment = drawer.open<MeasureMultiSelectFragment2>(1)
        val rv = fragment.mViewBinding.measurementsRecyclerView
        val actions = fragment.mViewBinding.actionToolbar.menu
        fragment.mViewBinding.toolbar.menu.performIdentifierAction(R.id.bar_list_grid_item, 0)
        fragment.mGridSizeUpWindow.grid3Column.performClick()
        settle()
        fun select() {
            rv.getChildAt(0).performLongClick()
            settle()
            rv.getChildAt(1).performClick()
            settle()
        }

        select()
        assertEquals(2, fragment.getSelectedItems().size)
        assertEquals("Selected 2", fragment.mViewBinding.actionToolbar.title.toString())
        actions.performIdentifierAction(R.id.bar_share, 0)
        settle()
        // The intent from shareAs for the image label must name ActivityJPGExport and carry a list
        // of both selected measures under EXTRA_MEASURES.
        val started = drawer.shareAs(R.string.g_image)
        assertEquals(ActivityJPGExport::class.java.name, started.component!!.className)
        assertEquals(2, (started.getSerializableExtra("EXTRA_MEASURES") as List<*>).size)

        actions.performIdentifierAction(R.id.bar_add_to_group, 0)
        settle()
        tapInDialog("South")
        // Counts the measures whose group has South's rlLocalId; both selected measures must now
        // be in it.
        assertEquals(2, db.groups.first { it.name == "South" }.let { g -> db.getMeasurementList().count { it.groupModel?.rlLocalId == g.rlLocalId } })

        repeat(3) { settle() }
        select()
        assertEquals(2, fragment.getSelectedItems().size)
        actions.performIdentifierAction(R.id.bar_delete, 0)
        settle()
        fragment.yesNoDialog.mViewBinding.doneButton.performClick()
        // Up to 60 settle rounds run while more than one measure remains; three measures minus the
        // two deleted leaves one.
        repeat(60) { if (db.getMeasurementList().size > 1) settle() }
        assertEquals(1, db.getMeasurementList().size)
    }
}
