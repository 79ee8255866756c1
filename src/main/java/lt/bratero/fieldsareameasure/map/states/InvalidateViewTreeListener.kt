/*
 * One-shot layout listener that sizes the field info bottom sheet from measured views. It caps the
 * card height and sums a peek height. From that height it derives the scale view offset, map
 * padding and half-expanded ratio, and then unregisters itself.
 */
package lt.bratero.fieldsareameasure.map.states

import android.content.res.Resources
import android.view.ViewTreeObserver

import com.google.android.material.bottomsheet.BottomSheetBehavior

import kotlin.math.min
import kotlin.math.roundToInt

import lt.aldeto.libraries.map.utils.getPx

class InvalidateViewTreeListener(private val state: MeasureSelectedState) :
	ViewTreeObserver.OnGlobalLayoutListener {
	override fun onGlobalLayout() {
		val sysHeight = Resources.getSystem().displayMetrics.heightPixels
		val maxPossibleHeight = sysHeight + state.mMapStatesManager.mTop
		if (state.fieldInfoCard.height > maxPossibleHeight) {
			state.fieldInfoCard.layoutParams.height = maxPossibleHeight
			state.fieldInfoCard.requestLayout()
		}
		val dragHandleHeight = getPx(32)

		val height =
			dragHandleHeight + state.fieldPropertiesTab.mViewBinding.tabControl.height +
					state.nameLayout.bottom +
					state.fieldPropertiesTab.mViewBinding.actionsHorizontalScroll.height +
					(state.mMapStatesManager.mBottom + 0.0).roundToInt()

		state.mBottomSheetBehavior.expandedOffset = state.mMapStatesManager.mTop
		// Runs 150 ms later, after this layout pass has finished.
		state.fieldInfoCard.postDelayed(
			{
				state.mDistancePointerManager.invalidateBuffer()
			}, 150
		)

		// Lifts the scale view by the peek height minus the rounded bottom inset, so it sits above
		// the collapsed sheet.
		state.scaleView.translationY =
			-height.toFloat() + (state.mMapStatesManager.mBottom + 0.0).roundToInt()
		state.mMapStatesManager.map.setPadding(0, state.mMapStatesManager.mTop, 0, 0f.roundToInt())
		state.mBottomSheetBehavior.state =
			BottomSheetBehavior.STATE_COLLAPSED
		val halfExpandedHeight =
			getPx(16) + getPx(8) +
					(state.fieldPropertiesTab.mViewBinding.picturesList.height + height)

		// The ratio is capped at 0.95. For example, 900 px needed in a 1200 px card gives 0.75.
		state.mBottomSheetBehavior.halfExpandedRatio =
			min(
				halfExpandedHeight.toFloat() / state.fieldInfoCard.measuredHeight,
				0.95f
			)
		state.mBottomSheetBehavior.setPeekHeight(height, true)
		// Unregisters from topInset's observer after one pass, so later layouts don't collapse the
		// sheet again.
		state.topInset.viewTreeObserver.removeOnGlobalLayoutListener(this)
	}
}
