/*
 * Draws shapes over other content in a custom View. Callers queue coordinate lists or ready-made
 * Paths, each with its own Paint, and onDraw repaints every queued item until clear empties both
 * lists. Coordinates are used directly as float pixel positions. Adding or clearing calls
 * invalidate so the change appears on the next frame.
 */
package lt.bratero.fieldsareameasure.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.Pair
import org.locationtech.jts.geom.Coordinate

class DrawOverlayView : View {
    val paint: Paint = Paint().apply {
        color = -0x11ddde
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    val buffPaint: Paint = Paint().apply {
        color = -0xdd11de
        strokeWidth = 5f
        style = Paint.Style.STROKE
    }

    // List to hold the drawn points
    val drawings: MutableList<Pair<List<Coordinate>, Paint>> = mutableListOf()

    // List to hold the drawn paths
    val drawings2: MutableList<Pair<Path, Paint>> = mutableListOf()


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    fun addDrawing(coordinates: List<Coordinate>, paint: Paint) {
        drawings.add(Pair(coordinates,paint))
        invalidate() // This triggers onDraw to be called
    }

    /**
     * The Path is kept by reference, so edits the caller makes to it later appear on the next
     * redraw.
     */
    fun addDrawing(coordinates: Path, paint: Paint) {
        drawings2.add(Pair(coordinates,paint))
        invalidate() // This triggers onDraw to be called
    }

    fun clear() {
        drawings.clear()
        drawings2.clear()
        invalidate()
    }


    /**
     * Coordinate drawings are painted first and Path drawings after them, so Paths sit on top
     * where they overlap.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)


        drawings.forEach {
            draw(
                points = it.first,
                canvas = canvas,
                it.second
            )
        }
        drawings2.forEach {
            canvas.drawPath(it.first,it.second)
        }
    }

    /**
     * Starts the path at the first coordinate and joins each later one with a straight segment
     * without closing it, so an empty list draws nothing.
     */
    fun draw(points: List<Coordinate>, canvas: Canvas, paint: Paint){
        val path = Path().apply {
            points.forEachIndexed { index, coordinate ->
                if (index == 0) {
                    moveTo(coordinate.x.toFloat(), coordinate.y.toFloat())
                } else {
                    lineTo(coordinate.x.toFloat(), coordinate.y.toFloat())
                }
            }
        }
        canvas.drawPath(path,paint)
    }
}
