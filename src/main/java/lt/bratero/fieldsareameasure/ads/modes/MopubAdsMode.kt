/*
 * Ad mode with a single MoPub provider, passed to the base class as both provider lists, whose
 * mode type is "mopub".
 */
package lt.bratero.fieldsareameasure.ads.modes

import android.content.Context
import lt.bratero.fieldsareameasure.ads.AbstractAdsProvider
import lt.bratero.fieldsareameasure.ads.MoPubAdsProvider

class MopubAdsMode(lastShownAppOpenAd: Long,
                   private var singularProvidersList: List<AbstractAdsProvider> = mutableListOf(MoPubAdsProvider())) : AbstractAdsModeI(lastShownAppOpenAd, singularProvidersList, singularProvidersList) {

    override fun getModeType(): String = "mopub"

    /**
     * Initialization is a no-op: initializationCompleted is not invoked here, so nothing waiting
     * on it will proceed.
     */
    override fun initializeMode(context: Context, initializationCompleted: () -> Unit) = Unit
}
