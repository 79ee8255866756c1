package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import java.time.Duration
import java.util.Date
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list's filter sheet narrows the measures by type, group, size and date. */
@RunWith(RobolectricTestRunner::class)
class MeasuresFilterTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private fun settle() = repeat(10) { Thread.sleep(30); looper.idleFor(Duration.ofMillis(300)) }

    @Test
    fun filterByTypeGroupSizeAndDate() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        settle()
        val db = activity.mapFragment!!.mViewModel.mRlDbProviderLive
        val north = db.save(RlGroupModel().also { it.name = "North" }) as RlGroupModel
        db.save(RlFieldModel().also { it.name = "Big"; it.groupModel = north; it.creationDate = 1_500_000_000_000L
            it.coordinates = "POLYGON ((25 54, 25.01 54, 25.01 54.01, 25 54.01, 25 54))" })
        db.save(RlFieldModel().also { it.name = "Small"; it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54.001, 25 54))" })
        db.save(RlDistanceModel().also { it.name = "Road"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(1, null, list).performClick()
        settle()
        val fragment = activity.pendingFragment as MeasureMultiSelectFragment2
        val adapter = fragment.mViewBinding.measurementsRecyclerView.adapter as MeasuresRecyclerAdapter
        fun names() = adapter.getDataClone().map { it.model.model.nameString }.toSet()
        val sheet = fragment.mMapFilterBottomSheet
        fun filter(choose: () -> Unit): Set<String?> {
            fragment.mViewBinding.filterButton.performClick()
            settle()
            choose()
            sheet.binding.doneButton.performClick()
            settle()
            return names()
        }

        assertEquals(setOf("Big", "Small"), filter { sheet.measureTypes.references.values.filter { it.item.payLoad != 2 }.forEach { it.binding.root.performClick() } })
        assertEquals(setOf("Big"), filter { sheet.groups.references.values.first { it.item.name == "North" }.binding.root.performClick() })
        sheet.binding.cancel.performClick()
        settle()
        assertEquals(setOf("Big", "Small", "Road"), names())
        assertEquals(setOf("Small", "Road"), filter { sheet.binding.fieldSizeSlider.setValues(0f, sheet.binding.fieldSizeSlider.valueTo / 10) })
        sheet.binding.cancel.performClick()
        assertEquals(setOf("Big"), filter {
            sheet.binding.dateSelection.startDate = Date(1_400_000_000_000L)
            sheet.binding.dateSelection.endDate = Date(1_600_000_000_000L)
            sheet.binding.dateSelection.rangeChanged()
        })
    }
}
