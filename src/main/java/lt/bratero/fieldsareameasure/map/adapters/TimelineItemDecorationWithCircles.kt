/*
 * Draws a vertical timeline in the left gutter of a RecyclerView that uses a LinearLayoutManager.
 * Each laid-out row gets a filled circle with a smaller dot at its centre, and line segments link
 * it to the rows above and below. getItemOffsets reserves the gutter so row content does not cover
 * the drawing. onDraw paints beneath the rows on every redraw, reusing paints built once from the
 * constructor colours.
 */
package lt.bratero.fieldsareameasure.map.adapters

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lt.aldeto.libraries.map.utils.getPx

class TimelineItemDecorationWithCircles(
    private val lineColor: Int = Color.GRAY,
    private val dotColor: Int = Color.BLACK,
    private val lineWidth: Float = getPx(1).toFloat(),
    private val circleRadius: Float = getPx(8).toFloat(),
    private val dotRadius: Float = getPx(2).toFloat(),
    private val offsetX: Float = getPx(4).toFloat()
) : RecyclerView.ItemDecoration() {

    private val linePaint = Paint().apply {
        color = lineColor
        style = Paint.Style.STROKE
        strokeWidth = lineWidth
        isAntiAlias = false
    }

    private val circlePaint = Paint().apply {
        color = lineColor
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    private val dotPaint = Paint().apply {
        color = dotColor
        style = Paint.Style.FILL
        isAntiAlias = false
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // The parent must use a LinearLayoutManager, otherwise this cast throws.
        val layoutManager = parent.layoutManager as LinearLayoutManager
        val childCount = layoutManager.childCount
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        val itemCount = layoutManager.itemCount

        for (i in 0 until childCount) {
            val child = layoutManager.getChildAt(i) ?: continue
            val adapterPos = layoutManager.getPosition(child)

            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.top + params.topMargin
            val bottom = child.bottom - params.bottomMargin

            // Circle centre is placed a fixed distance below the item's top edge
            val cx = child.left + offsetX
            // With the default radius, the centre sits getPx(8) + getPx(7) + getPx(12) below the
            // row's top margin edge.
            val cy = top+circleRadius + getPx(7) + getPx(12)

            // No segment is drawn above the first item's circle or below the last one's, so the
            // timeline starts and ends at a circle.
            if (adapterPos > 0) {
                c.drawLine(cx, top.toFloat(), cx, cy - circleRadius, linePaint)
            }
            if (adapterPos < itemCount - 1) {
                c.drawLine(cx, cy + circleRadius, cx, bottom.toFloat(), linePaint)
            }

            c.drawCircle(cx, cy, circleRadius, circlePaint)
            c.drawCircle(cx, cy, dotRadius, dotPaint)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Only the left inset is set, wide enough for offsetX plus the circle radius; the other
        // sides are left as they were.
        outRect.left = (offsetX.toInt() + circleRadius.toInt())
    }
}
