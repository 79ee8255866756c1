/*
 * Shows a focusable drop-down popup that lists map layers as rows in a table from the inflated
 * layout binding. An external adapter creates each row's holder in setList. The holder is stored
 * by layer key so that layerChanged can rebind a single row without rebuilding the list. The
 * content height is measured once at construction, and the time of each dismissal is recorded.
 * Only the drop-down show methods may be used, and each of them calls the onStart hook after
 * showing.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import lt.aldeto.libraries.map.utils.getPx
import lt.aldeto.libraries.synchronization.exceptions.IllegalCallException
import lt.bratero.fieldsareameasure.databinding.LayersPopupWindowBinding

class LayersPopUpWindow(val context: Context) : PopupWindow(context) {

    abstract class ViewHolder(
        val view: View,
        var layer: LayersButton.LayerItem
    ) {
        abstract fun bind(layer: LayersButton.LayerItem)
    }

    interface LayersAdapter {
        fun inflate(parent: ViewGroup, group: LayersButton.LayerItem): ViewHolder
    }

    var adapter: LayersAdapter? = null

    var mViewBinding: LayersPopupWindowBinding =
        LayersPopupWindowBinding.inflate(LayoutInflater.from(context))

    val popupHeight: Int

    init {
        setBackgroundDrawable(null as Drawable?);
        isFocusable = true;

        contentView = mViewBinding.root
        // Both measure specs are 0, which means UNSPECIFIED, so popupHeight is the layout's
        // natural height. It is taken before setList adds any rows.
        contentView.measure(0, 0)
        popupHeight = contentView.measuredHeight
        elevation = 5.getPx().toFloat()

        // dismissedAt stays 0 until the popup is first dismissed, then holds the dismissal time in
        // milliseconds.
        setOnDismissListener {
            dismissedAt  = System.currentTimeMillis();
        }

    }

    var map: MutableMap<String, ViewHolder> = mutableMapOf()

    /**
     * The adapter must be set before a non-empty list is passed, or the !! throws. If two layers
     * share a key, both rows are added but the map keeps only the later holder.
     */
    fun setList(list: List<LayersButton.LayerItem>) {
        mViewBinding.table.removeAllViews();

        list.forEach { layer ->
            val adp = adapter!!
            val holder = adp.inflate(mViewBinding.table, layer)
            map[layer.key] = holder
            mViewBinding.table.addView(holder.view)
            holder.bind(layer)
        }

    }

    fun layerChanged(layer: LayersButton.LayerItem) {
        // The key must have been in a list given to setList; otherwise the lookup returns null and
        // the !! throws.
        map[layer.key]!!.bind(layer)
    }

    fun onStart() {

    }

    var dismissedAt: Long = 0L;

    @Deprecated(message = "dont use", level = DeprecationLevel.ERROR, replaceWith = ReplaceWith(""))
    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // The ERROR deprecation makes Kotlin calls fail at compile time, and any remaining call
        // throws at runtime.
        throw IllegalCallException("Do not use this option")
    }

    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        onStart()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        super.showAsDropDown(anchor, xoff, yoff)
        onStart()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        onStart()
    }
}
