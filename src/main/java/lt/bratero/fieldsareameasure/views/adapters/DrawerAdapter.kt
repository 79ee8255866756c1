/*
 * ArrayAdapter for the navigation drawer that draws NavigationAction items from its own list
 * instead of the String items of its base type. setDrawerItemList() keeps only the items that are
 * not hidden. getView() sets a row's title, icon, badge, alpha and progress state, connects taps
 * to the single click callback, and then lets the item update the row itself. Each bind also adds
 * up the notification counts of all items and reports the total through onNotificationsChanged.
 */
package lt.bratero.fieldsareameasure.views.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.models.NavigationAction

class DrawerAdapter(private val mContext: Context) : ArrayAdapter<String>(mContext, R.layout.drawer_list_item) {
    private var mDrawerItemList: MutableList<NavigationAction> = ArrayList()
    private val mInflater: LayoutInflater
    /**
     * Receives the total notification count of all items; see recalculateInit.
     */
    var onNotificationsChanged: ((Long) -> Unit)? = null
    private var onClickListener: ((NavigationAction) -> Unit) = {}

    init {
        mInflater = LayoutInflater.from(mContext)
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var converting: View? = convertView
        // Rows are recycled, so a view is inflated only when none is passed in, and every property
        // below is set on each bind so no state from an earlier item remains.
        if (converting == null) {
            converting = mInflater.inflate(R.layout.drawer_list_item, parent, false)
        }
        val currentItem = mDrawerItemList[position]
        converting!!
        converting.setBackgroundResource(R.drawable.button_ripple_gold)
        val title = converting.findViewById<TextView>(R.id.text)
        title.setText(mContext.getString(currentItem.getNameRes()))
        val icon = converting.findViewById<AppCompatImageView>(R.id.icon)
        icon.setImageResource(currentItem.getIconRes())
        val isInProgress: Boolean = currentItem.getInProgress()
        // While an item is in progress, its icon is hidden and the progress indicator set further
        // down is shown instead.
        icon.setVisibility(if (!isInProgress) View.VISIBLE else View.GONE)

        val badge = converting.findViewById<TextView>(R.id.badge)
        badge.setVisibility(if (TextUtils.isEmpty(currentItem.getBadge())) View.GONE else View.VISIBLE)
        // A null badge becomes empty text; the line above already hides null or empty badges.
        badge.setText(if (currentItem.getBadge() == null) "" else currentItem.getBadge())
        if (currentItem.isEnabled()) {
            converting.setAlpha(1f)
        } else {
            converting.setAlpha(0.5f)
        }
        // The listener is replaced on each bind, so a recycled row reports the item now at its
        // position.
        converting.setOnClickListener(View.OnClickListener {
            onClickListener(currentItem)
        })
        converting.findViewById<View>(R.id.notificationCount).setVisibility(View.GONE)
        converting.findViewById<View>(R.id.progressIndicator).setVisibility(if (!isInProgress) View.GONE else View.VISIBLE)


        // The item gets the last word on the row, after the shared bindings.
        currentItem.initOrUpdate(converting)
        recalculateInit(currentItem)

        return converting
    }

    fun setOnClickListener(clickListener: ((NavigationAction) -> Unit)) {
        onClickListener = clickListener
    }

    override fun getCount(): Int {
        return mDrawerItemList.size
    }

    /**
     * Hidden items are filtered out once, here; nothing is notified, so the list on screen changes
     * only after notifyDataSetChanged.
     */
    fun setDrawerItemList(drawerItemList: List<NavigationAction>) {
        mDrawerItemList = drawerItemList.filter { !it.isHidden() }.toMutableList()
    }

    /**
     * Adds up the counts of all items and reports the sum, but only when the bound item's count is
     * above zero, or when it is null, which defaults to 1. Example: with counts 0, 2 and 3,
     * binding either of the last two rows reports 5, and binding the first reports nothing.
     */
    private fun recalculateInit(currentItem: NavigationAction?) {
        var count: Long = 1
        if (currentItem != null) {
            count = currentItem.getNotificationCount()
        }

        if (count > 0) {
            var countAll: Long = 0
            for (item in mDrawerItemList) {
                countAll += item.getNotificationCount()
            }
            onNotificationsChanged?.let { it.invoke(countAll) }
        }
    }
}
