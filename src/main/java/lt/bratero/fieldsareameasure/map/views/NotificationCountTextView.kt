/*
 * Shows a notification count as a badge that is square and hidden when the count is zero or less.
 * Counts above 99 are shown as "99+".
 */
package lt.bratero.fieldsareameasure.map.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.max

class NotificationCountTextView : AppCompatTextView {

    /**
     * Starts at 0, so the initialize call in each constructor hides the view until a positive
     * count is set.
     */
    private var notificationCount = 0L

    constructor(context: Context) : super(context) {
        intialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        intialize(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        intialize(context)
    }

    fun intialize(context: Context) {
        setNotificationCount(notificationCount)
    }

    fun setNotificationCount(count: Long) {
        notificationCount = count
        // For example, 150 shows "99+" and 42 shows "42". Negative counts become text but stay
        // hidden.
        text = if (count > 99) "99+" else count.toString()
        visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measures once normally, then again with both sides fixed to the larger dimension, so a
        // 30×20 result becomes 30×30.
        val maxSize = max(measuredWidth, measuredHeight)
        super.onMeasure(MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(maxSize, MeasureSpec.EXACTLY))
    }

}
