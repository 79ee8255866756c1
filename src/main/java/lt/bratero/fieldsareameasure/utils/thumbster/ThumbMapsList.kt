/*
 * Stacks a chosen number of full-size ThumbMapView children in one frame, topped by a plain view,
 * and lets callers retrieve the maps and resize the container. During design-time preview, each
 * constructor builds two maps.
 */
package lt.bratero.fieldsareameasure.utils.thumbster

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ThumbMapsList: FrameLayout {

    constructor(context: Context) : super(context) {
        if (isInEditMode) { initMaps(2) }
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (isInEditMode) { initMaps(2) }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) { initMaps(2) }
    }

    /**
     * Clears every existing child first, so repeated calls replace the maps rather than add to
     * them; a count of 0 leaves only the overlay. The overlay is added last, so it is drawn above
     * all maps.
     */
    fun initMaps(count: Int){
        removeAllViews()
        repeat(count){
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            val fragmentContainer = ThumbMapView(context)
            fragmentContainer.layoutParams = params
            addView(fragmentContainer)
        }
        // Transparent view placed on top of the maps
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        val fragmentContainer = View(context)
        fragmentContainer.layoutParams = params
        addView(fragmentContainer)
    }

    /**
     * Returns the ThumbMapView children in child order, skipping the overlay and any other view
     * type.
     */
    fun getMaps(): List<ThumbMapView> {
        val container = ArrayList<ThumbMapView>()
        for (a in 0 until childCount){
            val view = this.getChildAt(a)
            if(view is ThumbMapView){
                container.add(view)
            }
        }
        return container
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Sets both width and height, and relies on layout params already existing, as they do once
     * the view sits in a parent; reassigning them requests a new layout.
     */
    fun setViewHeight(height: Int, width: Int){
        val params = layoutParams
        params.height = height
        params.width = width
        layoutParams = params
    }

}
