/*
 * Saves one group, area, distance and POI through the live Realm store that ActivityAccount is
 * given. It then queries the app's content provider, as another app would, at one path per kind.
 * For each path the cursor's name column must list exactly the one saved name. The test therefore
 * fails if a kind appears under the wrong path, twice, or not at all.
 */
package lt.bratero.fieldsareameasure.utils

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import lt.bratero.fieldsareameasure.db.RealmMatrixCursorFactory
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel
import lt.bratero.fieldsareameasure.views.activities.ActivityAccount
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Another app reading the data provider gets the saved groups, areas, distances and POIs. */
@RunWith(RobolectricTestRunner::class)
class DataProviderTest {

    @Test
    fun anotherAppReadsTheSavedMeasures() {
        // Only create() is run, which is enough here to reach the store the screen holds.
        val store = Robolectric.buildActivity(ActivityAccount::class.java).create().get().rlDbProviderLive
        store.save(RlGroupModel().also { it.setName("North farm") })
        store.save(RlFieldModel().also { it.name = "Wheat"; it.coordinates = "POLYGON ((25 54, 25.001 54, 25.001 54.001, 25 54))" })
        store.save(RlDistanceModel().also { it.name = "Fence"; it.coordinates = "LINESTRING (25 54, 25.001 54)" })
        store.save(RlPoiModel().also { it.name = "Well"; it.setCoordinateList(listOf(LatLng(54.0, 25.0))) })

        val resolver = RuntimeEnvironment.getApplication().contentResolver
        for ((path, name) in listOf("groups" to "North farm", "areas" to "Wheat", "distances" to "Fence", "pois" to "Well")) {
            resolver.query(Uri.parse("content://lt.bratero.fieldsareameasure.dataprovider/$path"), null, null, null, null)!!.use {
                // Reads names until moveToNext returns false, so an empty cursor gives an empty
                // list and fails the check.
                val names = generateSequence { if (it.moveToNext()) it.getString(it.getColumnIndexOrThrow(RealmMatrixCursorFactory.KEY_NAME)) else null }.toList()
                assertEquals(path, listOf(name), names)
            }
        }
    }
}
