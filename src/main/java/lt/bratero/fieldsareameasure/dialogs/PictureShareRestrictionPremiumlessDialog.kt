/*
 * Warns that picture sharing needs a premium subscription, offering to subscribe or continue
 * anyway. The overrides supply BaseRestrictionDialog with texts and the cloud image. The companion
 * show sets the counts and ignore callback, then shows the dialog.
 */
package lt.bratero.fieldsareameasure.dialogs

import androidx.appcompat.app.AppCompatActivity

import lt.bratero.fieldsareameasure.FeatureGuard
import lt.bratero.fieldsareameasure.R

class PictureShareRestrictionPremiumlessDialog(val activity: AppCompatActivity): BaseRestrictionDialog(activity) {
    var nonSynchedPicturesCount = 0L
    var allPicturesCount = 0L
    var onIgnoreClicked: (() -> Unit)? = null

    override fun onMorePreferableOptionClicked() {
        // This dialog is dismissed first, then the subscription dialog opens from the same
        // activity, listing only the cloud sync feature.
        dismiss()
        ProAdDialogFragment.show(activity, listOf(FeatureGuard.FAM_FEATURE.CLOUD_SYNC))
    }

    override fun onLessPreferableOptionClicked() {
        // A null onIgnoreClicked leaves only the dismiss.
        onIgnoreClicked?.invoke()
        dismiss()
    }

    override fun getTitle(): String = context.getString(R.string.g_warning_label)
    override fun getSubtitle(): String = context.getString(R.string.dialog_picture_sharing_restriction_because_not_premium_description)
    override fun getMorePreferableButtonText(): String = context.getString(R.string.drawer_subscribe)
    override fun getLessPreferableButtonText(): String = context.getString(R.string.g_continue_btn)

    override fun getImageResource(): Int = R.mipmap.icon_cloud

    companion object {
        /**
         * onIgnoreClicked is required here even though the property is nullable.
         */
        fun show(appCompatActivity: AppCompatActivity, nonSynchedPicturesCount: Long, allPicturesCount: Long, onIgnoreClicked: () -> Unit) {
            PictureShareRestrictionPremiumlessDialog(appCompatActivity).apply {
                this.nonSynchedPicturesCount = nonSynchedPicturesCount
                this.allPicturesCount = allPicturesCount
                this.onIgnoreClicked = onIgnoreClicked
            }.show()
        }
    }
}
