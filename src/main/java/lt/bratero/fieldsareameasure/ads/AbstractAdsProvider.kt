/*
 * Defines how ad backends load and show two ads: an app-open ad shown over an activity, and an
 * app-exit ad placed into a view group. Subclasses implement the protected load and show steps.
 * Callers use the public preload and show methods, which wrap each callback in a new lambda and
 * forward it. showSuccess reports whether the ad was displayed.
 */
package lt.bratero.fieldsareameasure.ads

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

abstract class AbstractAdsProvider {

    protected abstract fun loadOnAppOpenAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit)
    protected abstract fun loadOnAppExitAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit)

    protected abstract fun showOnAppOpenAd(activity: AppCompatActivity, showSuccess: (Boolean) -> Unit, onAdClickListener: () -> Unit)
    protected abstract fun showOnAppExitAd(container: ViewGroup, showSuccess: (Boolean) -> Unit, onAdClickListener: () -> Unit)

    fun preloadOnAppOpenAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        loadOnAppOpenAd(context, {onLoaded.invoke()}, {onLoadFailed.invoke()})
    }

    fun preloadOnAppExitAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        loadOnAppExitAd(context, {onLoaded.invoke()}, {onLoadFailed.invoke()})
    }

    fun showOnAppOpen(activity: AppCompatActivity, showSuccess: (Boolean) -> Unit, onAdClickListener: () -> Unit) {
        showOnAppOpenAd(activity, {showSuccess(it)}, {onAdClickListener()})
    }

    fun showOnAppExit(container: ViewGroup, showSuccess: (Boolean) -> Unit, onAdClickListener: () -> Unit) {
        showOnAppExitAd(container, {showSuccess(it)}, {onAdClickListener()})
    }
}
