/*
 * A RelativeLayout whose three touch-handling overrides wrap the superclass call in a try/catch
 * for any Throwable, print its stack trace and return false. Touch events still take Android's
 * normal dispatch path, but an exception thrown by a child or by the layout's own handling does
 * not propagate past this view.
 */
package lt.bratero.fieldsareameasure.views.adapters.pictures

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class DispatchTryCatchRelativeLayout : RelativeLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return super.dispatchTouchEvent(ev)
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }

        // Reached only after a caught throwable; false reports the event as not consumed, so after
        // a failed ACTION_DOWN the rest of that gesture is not delivered here.
        return false
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }

        // False here means the layout does not intercept, so children keep receiving the gesture.
        return false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        try {
            return super.onTouchEvent(event)
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }

        return false
    }

}
