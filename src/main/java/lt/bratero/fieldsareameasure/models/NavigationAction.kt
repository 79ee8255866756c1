package lt.bratero.fieldsareameasure.models

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * One row of the navigation drawer: its title and icon, the action run on a click and the fragment
 * the click opens, if any. The drawer adapter reads the row state through the getters below.
 */
open class NavigationAction(
    @StringRes private val titleRes: Int,
    @DrawableRes private val iconRes: Int,
    val fragment: Fragment? = null,
    val action: ((NavigationAction) -> Unit)? = null,
    private var badge: String? = null,
) {
    private var inProgress = false
    private var notificationCount = 0L
    private var enabled = true
    private var hidden = false

    fun getNameRes(): Int = titleRes

    fun getIconRes(): Int = iconRes

    fun getBadge(): String? = badge

    fun getInProgress(): Boolean = inProgress

    fun setInProgress(inProgress: Boolean) {
        this.inProgress = inProgress
    }

    fun getNotificationCount(): Long = notificationCount

    fun setNotificationCount(count: Number) {
        notificationCount = count.toLong()
    }

    fun isEnabled(): Boolean = enabled

    fun isHidden(): Boolean = hidden

    /**
     * Lets a row adjust its bound view after the adapter has set the defaults.
     */
    open fun initOrUpdate(view: View) {
    }
}
