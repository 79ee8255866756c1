/*
 * Keeps a Material bottom sheet's state in step with MeasureSelectedState, copying each settled
 * state into its own `state` field and into the shared `lastStableBottomSheetState`. onSlide
 * records the latest offset and whether it is falling. When a drag starts, onStateChanged saves
 * the current offset, so that when the sheet settles after leaving half-expanded it can force a
 * full collapse. Hiding runs the pending collapse action or, if there is none, goes to the idle
 * map state. The collapsed, half-expanded and expanded states invalidate the distance pointer
 * buffer.
 */
package lt.bratero.fieldsareameasure.map.states

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

import com.google.android.material.bottomsheet.BottomSheetBehavior

import lt.aldeto.libraries.map.utils.getPx

/**
 * Bottom sheet state transitions owned by [MeasureSelectedState].
 */
class BottomSheetStateCallback(
    private val measureState: MeasureSelectedState
) : BottomSheetBehavior.BottomSheetCallback() {
    var initSlideOffset = 0f
    var lastSlideOffset = 0f
    /**
     * True when the latest onSlide offset is lower than the one before, meaning the sheet is
     * moving towards collapsed.
     */
    var direction = true
    /**
     * Only settled states are stored here, so during SETTLING it still holds the state the drag
     * began from.
     */
    var state: Int

    init {
        state = measureState.mBottomSheetBehavior.state
        measureState.lastStableBottomSheetState = measureState.mBottomSheetBehavior.state
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Copied into a local so the null check and the call apply to the same value.
                val pendingCollapseAction = measureState.pendingCollapseAction
                if (pendingCollapseAction != null) {
                    pendingCollapseAction.run()
                } else {
                    measureState.mMapStatesManager.navigateTo(MapStateType.IDLE_MAP_STATE, null)
                }
                measureState.lastStableBottomSheetState = newState
                state = newState
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                measureState.mDistancePointerManager.invalidateBuffer()
                state = newState
                measureState.lastStableBottomSheetState = newState
                if (measureState.mStaticVars.measureFirstShow) {
                    // The first collapse bounces the card: it rises getPx(40) pixels in 220 ms
                    // after an 80 ms delay, then falls back in 220 ms, about 520 ms in all;
                    // clearing the flag keeps this to one run.
                    val initAnimSetPart1 = ObjectAnimator.ofFloat(
                        measureState.fieldInfoCard, "translationY", 0f,
                        -getPx(40).toFloat()
                    )
                    initAnimSetPart1.interpolator = AccelerateInterpolator()
                    initAnimSetPart1.startDelay = 80
                    initAnimSetPart1.duration = 220
                    val initAnimSetPart2 = ObjectAnimator.ofFloat(
                        measureState.fieldInfoCard, "translationY",
                        -getPx(40).toFloat(), 0f
                    )
                    initAnimSetPart2.interpolator = DecelerateInterpolator()
                    initAnimSetPart2.duration = 220
                    val initAnimSet = AnimatorSet()
                    initAnimSet.playSequentially(initAnimSetPart1, initAnimSetPart2)
                    initAnimSet.start()
                    measureState.mStaticVars.measureFirstShow = false
                }
            }

            BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                measureState.mDistancePointerManager.invalidateBuffer()
                state = newState
                measureState.lastStableBottomSheetState = newState
            }

            BottomSheetBehavior.STATE_DRAGGING -> {
                // Both offsets start at the drag's starting value, so a later initSlideOffset >
                // lastSlideOffset means the sheet ended lower than where the drag began.
                lastSlideOffset = measureState.mBottomSheetBehavior.calculateSlideOffset()
                initSlideOffset = measureState.mBottomSheetBehavior.calculateSlideOffset()
                measureState.mMore.forceCollapse()
            }

            BottomSheetBehavior.STATE_SETTLING -> {
                // For example, a halfExpandedRatio of 0.5 gives a line at 0.52.
                val mHalfExpandedLineRatio: Double =
                    measureState.mBottomSheetBehavior.halfExpandedRatio + 0.02
                // Dragged down from half-expanded below the threshold: collapse fully
                if (state == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    // Example: the drag starts at 0.5, and the last offset is 0.45 and still
                    // falling; 0.5 > 0.45 and 0.45 < 0.52, so the sheet is collapsed instead of
                    // returning to half-expanded.
                    if (initSlideOffset > lastSlideOffset && lastSlideOffset < mHalfExpandedLineRatio && direction) {
                        // Posted so the new state is applied after this callback returns.
                        measureState.fieldInfoCard.post {
                            measureState.mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        }
                        return
                    }
                }
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                measureState.mDistancePointerManager.invalidateBuffer()
                state = newState
                measureState.lastStableBottomSheetState = newState
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        direction = lastSlideOffset > slideOffset
        lastSlideOffset = slideOffset
    }
}
