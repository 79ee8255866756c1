/*
 * Chooses a place search backend and hands it to a callback. The premium flag from
 * featureLockManager decides whether the premium or the free provider setting is read from
 * FireConfigs. The result is then mapped to a concrete provider, and the listener is called
 * exactly once, synchronously.
 */
package lt.bratero.fieldsareameasure.search.data

import com.google.android.libraries.places.api.net.PlacesClient

import lt.bratero.fieldsareameasure.FeatureLockManager
import lt.bratero.fieldsareameasure.FireConfigs
import lt.bratero.fieldsareameasure.search.data.googleplace.GooglePlaceSearchProvider
import lt.bratero.fieldsareameasure.search.data.internal.InHouseSearchProvider
import lt.bratero.fieldsareameasure.search.data.locationiq.LocationIQSearchProvider

open class PlaceSearchProviderFactory(val featureLockManager: FeatureLockManager) {

    fun obtainProvider(
        mPlacesClient: PlacesClient,
        listener: (PlaceSearchProviderInterface?) -> Unit) {
        // The chosen config value must not be null, because the !! below throws on null before the
        // listener is called.
        val searchProvider: SearchProvider? = if (featureLockManager.isSearchPremium()) {
            FireConfigs.getPremiumSearchProvider()
        } else {
            FireConfigs.getFreeSearchProvider()
        }
        when (searchProvider!!) {
            SearchProvider.GOOGLE -> {
                listener(GooglePlaceSearchProvider(mPlacesClient))
            }
            SearchProvider.LOCATION_IQ -> {
                listener(LocationIQSearchProvider("YOUR_LOCATIONIQ_API_KEY"))
            }
            SearchProvider.IN_HOUSE -> {
                listener(InHouseSearchProvider())
            }
            // NONE means search is off, so the caller receives null rather than a provider.
            SearchProvider.NONE -> {
                listener(null)
            }
        }
    }
}
