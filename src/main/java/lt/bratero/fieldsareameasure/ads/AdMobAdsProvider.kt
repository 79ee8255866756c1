/*
 * Loads and shows two kinds of ad through the Google Mobile Ads SDK: a full-screen app-open ad and
 * a medium-rectangle banner used on exit. Each load method stores its ad in a public field only
 * when loading succeeds, then reports through the caller's callbacks. The matching show method
 * reads that field, so a load must finish before its show can succeed. When nothing is stored, the
 * show methods report false through showSuccess.
 */
package lt.bratero.fieldsareameasure.ads

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdMobAdsProvider : AbstractAdsProvider() {
    private fun getAdRequest() = AdRequest.Builder().build()

    /**
     * Set only by the load callback. It stays null after a failed load and is not cleared after
     * showing, so a later show reuses the same ad object.
     */
    var preloadedAd: AppOpenAd? = null
    /**
     * Holds the AdView created in loadOnAppExitAd, assigned once that view's ad arrives.
     */
    var preloadedExitAd: AdView? = null

    override fun loadOnAppOpenAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        val callback: AppOpenAd.AppOpenAdLoadCallback =
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    onLoadFailed()
                }

                override fun onAdLoaded(appOpenAd: AppOpenAd) {
                    preloadedAd = appOpenAd
                    onLoaded()
                }
            }

        getAdRequest()
        // The result arrives asynchronously through the callback. onLoaded runs after preloadedAd
        // is set, so the caller can show the ad immediately.
        AppOpenAd.load(context, "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID", getAdRequest(), callback)
    }

    override fun loadOnAppExitAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        val adView = AdView(context)
        adView.adSize = AdSize.MEDIUM_RECTANGLE
        adView.adUnitId = "kcIOKrB"
        getAdRequest()

        // The listener is attached before loadAd so that the outcome of this load is observed.
        adView.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {
                preloadedExitAd = adView
                onLoaded()
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                onLoadFailed()
            }

            override fun onAdOpened() {

            }

            override fun onAdClicked() {

            }

            override fun onAdClosed() {

            }
        }

        adView.loadAd(getAdRequest())
    }

    override fun showOnAppOpenAd(
        activity: AppCompatActivity,
        showSuccess: (Boolean) -> Unit,
        onAdClickListener: () -> Unit
    ) {
        // showSuccess reports true once the ad is shown and false if showing fails. Dismissing the
        // ad is what invokes onAdClickListener.
        val callback = object : FullScreenContentCallback() {
            /** Called when fullscreen content failed to show.  */
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                showSuccess(false)
            }

            /** Called when fullscreen content is shown.  */
            override fun onAdShowedFullScreenContent() {
                showSuccess(true)
            }

            /** Called when fullscreen content is dismissed.  */
            override fun onAdDismissedFullScreenContent() {
                onAdClickListener()
            }
        }

        if (preloadedAd != null) {
            preloadedAd?.fullScreenContentCallback = callback
            preloadedAd?.show(activity)
        } else {
            showSuccess(false)
        }
    }

    override fun showOnAppExitAd(
        container: ViewGroup,
        showSuccess: (Boolean) -> Unit,
        onAdClickListener: () -> Unit
    ) {
        if (preloadedExitAd != null) {
            // Detach the ad view from any previous parent before showing it here
            preloadedExitAd?.parent?.let {
                if (it is ViewGroup) {
                    it.removeView(preloadedExitAd)
                }
            }
            container.addView(preloadedExitAd)
            container.visibility = View.VISIBLE
            showSuccess(true)
        } else {
            showSuccess(false)
        }

        // Replaces the load listener, so from here on the view only forwards clicks to
        // onAdClickListener. This also runs after a failed show, where the null-safe call does
        // nothing.
        preloadedExitAd?.adListener = object : com.google.android.gms.ads.AdListener() {
            override fun onAdLoaded() {

            }

            override fun onAdFailedToLoad(adError: LoadAdError) {

            }

            override fun onAdOpened() {

            }

            override fun onAdClicked() {
                onAdClickListener()
            }

            override fun onAdClosed() {
            }
        }
    }
}
