/*
 * Draws a row of page dots with one highlighted. onMeasure asks for one 14.px square slot per page
 * while honouring the parent's measure spec. onDraw splits the actual width into equal slots and
 * draws a 4.px-radius circle in each. Changing count or selected invalidates the view so the dots
 * are redrawn.
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import lt.aldeto.libraries.map.utils.px

open class PageIndicatorView : View {

    /**
     * Built lazily on first use. Both paints are white: the inactive one has alpha 100 of 255 and
     * the active one is fully opaque.
     */
    val inactivePaint: Paint by lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.alpha = 100
        paint
    }
    val activePaint: Paint  by lazy {
        val paint = Paint()
        paint.color = Color.WHITE
        paint.alpha = 255
        paint
    }

    var count = 2
        set(value) {
            field = value
            // Pulls selected back when count shrinks, going through selected's setter. For
            // example, count going from 5 to 3 with selected 4 sets selected to 2.
            if (count - 1 < selected) {
                selected = count - 1
            }
            invalidate()
        }
    /**
     * An index of pages that are active.
     * Changing value will result in new page become active, the old one unactive
     *
     */
    var selected: Int = 0
        set(value) {
            // An out-of-range value throws before the field changes, so the old selection stays.
            if (value > count) {
                throw IndexOutOfBoundsException("trying to set selected bigger than (count - 1)")
            }
            field = value
            invalidate()
        }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, count 3 asks for 42.px by 14.px, before the parent's spec is applied.
        var desiredWidth = (14.px) * count
        var desiredHeight = 14.px

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val width: Int
        val height: Int

        //Measure Width
        if (widthMode == MeasureSpec.EXACTLY) {
            //Must be this size
            width = widthSize
        } else if (widthMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            width = Math.min(desiredWidth, widthSize)
        } else {
            //Be whatever you want
            width = desiredWidth
        }

        //Measure Height
        if (heightMode == MeasureSpec.EXACTLY) {
            //Must be this size
            height = heightSize
        } else if (heightMode == MeasureSpec.AT_MOST) {
            //Can't be bigger than...
            height = Math.min(desiredHeight, heightSize)
        } else {
            //Be whatever you want
            height = desiredHeight
        }

        //MUST CALL THIS
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // Integer division gives each page an equal slot. The vertical centre is half a slot, not
        // half the height. For example, width 300 and count 3 give centres at x 50, 150 and 250,
        // all at y 50.
        val pointSize = width / count
        val startOffset = pointSize / 2f
        (0..count).forEach {
            canvas.drawCircle(startOffset + pointSize * it,
                    startOffset,
                    4.px.toFloat(),
                    if (it == selected) activePaint else inactivePaint)
        }

        super.onDraw(canvas)
    }
}
