package lt.bratero.fieldsareameasure.ads

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

@Deprecated("not implemented and will not be implemented for 3.11.4")
class IronSourceAdsProvider :AbstractAdsProvider() {

    
    override fun loadOnAppOpenAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun loadOnAppExitAd(context: Context, onLoaded: () -> Unit, onLoadFailed: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun showOnAppOpenAd(activity: AppCompatActivity, showSuccess: (Boolean) -> Unit,onAdClickListener: () -> Unit) {
        TODO("Not yet implemented")
    }

    override fun showOnAppExitAd(activity: ViewGroup, showSuccess: (Boolean) -> Unit,onAdClickListener: () -> Unit) {
        TODO("Not yet implemented")
    }
}
