/*
 * Sets up the "admob" ads mode, which passes one provider list as both lists to the base class,
 * and starts the Google Mobile Ads and MoPub SDKs before reporting that the mode is ready. A
 * shared counter records how many SDKs have reported. Whichever report brings it to 2 cancels a
 * 35-second main-thread timeout and calls the completion callback. If the timeout fires first, it
 * completes instead.
 */
package lt.bratero.fieldsareameasure.ads.modes

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import android.content.Context
import lt.bratero.fieldsareameasure.ads.AbstractAdsProvider
import lt.bratero.fieldsareameasure.ads.AdMobAdsProvider
import lt.bratero.fieldsareameasure.ads.MoPubAdsProvider

/**
 * @param singularProvidersList providers used for both app open and app exit ads.
 */
class AdMobAdsMode(lastShownAppOpenAd:Long,
                   private var singularProvidersList : List<AbstractAdsProvider> = mutableListOf(AdMobAdsProvider(), MoPubAdsProvider())
) : AbstractAdsModeI(lastShownAppOpenAd, singularProvidersList, singularProvidersList) {

    /**
     * Completion runs only when this reaches exactly 2. A report that pushes it to 3 does nothing.
     */
    private var initializedSdks = 0

    override fun getModeType(): String {
        return "admob"
    }

    override fun initializeMode(context: Context, initializationCompleted: () -> Unit) {
        var handler = Handler(Looper.getMainLooper())
        // Completes initialization anyway if the SDKs don't report back in time
        var initializationCompletedRunnable: Runnable = Runnable {
            // Setting the count to 2 means an SDK reporting after the timeout takes it to 3, so
            // completion is not called a second time.
            initializedSdks = 2
            initializationCompleted()
        }
        handler.postDelayed(initializationCompletedRunnable, 35000L)

        val configuration = RequestConfiguration.Builder()
                .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA).build()
        MobileAds.setRequestConfiguration(configuration)

        MobileAds.initialize(context) {
            // Only the second report reaches 2. For example, MoPub then Google gives 1, then 2.
            if (++initializedSdks == 2){
                handler.removeCallbacks(initializationCompletedRunnable)
                initializationCompleted()
            }
        }
        if (!MoPub.isSdkInitialized()){
            MoPub.initializeSdk(context, SdkConfiguration.Builder("YOUR_MOPUB_AD_UNIT_ID")
                .withLegitimateInterestAllowed(false)
                .build(), {
                if (++initializedSdks == 2){
                    handler.removeCallbacks(initializationCompletedRunnable)
                    initializationCompleted()
                }
            })
        } else {
            // An already initialized MoPub counts as reported at once, leaving only the Google SDK
            // callback to wait for.
            if (++initializedSdks == 2){
                handler.removeCallbacks(initializationCompletedRunnable)
                initializationCompleted()
            }
        }
    }
}
