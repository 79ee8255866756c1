/*
 * Runs one place search per provider against the local server and checks what each returns. For
 * each of the two providers, the remote config defaults put that provider's key under both the
 * free and the premium setting. The factory then hands the chosen provider to a callback, which
 * asks for suggestions near 54.9 N 23.9 E. Those suggestions arrive asynchronously into found, and
 * the test drains the main looper until they do. Each provider must give two results, the first
 * starting with "Kaunas Castle".
 */
package lt.bratero.fieldsareameasure.search.data

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import localserver.LocalServer
import lt.bratero.fieldsareameasure.FAMApp
import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.analytics.UIAnalytics
import lt.bratero.fieldsareameasure.core.ConnectionManager
import lt.bratero.fieldsareameasure.core.billing.BillingClientProvider
import lt.bratero.fieldsareameasure.core.billing.BillingManager
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Place search: the provider the remote config names finds places by name, nearest the map's position first. */
@RunWith(RobolectricTestRunner::class)
class PlaceSearchProviderFactoryTest {

    @Test
    fun configuredProviderSuggestsNearestPlaces() {
        LocalServer.start()
        val app = RuntimeEnvironment.getApplication() as FAMApp
        val billing = BillingManager(BillingClientProvider(app), UIAnalytics(FirebaseAnalytics.getInstance(app)))
        val factory = PlaceSearchProviderFactory(FeatureLockManager(ConnectionManager(app), app.mAccount, billing))
        for (provider in listOf(SearchProvider.IN_HOUSE, SearchProvider.LOCATION_IQ)) {
            // Giving the free and the premium key one value makes the result independent of which
            // of them the lock manager reads for this account.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(FireConfigs.SEARCH_PROVIDER_FREE to provider.key, FireConfigs.SEARCH_PROVIDER_PREMIUM to provider.key))
            var found: ArrayList<RlSearchModel>? = null
            // The it!! fails the test if the factory passes no provider, and the list from
            // getSuggestions is kept while its second argument is ignored.
            factory.obtainProvider(Places.createClient(app)) { it!!.getSuggestions(LatLng(54.9, 23.9), "castle") { list, _ -> found = list } }
            // Waits at most 300 rounds of a main-looper idle plus a 10 ms sleep, about three
            // seconds, and stops idling once found is set.
            repeat(300) { if (found == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
            // The provider key is the failure message, so a wrong count names the provider that
            // gave it.
            assertEquals(provider.key, 2, found!!.size)
            assertTrue(found!![0].description, found!![0].description!!.startsWith("Kaunas Castle"))
        }
    }
}
