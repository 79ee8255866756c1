/*
 * Shows a direction arrow image, turned 45 degrees, with a distance label drawn over it that stays
 * upright, and animates the arrow in and out. Setting distance triggers invalidate, and onDraw
 * turns the value into text laid out on a 16 by 20 grid of the view's size. arrowActive controls
 * visibility: it animates only when the requested state differs from the stored one, and checks
 * animationInProgress so later calls do not cut a running animation short.
 */
package lt.bratero.fieldsareameasure.map.states.outside_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.google.android.material.color.MaterialColors

import lt.aldeto.libraries.unitslibrary.UnitVariable
import lt.bratero.fieldsareameasure.R
import lt.bratero.fieldsareameasure.utils.view.AnimationEvListener

class DistancePointerView : AppCompatImageView {

    private var active: Boolean = false
    /**
     * The setter changes unitPattern on the passed object itself, so the caller's UnitVariable is
     * altered too.
     */
    var distance: UnitVariable? = null

        set(value) {
            field = value
            field?.unitPattern = "#"

            invalidate()
        }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        setImageResource(R.drawable.ic_dirrection_with_value)
        rotation = 45F
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        val height = measuredHeight
        // Square view sized by the larger side
        if (width <= height) {
            width = height
        }
        // Both specs are EXACTLY, so the parent's limits are overridden: a measured 80 by 120
        // becomes 120 by 120.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        )
    }

    override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        // Width is split into sixteenths and height into twentieths; text size is 3.8 height
        // units, so a 200 px tall view gets 38 px text.
        var onePxDimX = width / 16f
        var onePxDimY = height / 20f
        paint2.textSize = onePxDimY * 3.80f
        paint2.strokeWidth = onePxDimY * 0.1f
        // With no distance set, the fixed fallback text is drawn instead.
        val dist = distance?.let {
            it.roundedValue + it.unitString
        } ?: "500m"

        var distSizeX = paint2.measureText(dist)

        // save and restore bracket the rotation, so the canvas is unrotated again for anything
        // drawn later.
        canvas.save()

        // Keep the label upright regardless of the view rotation
        canvas.rotate(-rotation, onePxDimX * 8, onePxDimY * 13)

        // The x terms reduce to 8 units minus half the text width, which centres the label on the
        // rotation pivot: width 160 and text 40 px give 80 - 20 = 60. Adding textSize / 2.2 to 13
        // units lowers the baseline so the text sits around that point.
        canvas.drawText(
            dist,
            onePxDimX * 8 - onePxDimX * 5 + (onePxDimX * 5 - distSizeX / 2),
            onePxDimY * 13 + paint2.textSize / 2.2f,
            paint2
        )



        canvas.restore()

    }

    val paint = Paint().apply {

        color = ContextCompat.getColor(context, R.color.testing_violet)
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    val paint2 = Paint().apply {

        // The colour is resolved from the theme once, at construction; onDraw resets size and
        // stroke on every frame.
        color = MaterialColors.getColor(this@DistancePointerView, R.attr.colorOnSurface)
        style = Paint.Style.FILL

    }
    /**
     * Cleared only by the animation's end or cancel callback.
     */
    var animationInProgress = false
    var coordinate: Point = Point(0, 0)
        set(value) {
            field = value
            invalidate()
        }

    fun arrowActive(active: Boolean, shiet: Float) {

        // Showing starts from zero scale at half alpha and grows with overshoot over 300 ms.
        // Hiding shrinks and fades the view, and sets GONE only once that animation ends or is
        // cancelled.
        if (this.active != active) {

            if (active) {
                visibility = View.VISIBLE

                scaleX = 0f
                scaleY = 0f
                alpha = 0.5f


                animationInProgress = true
                animate()
                    .scaleX(1f)
                    .scaleY(1f)
                    .alpha(1f)
                    .setListener(AnimationEvListener { event, animation ->
                        if (event == AnimationEvListener.AnimationEvent.END || event == AnimationEvListener.AnimationEvent.CANCEL) {
                            animationInProgress = false
                        }
                    })
                    .setInterpolator(OvershootInterpolator(1.5f))
                    .setDuration(300)
                    .start()
            } else {
                scaleX = 1f
                scaleY = 1f
                alpha = 1f

                animationInProgress = true
                animate()
                    .scaleX(0f)
                    .scaleY(0f)
                    .alpha(0f)
                    .setListener(AnimationEvListener { event, animation ->
                        if (event == AnimationEvListener.AnimationEvent.END || event == AnimationEvListener.AnimationEvent.CANCEL) {
                            animationInProgress = false
                            visibility = View.GONE
                        }
                    })
                    .setInterpolator(OvershootInterpolator(1.5f))
                    .setDuration(300)
                    .start()
            }
        } else {
            // When the state is unchanged, visibility set elsewhere is brought back in line with
            // active, but only while no animation is running.
            if (active) {
                if (!animationInProgress && visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
            } else {
                if (!animationInProgress && visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
        }
        this.active = active
    }
}
