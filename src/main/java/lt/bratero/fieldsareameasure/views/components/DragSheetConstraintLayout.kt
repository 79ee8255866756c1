/*
 * Lets one child be dragged vertically inside this ConstraintLayout by means of a ViewDragHelper.
 * Only the view stored in mDragView can be captured. Each constructor builds a DragStartHelper
 * whose callback stores the view and captures it in the drag helper. Touch events reach the drag
 * helper through onTouchEvent only when its intercept check accepts them. Vertical moves are
 * clamped so that the child stays between the top padding and the bottom edge.
 */
package lt.bratero.fieldsareameasure.views.components

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.DragStartHelper
import androidx.customview.widget.ViewDragHelper
import kotlin.math.max
import kotlin.math.min

class DragSheetConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context) {
        // The callback reads mViewDragHelper only when it runs, so creating the drag helper after
        // this line still leaves it set by then.
        DragStartHelper(
            this
        ) { v, helper ->
            mDragView = v
            mViewDragHelper.captureChildView(v, 1)
            true
        }
        // A sensitivity of 1.0 keeps the drag helper's normal touch slop.
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, DragHelperCallback())
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        DragStartHelper(
            this
        ) { v, helper ->
            mDragView = v
            mViewDragHelper.captureChildView(v, 1)
            true
        }
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, DragHelperCallback())
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        DragStartHelper(
            this
        ) { v, helper ->
            mDragView = v
            mViewDragHelper.captureChildView(v, 1)
            true
        }
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, DragHelperCallback())
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        DragStartHelper(
            this
        ) { v, helper ->
            mDragView = v
            mViewDragHelper.captureChildView(v, 1)
            true
        }
        mViewDragHelper = ViewDragHelper.create(this, 1.0f, DragHelperCallback())
    }


    lateinit var mViewDragHelper: ViewDragHelper
    /**
     * Set by the DragStartHelper callback; while it is null, tryCaptureView rejects every child.
     */
    var mDragView: View? = null

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Events go to processTouchEvent only when the intercept check accepts them; otherwise
        // this view reports them as unhandled.
        return if (mViewDragHelper.shouldInterceptTouchEvent(ev)) {
            mViewDragHelper.processTouchEvent(ev)
            true
        } else {
            false
        }
    }

    // Events the drag helper does not intercept are still reported as consumed
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (mViewDragHelper.shouldInterceptTouchEvent(ev)) {
            // Both branches pass the event to the children; only the returned value differs.
            super.dispatchTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
            true
        }
    }

    inner class DragHelperCallback : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            // Restricts capture to the view recorded in mDragView, so touches on other children
            // never start a drag.
            return mDragView != null && mDragView == child
        }

        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
            // Example: with height 1000, a dragged child 400 tall and paddingTop 20, a proposed
            // top of -50 returns 20 and 700 returns 600. With no drag view the lower bound is the
            // full height. Horizontal position is not clamped here, so the callback's default
            // applies.
            val topBound = paddingTop
            val bottomBound = height - (mDragView?.height ?: 0)
            return min(max(top, topBound).toDouble(), bottomBound.toDouble()).toInt()
        }
    }
}
