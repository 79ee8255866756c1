/*
 * Lays out one child view per item of a PicturesLinearAdapter, without recycling. Setting an
 * adapter makes this view its notify listener and builds all rows. After that the adapter's add
 * and remove calls change single children, so child order must follow the adapter's list order.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class LinearListView : LinearLayout, PicturesLinearAdapter.OnNotifyListener {

    /**
     * The setter always clears the children first. A null value just empties the view, while a
     * non-null one is hooked up and rebuilt.
     */
    var adapter: PicturesLinearAdapter<*>? = null
        set(value) {
            removeAllViews()
            if (value == null) {
                field = null
            }
            else {
                field = value
                value.onNotifyListener = this
                dataChanged()
            }

        }

    constructor(context: Context?) : super(context) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    fun init(context: Context?) {

    }

    /**
     * Rebuilds from scratch: every existing row is dropped and a new holder is inflated and bound
     * for each position from 0 to count - 1.
     */
    fun dataChanged() {
        if (adapter != null) {
            removeAllViews()
            val dataSize = adapter?.getCount()?: 0
            if (dataSize > 0) {
                for (i in 0 until dataSize) {
                    val holder = adapter!!.inflateView(this)
                    adapter?.bindItem(holder, i)
                    addView(holder.view)
                }
            }
        }
    }

    override fun notifyDataChanged() {
        dataChanged()
    }

    /**
     * The item is already in the adapter's list when this runs. With count 3 and position 2 the
     * view is appended, while position 0 inserts it at the front.
     */
    override fun notifyItemAdded(position: Int) {
        adapter!!.let { adapter ->
            val holder = adapter.inflateView(this)
            adapter.bindItem(holder, position)
            if (position + 1 == adapter.getCount()) {
                addView(holder.view)
            }
            else {
                addView(holder.view, position)
            }
        }
    }

    /**
     * Assumes child index and list index still match, which holds only while every change goes
     * through these notify calls.
     */
    override fun notifyItemRemoved(position: Int) {
        removeViewAt(position)
    }


}
