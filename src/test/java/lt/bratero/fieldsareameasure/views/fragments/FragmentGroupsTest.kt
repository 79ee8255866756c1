package lt.bratero.fieldsareameasure.views.fragments

import android.os.Looper
import java.time.Duration
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.model.Polygon
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.dialogs.CreateGroupDialog
import lt.bratero.fieldsareameasure.dialogs.PremiumPromotionDialog
import lt.bratero.fieldsareameasure.dialogs.PremiumPromotionDialogTest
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

/** The groups screen from the drawer: a group is created (not with an empty name), renamed, coloured once paid, hidden and shown, opened as a list and deleted. */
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
    fun groupsAreCreatedRenamedColouredHiddenListedAndDeleted() {
        BillingClient.setTestProducts(PremiumPromotionDialogTest.storeProducts())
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
        assertEquals("Orchard", db.groups.single().name)

        val rv = groups.mBinding.recyclerView
        fun row(name: String) = (0 until rv.childCount).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.group_name).text.startsWith(name) }
        row("Orchard").findViewById<View>(R.id.edit).performClick(); nameDialog("Old orchard")
        assertEquals("Old orchard", db.groups.single().name)
        val green = db.groups.single().colorInt
        fun pickRed() {
            row("Old orchard").findViewById<View>(R.id.edit).performClick(); settle()
            val dialog = ShadowDialog.getLatestDialog() as CreateGroupDialog
            dialog.mViewBinding.selectColor.performClick(); settle()
            if (dialog.mViewBinding.colorGrid.visibility == View.VISIBLE) dialog.mViewBinding.colorGrid.getChildAt(0).performClick()
            dialog.mViewBinding.doneButton.performClick(); settle()
        }
        pickRed()
        assertEquals(green, db.groups.single().colorInt)
        val paywall = activity.supportFragmentManager.findFragmentByTag(PremiumPromotionDialog.TAG) as PremiumPromotionDialog
        // The store now holds the test's purchase; the paywall's buy makes the app ask the store again.
        BillingClient.setTestPurchases(listOf(Purchase(
            """{"productIds":["premium"],"packageName":"lt.bratero.fieldsareameasure","purchaseToken":"t","purchaseState":1,"acknowledged":true}""", "")))
        paywall.mViewBinding.purchaseProduct.performClick()
        repeat(20) { if (!groups.mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS)) settle() }
        db.save(RlFieldModel().also { it.name = "Pears"; it.groupModel = db.groups.single()
            it.coordinates = "POLYGON ((25 54, 25.002 54, 25.002 54.002, 25 54))" })
        pickRed()
        val red = 0xFFF44336.toInt()
        assertEquals(red, db.groups.single().colorInt)
        settle()
        assertEquals(red, (row("Old orchard").findViewById<View>(R.id.group_color).background as ColorDrawable).color)
        fun pears() = activity.mapFragment!!.googleMap.overlays.filterIsInstance<Polygon>().filter { p -> p.points.any { it.longitude > 25.0015 } }
        assertEquals(red, pears().single().strokeColor)

        row("Old orchard").findViewById<View>(R.id.visibility).performClick(); settle()
        assertFalse(db.groups.single().isVisible)
        assertTrue(pears().isEmpty())
        row("Old orchard").findViewById<View>(R.id.visibility).performClick(); settle()
        assertTrue(db.groups.single().isVisible)
        assertEquals(1, pears().size)

        row("Old orchard").findViewById<View>(R.id.listview).performClick()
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
