/*
 * Vertical-list container that keeps its height within maxAllowedHeight by squeezing its
 * scrollable children. After the normal measure pass, the heights of the fixed children are
 * subtracted from the limit. RecyclerView and ScrollView children then share whatever height
 * remains, and the layout's own height is clamped to the limit.
 */
package lt.bratero.fieldsareameasure.utils.view.wrapfill

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min

class WrapFillLinearLayout : LinearLayout {

    /**
     * Defaults to the full screen height in pixels, read once when the view is constructed. It can
     * be replaced before the next measure pass.
     */
    var maxAllowedHeight: Int = Resources.getSystem().displayMetrics.heightPixels

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)
    constructor(context: Context?, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr, defStyleRes)

    override fun addView(child: View?) {
        super.addView(child)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 1 measure without list. 2 measure list. 3 height and adjust list.
        val dynamicChildren = arrayListOf<View>()
        var thisHeight = 0
        var childrenHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            when (child) {
                is RecyclerView,
                is ScrollView -> dynamicChildren.add(child)
                else -> {
                    childrenHeight += child.measuredHeight
                }
            }
        }
        // This is the height left for the scrollable children once the fixed children have been
        // counted.
        val availableItemsHeight = maxAllowedHeight - childrenHeight

        dynamicChildren.forEach {
            thisHeight += it.measuredHeight
        }

        if (thisHeight > availableItemsHeight) {
            dynamicChildren.forEach {
                // Each scrollable child gets an equal exact share. For example, with a limit of
                // 2000, fixed children of 600 and lists of 1000 and 800 (1800 > 1400), each list
                // is remeasured to 700.
                it.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(availableItemsHeight / dynamicChildren.size, MeasureSpec.EXACTLY))
            }
        }
        // The height from super is not recomputed after the lists shrink; it is only capped at the
        // limit.
        val finalHeight = min(measuredHeight, maxAllowedHeight)
        setMeasuredDimension(measuredWidth, finalHeight)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Requests a redraw once the children from XML have been attached.
        invalidate()
    }
}
