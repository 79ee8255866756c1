/*
 * A variant of the ad-free import in which the other edition's provider returns null for every
 * query except the pois path. That path is answered from this process's store. With only the point
 * Well saved locally, the import must still succeed, store one copy and report a count of one. A
 * null answer for the other measure kinds therefore does not stop the import.
 */
package lt.bratero.fieldsareameasure.measurement_import

import android.content.pm.PackageInfo
import android.content.pm.ProviderInfo
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.utils.DataProvider
import lt.bratero.fieldsareameasure.views.fragments.Drawer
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

/** The drawer's Import, "from ad-free version", from an edition whose provider offers only points of interest. */
@RunWith(RobolectricTestRunner::class)
class LocalFamPoisImportTest {

    /** An edition whose provider answers only for points of interest. */
    class PoisOnlyDataProvider : DataProvider() {
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            if (uri.lastPathSegment != "pois") null
            else super.query(uri.buildUpon().authority("lt.bratero.fieldsareameasure.dataprovider").build(), p, s, a, o)
    }

    @Test
    fun onlyPoisOfTheOtherEditionAreImported() {
        paid()
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "lt.bratero.fieldsareameasure.adfree" })
        Robolectric.buildContentProvider(PoisOnlyDataProvider::class.java).create(ProviderInfo().apply { authority = "lt.bratero.fieldsareameasure.adfree.dataprovider" })
        val d = Drawer()
        d.db.save(RlPoiModel().also { it.name = "Well"; it.setCoordinateList(listOf(LatLng(54.0, 25.0))) })
        // Waits up to 60 settle rounds for the purchase to unlock KML.
        repeat(60) { if (!d.activity.navigationDrawer.mFeatureLockManager.isFeatureEnabled(FeatureGuard.FAM_FEATURE.KML)) settle() }

        d.open<Any?>(7)
        tapInDialog(d.activity.getString(R.string.from_ad_free_version))
        // Waits for the original point plus its copy.
        repeat(60) { if (d.db.getMeasurementList().size < 2) settle() }

        assertTrue(ShadowToast.showedToast(d.activity.getString(R.string.measures_imported_successfully) + ": 1"))
        // Only the point exists, once as the original and once as the import.
        assertEquals(listOf("Well", "Well"), d.db.getMeasurementList().map { it.nameString })
    }
}
