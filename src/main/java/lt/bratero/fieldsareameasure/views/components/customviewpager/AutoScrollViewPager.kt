/*
 * Nothing moves until startAutoScroll posts scrollNext to a main-looper handler. Each run advances
 * one page when the adapter has at least two, then reposts itself after interval, so the loop runs
 * until the view is detached.
 */
package lt.bratero.fieldsareameasure.views.components.customviewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.animation.Interpolator
import androidx.viewpager.widget.ViewPager

/**
 * A ViewPager that turns to the next page every [interval] ms once started, back to the first
 * after the last, with its slide slowed by [autoScrollDurationFactor] through CustomDurationScroller.
 */
class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {

    var interval: Long = 1500

    /**
     * Reflection puts a CustomDurationScroller, built with ViewPager's own interpolator, in place
     * of the private mScroller. If that fails, scroller is null and autoScrollDurationFactor
     * changes nothing.
     */
    private val scroller: CustomDurationScroller? = try {
        val interpolator = ViewPager::class.java.getDeclaredField("sInterpolator").apply { isAccessible = true }
        CustomDurationScroller(context, interpolator.get(null) as Interpolator).also {
            ViewPager::class.java.getDeclaredField("mScroller").apply { isAccessible = true }.set(this, it)
        }
    } catch (e: ReflectiveOperationException) {
        null
    }

    var autoScrollDurationFactor: Double = 1.0
        set(value) {
            field = value
            scroller?.setScrollDurationFactor(value)
        }

    private val scrollHandler = Handler(Looper.getMainLooper())
    private val scrollNext = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (count > 1) {
                // With 4 pages, from item 3 this goes to (3 + 1) % 4 = 0.
                setCurrentItem((currentItem + 1) % count, true)
            }
            scrollHandler.postDelayed(this, interval)
        }
    }

    fun startAutoScroll(delayTimeInMills: Int) {
        // Dropping any pending run first keeps a single loop when this is called repeatedly.
        scrollHandler.removeCallbacks(scrollNext)
        scrollHandler.postDelayed(scrollNext, delayTimeInMills.toLong())
    }

    override fun onDetachedFromWindow() {
        scrollHandler.removeCallbacks(scrollNext)
        super.onDetachedFromWindow()
    }
}
