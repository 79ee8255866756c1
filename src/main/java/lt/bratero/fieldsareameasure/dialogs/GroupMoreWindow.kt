/*
 * Shows a popup action menu for one group record, with entries for map view, list view, edit,
 * delete and share. The `selection` flag is fixed at construction; when true it hides the map,
 * list and share entries. Callers open the menu through the overloads that take a group. Each of
 * them stores the group in `setGroup`, shows the window, then calls `onStart` to set each entry's
 * visibility and enabled state from that group. Each click passes `setGroup` to its optional
 * callback and then dismisses the window, and the dismiss listener records the time in
 * `dismissedAt`.
 */
package lt.bratero.fieldsareameasure.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.synchronization.exceptions.IllegalCallException
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.databinding.GroupMoreWindowBinding
import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel

class GroupMoreWindow(
    val context: Context,
    val selection: Boolean,
) : PopupWindow(context) {
    /**
     * Set by each group-taking overload before the window is shown; read by the click handlers and
     * by `onStart`.
     */
    lateinit var setGroup: RlGroupModel
    var onItemMapViewClicked: ((RlGroupModel) -> Unit)? = null
    var onItemListViewClicked: ((RlGroupModel) -> Unit)? = null
    var onEditClicked: ((RlGroupModel) -> Unit)? = null
    var onDeleteClicked: ((RlGroupModel) -> Unit)? = null
    var onShareClicked: ((RlGroupModel) -> Unit)? = null
    /**
     * Measured once in `init`, so it reflects the layout before `onStart` hides or shows the edit
     * and delete entries.
     */
    val popupHeight: Int
    /**
     * Wall-clock milliseconds of the last dismissal, or 0 if the window has never been dismissed.
     */
    var dismissedAt = 0L

    var mViewBinding: GroupMoreWindowBinding

    init {
        setBackgroundDrawable(null)
        // Focusable lets the popup take key input, so the back key can dismiss it.
        isFocusable = true
        mViewBinding = GroupMoreWindowBinding.inflate(LayoutInflater.from(context))
        contentView = mViewBinding.root
        mViewBinding.apply {
            showInMap.visibility = if (selection) View.GONE else View.VISIBLE
            showInList.visibility = if (selection) View.GONE else View.VISIBLE
            shareGroup.visibility = if (!selection) View.VISIBLE else View.GONE
        }
        // Measured with no size limits to get the content's natural height for `popupHeight`.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        popupHeight = contentView.measuredHeight
        elevation = getPx(5).toFloat()
        mViewBinding.showInMap.setOnClickListener {
            onItemMapViewClicked?.invoke(setGroup)
            dismiss()
        }
        mViewBinding.showInList.setOnClickListener {
            onItemListViewClicked?.invoke(setGroup)
            dismiss()
        }
        mViewBinding.edit.setOnClickListener {
            onEditClicked?.invoke(setGroup)
            dismiss()
        }
        mViewBinding.delete.setOnClickListener {
            onDeleteClicked?.invoke(setGroup)
            dismiss()
        }
        mViewBinding.shareGroup.setOnClickListener { 
            onShareClicked?.invoke(setGroup)
            dismiss()
        }
        setOnDismissListener {
            dismissedAt = System.currentTimeMillis()
        }
        // The same color state list is shared by the three icons, so their tint follows the state
        // that `onStart` sets on them.
        val resColor = ContextCompat.getColorStateList(context, R.color.on_surface_custom_enabled)
        mViewBinding.shareGroupIcon.imageTintList = resColor
        mViewBinding.showInMapIcon.imageTintList = resColor
        mViewBinding.showInListIcon.imageTintList = resColor
    }

    /**
     * The four overloads differ only in placement arguments; each keeps the order set group, show,
     * then `onStart`.
     */
    fun showAsDropDown(anchor: View?, group: RlGroupModel) {
        setGroup = group
        super.showAsDropDown(anchor)
        onStart()
    }

    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, group: RlGroupModel) {
        setGroup = group
        super.showAsDropDown(anchor, xoff, yoff)
        onStart()
    }

    fun showAsDropDown(anchor: View?, gravity: Int, group: RlGroupModel) {
        setGroup = group
        super.showAsDropDown(anchor, 0, 0, gravity)
        onStart()
    }


    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int, group: RlGroupModel) {
        setGroup = group
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        onStart()
    }

    /**
     * Three independent rules apply. Edit and delete are shown only when `rlLocalId` is above 0.
     * Share is enabled when `groupItemCount` is above 0. Map and list are enabled unless the count
     * is 0 or the group is hidden. For example, a group with count 3 and `isVisible` false gets
     * share enabled but map and list disabled.
     */
    fun onStart() {
        when {
            setGroup.rlLocalId > 0 -> {
                mViewBinding.edit.visibility = View.VISIBLE
                mViewBinding.delete.visibility = View.VISIBLE
            }

            else -> {
                mViewBinding.edit.visibility = View.GONE
                mViewBinding.delete.visibility = View.GONE
            }
        }
        when {
            setGroup.groupItemCount > 0 -> {
                mViewBinding.shareGroupIcon.setCustomEnabled(true)
                mViewBinding.shareGroupText.setCustomEnabled(true)
            }
            else -> {
                mViewBinding.shareGroupIcon.setCustomEnabled(false)
                mViewBinding.shareGroupText.setCustomEnabled(false)
            }
        }
        when {
            setGroup.groupItemCount == 0L || !setGroup.isVisible -> {
                mViewBinding.showInMapIcon.setCustomEnabled(false)
                mViewBinding.showInMapText.setCustomEnabled(false)
                mViewBinding.showInListIcon.setCustomEnabled(false)
                mViewBinding.showInListText.setCustomEnabled(false)
            }
            else -> {
                mViewBinding.showInMapIcon.setCustomEnabled(true)
                mViewBinding.showInMapText.setCustomEnabled(true)
                mViewBinding.showInListIcon.setCustomEnabled(true)
                mViewBinding.showInListText.setCustomEnabled(true)
            }
        }
    }

    /**
     * Error-level deprecation blocks calls at compile time, and the override also throws if it is
     * reached at runtime.
     */
    @Deprecated("dont use", ReplaceWith(expression = ""), level = DeprecationLevel.ERROR)
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        throw IllegalCallException("Do not use this option")
    }

    /**
     * These overrides show the window without setting `setGroup` or calling `onStart`, so entry
     * states stay as the last `onStart` call left them.
     */
    @Deprecated("Do not use without group", ReplaceWith(expression = "super.showAsDropDown(anchor, group)", "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"))
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }

    @Deprecated("Do not use without group", ReplaceWith(expression = "super.showAsDropDown(anchor, xoff, yoff, group)", "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"))
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
    }

    @Deprecated("Do not use without group", ReplaceWith(expression = "super.showAsDropDown(anchor, xoff, yoff, gravity, group)", "lt.bratero.fieldsareameasure.dialogs.GroupMoreWindow"))
    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
