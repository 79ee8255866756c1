/*
 * Takes a group through its whole life on the groups screen opened from the drawer, checking the
 * app's store after each step. A name dialog left empty must stay open and save nothing; a named
 * group is saved, then renamed through the same dialog. Picking a colour without a purchase must
 * leave the colour unchanged and bring up the paywall. After a test purchase is placed in the
 * billing client and the paywall's buy is tapped, the same choice stores red, and the group's
 * field on the map is stroked red. The visibility toggle hides and shows that field, the list
 * button lists the group's measures, and a confirmed deletion empties the store.
 */
package lt.bratero.fieldsareameasure.views.fragments

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.model.Polygon
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.dialogs.CreateGroupDialog
import lt.bratero.fieldsareameasure.dialogs.PremiumPromotionDialog
import lt.bratero.fieldsareameasure.dialogs.PremiumPromotionDialogTest
import lt.bratero.fieldsareameasure.dialogs.YesNoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The groups screen from the drawer: a group is created (not with an empty name), renamed, coloured once paid, hidden and shown, opened as a list and deleted. */
@RunWith(RobolectricTestRunner::class)
class FragmentGroupsTest {
    /**
     * Fills the latest CreateGroupDialog's name and taps done; settle lets the save reach the
     * store before the caller checks it.
     */
    private fun nameDialog(name: String) {
        val dialog = ShadowDialog.getLatestDialog() as CreateGroupDialog
        dialog.mViewBinding.groupName.setText(name)
        dialog.mViewBinding.doneButton.performClick()
        settle()
    }

    @Test
    fun groupsAreCreatedRenamedColouredHiddenListedAndDeleted() {
        BillingClient.setTestProducts(PremiumPromotionDialogTest.storeProducts())
        val drawer = Drawer()
        val activity = drawer.activity
        val db = drawer.db
        drawer.field("Loose", 0.001)
        val groups = drawer.open<FragmentGroups>(2)
        val add = { groups.mBinding.toolbar.menu.performIdentifierAction(R.id.bar_add, 0); settle() }

        add(); nameDialog("")
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(db.groups.isEmpty())
        ShadowDialog.getLatestDialog().dismiss()
        add(); nameDialog("Orchard")
        assertEquals("Orchard", db.groups.single().name)

        val rv = groups.mBinding.recyclerView
        // Searches only the rows currently laid out, matched with startsWith so text after the
        // name is allowed; single fails if none or several match.
        fun row(name: String) = (0 until rv.childCount).map { rv.getChildAt(it) }.single { it.findViewById<TextView>(R.id.group_name).text.startsWith(name) }
        row("Orchard").findViewById<View>(R.id.edit).performClick(); nameDialog("Old orchard")
        assertEquals("Old orchard", db.groups.single().name)
        val green = db.groups.single().colorInt
        fun pickRed() {
            row("Old orchard").findViewById<View>(R.id.edit).performClick(); settle()
            val dialog = ShadowDialog.getLatestDialog() as CreateGroupDialog
            dialog.mViewBinding.selectColor.performClick(); settle()
            // The grid is tapped only when selectColor opened it. Without the colour feature the
            // earlier tap brings up the paywall instead, and done is still tapped.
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
        // Settles for up to 20 rounds while waiting for the group colours feature; once it is
        // enabled the remaining rounds do nothing.
        repeat(20) { if (!groups.mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.GROUP_COLORS)) settle() }
        drawer.field("Pears", 0.002, db.groups.single())
        pickRed()
        val red = 0xFFF44336.toInt()
        assertEquals(red, db.groups.single().colorInt)
        settle()
        assertEquals(red, (row("Old orchard").findViewById<View>(R.id.group_color).background as ColorDrawable).color)
        // Pears spans longitude 25 to 25.002 and Loose only 25 to 25.001, so only the Pears
        // polygon has a point beyond 25.0015.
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
        assertEquals(listOf("Pears"), (activity.pendingFragment as MeasureMultiSelectFragment2).names)

        groups.onDeleteGroup(db.groups.single())
        settle()
        (ShadowDialog.getLatestDialog() as YesNoDialog).mViewBinding.doneButton.performClick()
        settle()
        assertTrue(db.groups.isEmpty())
    }
}
