package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import java.time.Duration
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.dialogs.CreateGroupDialog
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import lt.bratero.fieldsareameasure.views.adapters.MeasuresRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The groups screen from the drawer: a group is created (not with an empty name), renamed, hidden and shown, opened as a list and deleted. */
@RunWith(RobolectricTestRunner::class)
class FragmentGroupsTest {
    private val looper = shadowOf(Looper.getMainLooper())
    private fun settle() = repeat(10) { Thread.sleep(30); looper.idleFor(Duration.ofMillis(300)) }

    private fun nameDialog(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as CreateGroupDialog
        dialog.mViewBinding.groupName.setText(name)
        dialog.mViewBinding.doneButton.performClick()
        settle()
    }

    @Test
    fun groupsAreCreatedRenamedHiddenListedAndDeleted() {
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        settle()
        val db = activity.mapFragment!!.mViewModel.mRlDbProviderLive
        db.save(RlFieldModel().also { it.name = "Loose"; it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54))" })
        val list = activity.navigationDrawer.navigationDrawerList
        list.adapter.getView(2, null, list).performClick()
        settle()
        val groups = activity.pendingFragment as FragmentGroups
        val add = { groups.mBinding.toolbar.menu.performIdentifierAction(R.id.bar_add, 0); settle() }

        add(); nameDialog("")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(db.groups.isEmpty())
        ShadowDialog.getLatestDialog().dismiss()
        add(); nameDialog("Orchard")
        val orchard = db.groups.single()
        assertEquals("Orchard", orchard.name)

        groups.onEditGroup(orchard); nameDialog("Old orchard")
        assertEquals("Old orchard", db.groups.single().name)
        groups.onVisibilityGroup(db.groups.single())
        assertFalse(db.groups.single().isVisible)
        groups.onVisibilityGroup(db.groups.single())
        assertTrue(db.groups.single().isVisible)

        db.save(RlFieldModel().also { it.name = "Pears"; it.groupModel = db.groups.single()
            it.coordinates = "POLYGON ((25 54, 25.002 54, 25.002 54.002, 25 54))" })
        groups.onGroupListViewClick(db.groups.single())
        settle()
        val groupList = activity.pendingFragment as MeasureMultiSelectFragment2
        val adapter = groupList.mViewBinding.measurementsRecyclerView.adapter as MeasuresRecyclerAdapter
        assertEquals(listOf("Pears"), adapter.getDataClone().map { it.model.model.nameString })

        groups.onDeleteGroup(db.groups.single())
        settle()
        (ShadowDialog.getLatestDialog() as YesNoDialog).mViewBinding.doneButton.performClick()
        settle()
        assertTrue(db.groups.isEmpty())
    }
}
