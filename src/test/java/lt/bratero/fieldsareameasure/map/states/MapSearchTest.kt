/*
 * Runs the map's search from end to end in ActivityDrawer with LocalServer started. The idle
 * state's toolbar search action attaches SearchMapState, a typed query fills its results adapter,
 * and clicking the first result moves the map to ADDRESS_SELECTED_STATE. Remote config defaults
 * set the free and the premium search provider to the same key, so either plan uses one provider.
 * The test then checks the single map marker, the camera target and the one stored search entry.
 */
package lt.bratero.fieldsareameasure.map.states

import android.os.Looper
import com.google.android.gms.maps.model.Marker
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import localserver.LocalServer
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.search.data.SearchProvider
import lt.bratero.fieldsareameasure.views.activities.ActivityDrawer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The map's search button: a typed query lists the provider's places; the picked one gets a marker, the camera and a place in the history. */
@RunWith(RobolectricTestRunner::class)
class MapSearchTest {
    private val looper = shadowOf(Looper.getMainLooper())
    /**
     * Ten rounds of 30 ms real sleep and 300 ms of looper time, so background callbacks and posted
     * UI work can take turns.
     */
    private fun settle() = repeat(10) { Thread.sleep(30); looper.idleFor(Duration.ofMillis(300)) }

    @Test
    fun placeFoundPickedAndKept() {
        LocalServer.start()
        val activity = Robolectric.buildActivity(ActivityDrawer::class.java).setup().get()
        settle()
        // Set after the activity is up but before the search starts.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(FireConfigs.SEARCH_PROVIDER_FREE to SearchProvider.LOCATION_IQ.key, FireConfigs.SEARCH_PROVIDER_PREMIUM to SearchProvider.LOCATION_IQ.key))
        val manager = activity.mapFragment!!.mMapStatesManager
        (manager.attachedState() as IdleMapState).toolbar.menu.performIdentifierAction(R.id.bar_search, 0)
        settle()
        val search = manager.attachedState() as SearchMapState
        search.searchInput.setText("castle")
        // Up to 20 more settle rounds while no results have arrived; the waiting stops once
        // itemCount is above zero.
        repeat(20) { if (search.mSearchRecyclerAdapter.itemCount == 0) settle() }
        val results = search.mSearchRecyclerAdapter
        assertEquals(2, results.itemCount)
        // The first row is created and bound by hand from the adapter, then clicked as a user
        // would.
        val row = results.createViewHolder(search.resultsItemsRecyclerView, results.getItemViewType(0))
        results.bindViewHolder(row, 0)
        row.itemView.performClick()
        settle()

        assertEquals(MapStateType.ADDRESS_SELECTED_STATE, manager.attachedState()!!.getMapStateType())
        // single fails unless exactly one Marker is among the overlays.
        val marker = activity.mapFragment!!.googleMap.overlays.filterIsInstance<Marker>().single()
        // Only the latitude is compared, within 1e-6 degrees.
        assertEquals(marker.position.latitude, manager.map.cameraPosition.target.latitude, 1e-6)
        val db = activity.mapFragment!!.mViewModel.mRlDbProviderLive
        // The history entry may appear only after the click returns, so the store is polled for up
        // to 20 rounds.
        repeat(20) { if (db.getAllSearchEntries().isEmpty()) settle() }
        val kept = db.getAllSearchEntries()
        assertTrue(kept.single().description!!.contains("Castle"))
        // The kept entry's location must equal the marker's position exactly.
        assertEquals(marker.position, kept.single().getLocation())
    }
}
