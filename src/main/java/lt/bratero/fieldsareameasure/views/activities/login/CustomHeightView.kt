/*
 * A RelativeLayout whose height can be set in pixels from code; setting it also forces the width
 * to MATCH_PARENT.
 */
package lt.bratero.fieldsareameasure.views.activities.login

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

/**
 *
 * Layout whose height can be set directly through setViewHeight.
 *
 */
class CustomHeightView : RelativeLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /** The height in pixels, read from and written through setViewHeight. */
    var viewHeight: Int
        get() = layoutParams.height
        /**
         * The JVM name keeps this setter from clashing with setViewHeight(Int).
         */
        @JvmName("assignViewHeight") set(value) = setViewHeight(value)

    /**
     * Needs the view attached, because it uses both layoutParams and parent; reading viewHeight
     * can return MATCH_PARENT (-1) or WRAP_CONTENT (-2).
     */
    fun setViewHeight(height: Int) {
        val lp = layoutParams
        lp.height = height
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams = lp

        parent.requestLayout()
    }
}
