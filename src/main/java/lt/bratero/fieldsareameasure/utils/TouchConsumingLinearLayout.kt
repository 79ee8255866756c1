/*
 * A LinearLayout that claims every touch without acting on it: dispatchTouchEvent returns true
 * without calling super, so children never receive events and the parent treats each touch as
 * handled.
 */
package lt.bratero.fieldsareameasure.utils

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

open class TouchConsumingLinearLayout : LinearLayout {
	constructor(context: Context?): super(context) { init() }
	constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) { init() }
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) { init() }
	
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) { init() }
	
	override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
		return true
	}
	
	fun init() {
		// An empty click listener makes the layout clickable so it swallows clicks
		setOnClickListener{}
	}
	
	/**
	 * This class's own dispatch bypasses this and onTouchEvent; a subclass that calls
	 * super.dispatchTouchEvent would reach them, and then the children would still get no events.
	 */
	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		return true
	}
	
	override fun onTouchEvent(event: MotionEvent?): Boolean {
		return true
	}
}
