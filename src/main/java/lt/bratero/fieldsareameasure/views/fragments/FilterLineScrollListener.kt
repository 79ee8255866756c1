/*
 * Moves the filter line with the list while the user drags it, and snaps it fully shown or fully
 * hidden when scrolling stops. Its drag state, the accumulated dy and the starting translation,
 * lives in the FilterLineLayoutListener that creates this listener after layout, so the line's
 * height is known. The translation stays between minus the line height and zero.
 */
package lt.bratero.fieldsareameasure.views.fragments

import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sign

class FilterLineScrollListener(
        val layoutListener: FilterLineLayoutListener,
        val fragment: MeasureMultiSelectFragment2
    ) : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only finger drags move the line; fling and settle scrolls leave it where it is.
                if(recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // A change of scroll direction restarts accumulation from the line's current
                    // position, so reversing moves the line back at once.
                    if(sign(layoutListener.gDy) != sign(dy.toFloat())) {
                        layoutListener.gDy = 0f
                        layoutListener.translY = fragment.mViewBinding.filterLine.translationY
                    }
                    layoutListener.gDy += dy.toFloat()
                    // Scrolling down (positive dy) moves the line up. With height 120 and start 0,
                    // a total of 50 gives -50, and a total of 200 gives -200, clamped to -120.
                    var newTranslation = layoutListener.translY - layoutListener.gDy
                    if(newTranslation > 0)
                        fragment.mViewBinding.filterLine.translationY = 0f
                    else if(newTranslation < -fragment.mViewBinding.filterLine.height)
                        fragment.mViewBinding.filterLine.translationY = -fragment.mViewBinding.filterLine.height.toFloat()
                    else
                        fragment.mViewBinding.filterLine
                            .translationY = newTranslation
                }
                super.onScrolled(recyclerView, dx, dy)
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Within one line height of the list top, the line always animates fully into
                    // view.
                    if(recyclerView.computeVerticalScrollOffset() < fragment.mViewBinding.filterLine.height)
                        fragment.mViewBinding.filterLine.animate().translationY(0f).start()
                    else if(layoutListener.gDy < 0) {
                        if (fragment.mViewBinding.filterLine.translationY < -(fragment.mViewBinding.filterLine.height * 2 / 3).toFloat()) {
                            fragment.mViewBinding.filterLine.animate()
                                .translationY(-fragment.mViewBinding.filterLine.height.toFloat())
                                .start()
                        } else {
                            fragment.mViewBinding.filterLine.animate().translationY(0f).start()
                        }
                    } else {
                        // After a downward drag, the line shows unless more than a third is
                        // hidden (height 120: -40 or lower).
                        if (fragment.mViewBinding.filterLine.translationY > -(fragment.mViewBinding.filterLine.height / 3).toFloat()) {
                            fragment.mViewBinding.filterLine.animate().translationY(0f).start()
                        } else {
                            fragment.mViewBinding.filterLine.animate()
                                .translationY(-fragment.mViewBinding.filterLine.height.toFloat())
                                .start()
                        }
                    }
                }
                // A new drag starts accumulating from the line's current translation.
                if(newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    layoutListener.gDy = 0f
                    layoutListener.translY = fragment.mViewBinding.filterLine.translationY
                }
            }
        }
