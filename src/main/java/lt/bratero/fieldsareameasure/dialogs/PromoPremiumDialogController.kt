/*
 * Chooses a premium promotion from the style number FireConfigs returns: 0 shows the cloud storage
 * dialog, 1 shows the pro ad listing CLOUD_SYNC, and any other value shows nothing.
 */
package lt.bratero.fieldsareameasure.dialogs

import androidx.appcompat.app.AppCompatActivity

import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.FireConfigs

class PromoPremiumDialogController(val activity: AppCompatActivity) {

    fun showPromo(){
        when (FireConfigs.getPromoPremiumDialogStyle()){
            0 -> {
                CloudStoragePromotionDialog.show(activity)
            }
            1 -> {
                ProAdDialogFragment.show(activity, listOf(FeatureGuard.FAM_FEATURE.CLOUD_SYNC))
            }
            else -> {
                //do nothing!
            }
        }
    }
}
