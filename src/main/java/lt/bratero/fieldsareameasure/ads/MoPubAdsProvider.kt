/*
 * Ad provider that never shows an ad: each load method reports failure at once, and each show
 * method reports false, so callers always take their no-ad path.
 */
package lt.bratero.fieldsareameasure.ads

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

class MoPubAdsProvider : AbstractAdsProvider() {

	override fun loadOnAppOpenAd(context: Context, onLoaded: () -> (Unit), onLoadFailed: () -> (Unit)) {
		onLoadFailed()
	}

	override fun loadOnAppExitAd(context: Context, onLoaded: () -> (Unit), onLoadFailed: () -> (Unit)) {
		onLoadFailed()
	}

	override fun showOnAppOpenAd(activity: AppCompatActivity, showSuccess: (Boolean) -> (Unit), onAdClickListener: () -> (Unit)) {
		showSuccess(false)
	}

	override fun showOnAppExitAd(container: ViewGroup, showSuccess: (Boolean) -> (Unit), onAdClickListener: () -> (Unit)) {
		showSuccess(false)
	}
}
