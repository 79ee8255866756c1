/*
 * Linear layout whose touch interception can be decided by a caller-supplied callback. A true
 * result keeps the normal behaviour, and false makes the layout take the gesture from its
 * children.
 */
package lt.bratero.fieldsareameasure.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

class TouchInterceptorLinearLayout : LinearLayoutCompat {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var touchInterceptor: ((view: View, event: MotionEvent) -> Boolean)? = null


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // The property is copied to a local so the nullable mutable value can be smart-cast and
        // cannot change between the check and the call.
        val touchInterceptor = touchInterceptor
        if (touchInterceptor != null) {
            val allowedToTapThrough = touchInterceptor.invoke(this, ev)
            return if (allowedToTapThrough) {
                super.onInterceptTouchEvent(ev)
            } else {
                // Intercepting sends ACTION_CANCEL to the child and routes later events to this
                // layout's onTouchEvent.
                true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
