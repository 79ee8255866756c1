/*
 * Sets up the basic edition as if the ad-free edition were installed beside it, with a provider
 * registered under that edition's authority, then runs the import from the drawer.
 * AdFreeDataProvider answers from this process's own store, so the three measures saved here are
 * both the source and the targets. Each gains one copy, so the test expects six measures, a toast
 * counting three, and every name twice in the list.
 */
package lt.bratero.fieldsareameasure.measurement_import

import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.BuildFlavor
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.DataProvider
import lt.bratero.fieldsareameasure.views.fragments.Drawer
import lt.bratero.fieldsareameasure.views.fragments.MeasureMultiSelectFragment2
import lt.bratero.fieldsareameasure.views.fragments.names
import lt.bratero.fieldsareameasure.views.fragments.paid
import lt.bratero.fieldsareameasure.views.fragments.settle
import lt.bratero.fieldsareameasure.views.fragments.tapInDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The drawer's Import, "from ad-free version": the measures that edition's data provider gives are stored here. */
@RunWith(RobolectricTestRunner::class)
class LocalFamImportTest {

    /** The ad-free edition's own DataProvider, answering under that edition's authority (it reads this process's store). */
    class AdFreeDataProvider : DataProvider() {
        /**
         * Swaps only the authority for this app's own provider authority and delegates, so queries
         * sent to the ad-free authority read the local store.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            super.query(uri.buildUpon().authority("lt.bratero.fieldsareameasure.dataprovider").build(), p, s, a, o)
    }

    @Test
    fun measuresOfTheOtherEditionAreImported() {
        // The import comes from the ad-free edition, so this run must be the basic flavour.
        assertTrue(BuildFlavor.isFlavourBasic())
        paid()
        // Registering the package makes the other edition appear installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "lt.bratero.fieldsareameasure.adfree" })
        Robolectric.buildContentProvider(AdFreeDataProvider::class.java).create(ProviderInfo().apply { authority = "lt.bratero.fieldsareameasure.adfree.dataprovider" })
        val d = Drawer()
        val group = d.db.save(RlGroupModel().also { it.setName("North farm") }) as RlGroupModel
        d.field("Wheat", 0.001, group)
        d.db.save(RlDistanceModel().also { it.name = "Fence"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        d.db.save(RlPoiModel().also { it.name = "Well"; it.groupModel = group; it.setCoordinateList(listOf(LatLng(54.0, 25.0))) })
        // Up to 60 settle rounds, stopping early once the purchase has unlocked the KML feature.
        repeat(60) { if (!d.activity.navigationDrawer.mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.KML)) settle() }

        d.open<Any?>(7)
        tapInDialog(d.activity.getString(R.string.from_ad_free_version))
        // Waits for the three originals plus three copies.
        repeat(60) { if (d.db.getMeasurementList().size < 6) settle() }

        assertTrue(ShadowToast.showedToast(d.activity.getString(R.string.measures_imported_successfully) + ": 3"))
        // The copies of Wheat and Well sit in the imported copy of their group; Fence has none.
        val groups = d.db.getMeasurementList().sortedBy { it.nameString }.map { it.groupModel?.name to it.groupModel?.localId }
        assertEquals(listOf(null, null, "North farm", "North farm", "North farm", "North farm"), groups.map { it.first })
        // Two distinct ids, the original group and its imported copy, so the group is not reused.
        assertEquals(2, groups.mapNotNull { it.second }.distinct().size)
        // Each name appears twice in the multi-select list opened from the drawer.
        assertEquals(listOf("Fence", "Fence", "Well", "Well", "Wheat", "Wheat"), d.open<MeasureMultiSelectFragment2>(1).names.sorted())
    }
}
