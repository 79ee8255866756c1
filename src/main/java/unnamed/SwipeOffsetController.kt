/*
 * Holds a swipe offset in an Animatable that starts at 0 and rests either at 0 or at -maxOffset;
 * settle picks the resting point from the current value and the last recorded velocity.
 */
package unnamed

import androidx.compose.animation.core.Animatable

class SwipeOffsetController(
    val maxOffset: Float,
    val scope: CoroutineScope2
) {
    val offsetState = Animatable(0.0f)
    val draggableState: DraggableStateAdapter = DraggableStateAdapter(this)
    var anchor: Float = 0.0f
    var velocity: Float = 0.0f

    suspend fun settle(animate: Boolean) {
        // A zero or negative maxOffset makes settle do nothing.
        if (maxOffset <= 0.0f) {
            return
        }
        // With animate false the offset still animates, always back to 0.
        if (!animate) {
            val settledOffset = 0.0f
            offsetState.animateTo(settledOffset)
        } else {
            // Snap fully open past a third of the way when moving open, otherwise past two thirds.
            val threshold = if (velocity < 0.0f) {
                offsetState.value < -(maxOffset / 3.0f)
            } else {
                !(offsetState.value > -(2.0f * maxOffset / 3.0f))
            }
            // For example, maxOffset 90, negative velocity and value -40: since -40 < -30 it
            // settles at -90; with velocity 0 and value -50, -50 > -60, so it returns to 0.
            val settledOffset = if (threshold) -maxOffset else 0.0f
            offsetState.animateTo(settledOffset)
        }
    }
}
