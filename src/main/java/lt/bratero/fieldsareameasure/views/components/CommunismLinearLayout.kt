/*
 * Measures in three passes: each child is first measured with the parent's specs to find the
 * widest, then measured again at exactly that width, and the heights of children that are not GONE
 * are summed to give this view's height.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

// Stretches every child to the width of the widest one and stacks their heights.
class CommunismLinearLayout : LinearLayoutCompat {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var maxWidth = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)

            measureChild(child, widthMeasureSpec, heightMeasureSpec)

            val childWidth = child.measuredWidth
            if (childWidth > maxWidth) {
                maxWidth = childWidth
            }
        }

        // The minimum width acts as a floor: if the widest child is 200 px and minimumWidth is
        // 250, every child is stretched to 250.
        maxWidth = maxWidth.coerceAtLeast(minimumWidth)


        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val childHeightMeasureSpec: Int
            val params = child.layoutParams
            // The height spec is built from this view's own spec and the child's layout height,
            // with no padding subtracted.
            childHeightMeasureSpec = getChildMeasureSpec(heightMeasureSpec, 0, params.height)
            val expandedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.EXACTLY)
            child.measure(expandedWidthMeasureSpec, childHeightMeasureSpec)
        }



        var maxHeight = 0
        for (i in 0 until childCount) {

            val child = getChildAt(i)
            if (child.visibility != View.GONE) {
                maxHeight += child.measuredHeight
            }
        }

        // resolveSize keeps the totals within the parent's limits: summed heights of 400 against
        // an AT_MOST 300 spec report 300.
        setMeasuredDimension(
            resolveSize(maxWidth, widthMeasureSpec),
            resolveSize(maxHeight, heightMeasureSpec)
        )
    }
}
