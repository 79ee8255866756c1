/*
 * Holds a stack of full-size MapThumbGenerationView children with one plain View added last, so
 * that view is drawn above the maps. initMaps rebuilds this set, and getMaps hands back the map
 * children in child order.
 */
package lt.bratero.fieldsareameasure.utils.pdf.mapthumb

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout

class MapThumbGenerationLayout : FrameLayout {
    constructor (context: Context) : super(context)

    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Clears existing children first so repeated calls do not pile up views; a count of 0 leaves
     * only the overlay view.
     */
    fun initMaps(count: Int) {
        removeAllViews()

        for (i in 0 until count) {
            val params = LayoutParams(MATCH_PARENT, MATCH_PARENT).apply {}
            addView(MapThumbGenerationView(context).apply { layoutParams = params })
        }

        //Transparent view added on top of the map views
        val blockParams = LayoutParams(MATCH_PARENT, MATCH_PARENT)
        val blockingView = View(context).apply { layoutParams = blockParams}
        addView(blockingView)
    }

    /**
     * Skips the overlay by type, so the result holds only the views created by initMaps.
     */
    fun getMaps(): List<MapThumbGenerationView> {
        val maps = mutableListOf<MapThumbGenerationView>()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is MapThumbGenerationView) {
                maps.add(child)
            }
        }

        return maps
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Assumes layoutParams is already set, since its fields are written directly; reassigning it
     * makes the new size take effect.
     */
    fun setViewHeight(height: Int, width: Int) {
        val params = layoutParams
        params.height = height
        params.width = width
        layoutParams = params
    }
}
