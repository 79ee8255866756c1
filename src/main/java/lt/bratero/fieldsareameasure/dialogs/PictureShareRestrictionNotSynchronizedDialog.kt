/*
 * Warns that pictures can't be shared before synchronization, offering to synchronize now or to
 * continue anyway. The overrides give BaseRestrictionDialog its texts and cloud image. The
 * companion show wires both callbacks and the counts, then shows the dialog.
 */
package lt.bratero.fieldsareameasure.dialogs

import androidx.appcompat.app.AppCompatActivity

import lt.bratero.fieldsareameasure.R

class PictureShareRestrictionNotSynchronizedDialog(val activity: AppCompatActivity): BaseRestrictionDialog(activity) {
    var nonSynchedPicturesCount = 0L
    var allPicturesCount = 0L
    var onIgnoreClicked: (() -> Unit)? = null
    var onSyncRequested: (() -> Unit)? = null

    override fun onMorePreferableOptionClicked() {
        // Unlike the continue path, this method does not call dismiss, so the dialog itself stays
        // open after onSyncRequested runs.
        onSyncRequested?.invoke()
    }

    override fun onLessPreferableOptionClicked() {
        // The callback runs before dismiss, and a null callback leaves only the dismiss.
        onIgnoreClicked?.invoke()
        dismiss()
    }

    override fun getTitle(): String = context.getString(R.string.g_warning_label)
    override fun getSubtitle(): String = context.getString(R.string.dialog_picture_sharing_restriction_because_not_synchronized_description)
    override fun getMorePreferableButtonText(): String = context.getString(R.string.g_synchronize_now_btn)
    override fun getLessPreferableButtonText(): String = context.getString(R.string.g_continue_btn)
    override fun getImageResource(): Int = R.mipmap.icon_cloud

    companion object {
        /**
         * Both callbacks are non-null here, although the properties they fill are nullable.
         */
        fun show(appCompatActivity: AppCompatActivity, nonSynchedPicturesCount: Long, allPicturesCount: Long, onIgnoreClicked: () -> Unit, onSyncRequested: () -> Unit) {
            PictureShareRestrictionNotSynchronizedDialog(appCompatActivity).apply {
                this.nonSynchedPicturesCount = nonSynchedPicturesCount
                this.allPicturesCount = allPicturesCount
                this.onIgnoreClicked = onIgnoreClicked
                this.onSyncRequested = onSyncRequested
            }.show()
        }
    }
}
