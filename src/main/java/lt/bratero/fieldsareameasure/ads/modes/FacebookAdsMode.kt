/*
 * Ad mode with a single Facebook Audience Network provider, passed to the base class as both
 * provider lists, whose mode type is "manual".
 */
package lt.bratero.fieldsareameasure.ads.modes

import com.facebook.ads.AudienceNetworkAds
import android.content.Context
import lt.bratero.fieldsareameasure.ads.AbstractAdsProvider
import lt.bratero.fieldsareameasure.ads.FacebookAdsProvider

class FacebookAdsMode(lastShownAppOpenAd: Long,
                      private var singularProvidersList: List<AbstractAdsProvider> = mutableListOf(FacebookAdsProvider())) : AbstractAdsModeI(lastShownAppOpenAd, singularProvidersList, singularProvidersList) {

    override fun getModeType(): String = "manual"

    override fun initializeMode(context: Context,
                                initializationCompleted: () -> Unit) {
        // initializationCompleted fires from the SDK's init listener, so callers continue only
        // after Audience Network finishes initializing.
        AudienceNetworkAds.buildInitSettings(context)
                .withInitListener {
                    initializationCompleted.invoke()
                }.initialize()
    }
}
