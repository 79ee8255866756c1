/*
 * Warns that picture sharing is restricted while signed out, offering to log in or to continue
 * anyway. The overrides give BaseRestrictionDialog its title, subtitle, button labels and cloud
 * image. The companion show builds the dialog, sets the picture counts and ignore callback, and
 * then shows it.
 */
package lt.bratero.fieldsareameasure.dialogs

import androidx.appcompat.app.AppCompatActivity

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.db.realm.model.MeasurementModelInterface
import lt.bratero.fieldsareameasure.views.activities.login.LoginActivity

class PictureShareRestrictionLoggedOutDialog(val activity: AppCompatActivity): BaseRestrictionDialog(activity) {
    var nonSynchedPicturesCount = 0L
    var allPicturesCount = 0L
    var onIgnoreClicked: (() -> Unit)? = null
    var measures: List<MeasurementModelInterface>? = null

    override fun onMorePreferableOptionClicked() {
        // Login is started from the activity this dialog was built with, and onIgnoreClicked is
        // not called on this path.
        LoginActivity.startActivity(activity)
        dismiss()
    }

    override fun onLessPreferableOptionClicked() {
        // If onIgnoreClicked is null, this choice only dismisses.
        onIgnoreClicked?.invoke()
        dismiss()
    }

    override fun getTitle(): String = context.getString(R.string.g_warning_label)
    override fun getSubtitle(): String = context.getString(R.string.dialog_picture_sharing_restriction_to_not_premium_or_loggedin_description)
    override fun getMorePreferableButtonText(): String = context.getString(R.string.g_login_btn)
    override fun getLessPreferableButtonText(): String = context.getString(R.string.g_continue_btn)
    override fun getImageResource(): Int = R.mipmap.icon_cloud

    companion object {
        /**
         * onIgnoreClicked may be null here, and measures is left at null.
         */
        fun show(activity: AppCompatActivity, nonSynchedPicturesCount: Long, allPicturesCount: Long, onIgnoreClicked: (() -> Unit)?) {
            PictureShareRestrictionLoggedOutDialog(activity).apply {
                this.nonSynchedPicturesCount = nonSynchedPicturesCount
                this.allPicturesCount = allPicturesCount
                this.onIgnoreClicked = onIgnoreClicked
            }.show()
        }
    }
}
