/*
 * Seeds measures through the Drawer helper and drives the measures list's filter bottom sheet:
 * filter button, choices, then Done, reading back the names the list shows. The data are a field
 * Big in group North with a date argument, a field Small and a distance Road. The second test
 * checks that Cancel after deselecting types resets the choices, so Done then lists every measure.
 */
package lt.bratero.fieldsareameasure.views.fragments

import java.util.Date
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The list's filter sheet narrows the measures by type, group, size and date. */
@RunWith(RobolectricTestRunner::class)
class MeasuresFilterTest {

    @Test
    fun filterByTypeGroupSizeAndDate() {
        val drawer = Drawer()
        val north = drawer.db.save(RlGroupModel().also { it.name = "North" }) as RlGroupModel
        drawer.field("Big", 0.01, north, 1_500_000_000_000L)
        drawer.field("Small", 0.001)
        drawer.db.save(RlDistanceModel().also { it.name = "Road"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        val fragment = drawer.open<MeasureMultiSelectFragment2>(1)
        val sheet = fragment.mMapFilterBottomSheet
        // Opens the sheet, applies choose(), presses Done and returns the listed names as a set,
        // so list order does not matter.
        fun filter(choose: () -> Unit): Set<String?> {
            fragment.mViewBinding.filterButton.performClick()
            settle()
            choose()
            sheet.binding.doneButton.performClick()
            settle()
            return fragment.names.toSet()
        }

        // Every type entry whose payLoad is not 2 is tapped; the list is then expected to keep
        // both fields and drop Road.
        assertEquals(setOf("Big", "Small"), filter { sheet.measureTypes.references.values.filter { it.item.payLoad != 2 }.forEach { it.binding.root.performClick() } })
        assertEquals(setOf("Big"), filter { sheet.groups.references.values.first { it.item.name == "North" }.binding.root.performClick() })
        sheet.binding.cancel.performClick()
        settle()
        assertEquals(setOf("Big", "Small", "Road"), fragment.names.toSet())
        // The size range runs from 0 to a tenth of the slider's maximum (with valueTo 100, that is
        // 0 to 10), which is expected to drop only Big.
        assertEquals(setOf("Small", "Road"), filter { sheet.binding.fieldSizeSlider.setValues(0f, sheet.binding.fieldSizeSlider.valueTo / 10) })
        sheet.binding.cancel.performClick()
        assertEquals(setOf("Big"), filter {
            // Big's date argument, 1_500_000_000_000, lies between these 1_400_000_000_000 and
            // 1_600_000_000_000 ms bounds; rangeChanged() is called by hand after both are set.
            sheet.binding.dateSelection.startDate = Date(1_400_000_000_000L)
            sheet.binding.dateSelection.endDate = Date(1_600_000_000_000L)
            sheet.binding.dateSelection.rangeChanged()
        })
    }

    @Test
    fun clearThenDoneShowsEveryMeasure() {
        val drawer = Drawer()
        drawer.field("Big", 0.01)
        drawer.db.save(RlDistanceModel().also { it.name = "Road"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        val fragment = drawer.open<MeasureMultiSelectFragment2>(1)
        val sheet = fragment.mMapFilterBottomSheet
        fragment.mViewBinding.filterButton.performClick()
        settle()
        sheet.measureTypes.references.values.filter { it.item.payLoad != 2 }.forEach { it.binding.root.performClick() }
        settle()
        sheet.binding.cancel.performClick()
        settle()
        sheet.binding.doneButton.performClick()
        settle()
        assertTrue(fragment.names.containsAll(listOf("Big", "Road")))
    }
}
