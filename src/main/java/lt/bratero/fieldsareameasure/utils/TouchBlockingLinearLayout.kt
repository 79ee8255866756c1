/*
 * A LinearLayout that turns away every touch: dispatchTouchEvent returns false without calling
 * super, so neither the layout nor its children see any event, and each touch goes back to the
 * parent as unhandled.
 */
package lt.bratero.fieldsareameasure.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

open class TouchBlockingLinearLayout : LinearLayout {
	constructor(context: Context?): super(context)
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)
	
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		return false
	}
	
	/**
	 * These two overrides are not reached from this class's own dispatch, since dispatchTouchEvent
	 * never calls super.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		return false
	}
	
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		return false
	}
}
