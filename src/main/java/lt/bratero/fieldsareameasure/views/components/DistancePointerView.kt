/*
 * Square image view showing a direction arrow with a distance label drawn on top, plus show and
 * hide animations. onMeasure forces a square size, and onDraw lays the text out on a 16 by 20 grid
 * of the view size. The drawing is rotated against the view's 45 degree rotation, so the label
 * stays level. arrowActive animates only when the requested state changes. It uses
 * animationInProgress to know when visibility may be corrected without cutting off a running
 * animation.
 */
package lt.bratero.fieldsareameasure.views.components

import android.animation.Animator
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

class DistancePointerView: AppCompatImageView{

    /**
     * True from the start of a show or hide animation until it ends or is cancelled.
     */
    var animationInProgress = false
    /**
     * The last state passed to arrowActive, which later calls compare against.
     */
    private var active: Boolean = false

    var distance: UnitVariable? = null
        set(value) {
            field = value
            distance?.unitPattern = "#"
            invalidate()
        }

    var coordinate = Point(0, 0)
        set(value) {
            field = value
            invalidate()
        }

    val paint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.testing_violet)
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    val paint2 = Paint().apply {
        color = MaterialColors.getColor(this@DistancePointerView, R.attr.colorOnSurface)
        style = Paint.Style.FILL
    }

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    fun init(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        setImageResource(R.drawable.ic_dirrection_with_value)
        // The whole view is turned 45 degrees; onDraw rotates the canvas back for the text.
        rotation = 45f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the larger measured side for both sides, so 80 by 120 is measured again as exactly
        // 120 by 120.
        var temp = this.measuredWidth
        if (temp <= this.measuredHeight) {
            temp = this.measuredHeight
        }
        super.onMeasure(MeasureSpec.makeMeasureSpec(temp, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(temp, MeasureSpec.EXACTLY))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The grid unit is a sixteenth of the width and a twentieth of the height, and the text is
        // 3.8 rows tall.
        val xStep = this.width / 16f
        val yStep = this.height / 20f

        paint2.textSize = yStep * 3.8f
        paint2.strokeWidth = yStep * 0.1f

        // Falls back to the label "500m" while no distance is set.
        var text = distance?.let { "${it.roundedValue}${it.unitString}" } ?: "${500}m"

        var width = paint2.measureText(text)

        canvas.save()
        val degree = -this.rotation
        // Undoes the view rotation around the label's centre point, at 8 columns and 13 rows, so
        // the text draws level.
        canvas.rotate(degree, xStep * 8f, yStep * 13f)
        // The x term reduces to 8 columns minus half the text width, which centres the text. With
        // width 160 the centre is 80, so a 40 wide text starts at 60. The baseline sits
        // textSize/2.2 below row 13.
        canvas.drawText(text, xStep * 8 - xStep * 5 + ((xStep * 5) - width / 2), yStep * 13f + paint2.textSize / 2.2f, paint2)
        canvas.restore()
    }


    fun arrowActive(active: Boolean, shiet: Float) {

        /*
         * Showing and hiding flow
         *
         * if was not active and now activated: make animation show,
         * e was active and now should disappear lets do hide animation
         *
         **/

        if (this.active != active) {
            if (active) {
                // Starts from zero scale at half alpha and then grows to full size with an
                // overshoot over 300 ms.
                visibility = View.VISIBLE
                scaleX = 0.0f
                scaleY = 0.0f
                alpha = 0.5f
                animationInProgress = true
                animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setListener(AnimationEvListener { event: AnimationEvListener.AnimationEvent, animation: Animator ->
                    if (event == AnimationEvListener.AnimationEvent.END ||
                        event == AnimationEvListener.AnimationEvent.CANCEL) {
                        // The flag is cleared on cancel as well as on end, so an interrupted
                        // animation does not block later visibility fixes.
                        animationInProgress = false
                    }
                }).setInterpolator(OvershootInterpolator(1.5f)).setDuration(300).start()
            } else {
                scaleX = 1.0f
                scaleY = 1.0f
                alpha = 1.0f
                animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f)
                    .setListener(AnimationEvListener { eV: AnimationEvListener.AnimationEvent, _: Animator ->
                        if (eV == AnimationEvListener.AnimationEvent.END || eV == AnimationEvListener.AnimationEvent.CANCEL) {
                            animationInProgress = false
                            // The view is set to GONE only once the shrink has ended or been
                            // cancelled, so the hide animation can still be seen.
                            visibility = View.GONE
                        }
                    }).setInterpolator(OvershootInterpolator(1.5f)).setDuration(300).start()
                animationInProgress = true
            }
        } else {
            /*
             * Here needs to check weird case where visibility state of the direction was lost and it is not active anymore so lets fix that
             */
            if (active && !animationInProgress) {
                if (visibility == View.GONE) {
                    visibility = View.VISIBLE
                }
            }
            if (!active && !animationInProgress) {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                }
            }
        }
        // Stored in every branch, so the next call animates only on a real change.
        this.active = active
    }
}
