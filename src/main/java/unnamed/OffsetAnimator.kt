/*
 * Drives remainingOffset toward zero one frame at a time. While its magnitude is at least 0.01,
 * animateToZero posts a wh frame through uwd.b and invokes isAnimating after each frame. A
 * duration scale of 0 stops the loop after one frame, and any leftover offset then gets one bw6
 * frame. The finally block resets the timing fields and the running flag even on cancellation.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class OffsetAnimator(startState: zo) {

    val state: qh9
    var lastTimeNanos = Long.MIN_VALUE
    var lastValue: cp = ZERO
    // Whether an animation is currently running
    var animationRunning = false

    var remainingOffset: Float = 0f

    init {
        state = startState.a(seg.a)
    }

    suspend fun animateToZero(coroutineScope: s4, isAnimating: k5): Any {
        // An overlapping call is reported through z04.c, but it is not prevented.
        if (animationRunning) {
            z04.c("animateToZero called while previous animation is running")
        }

        // Duration scale of the current context, 1 when none is set
        val timingSource = coroutineContext[n9h.f] as lv5?
        val durationScale = timingSource?.O() ?: 1.0f

        animationRunning = true
        try {
            // Keep running frames while there is pending offset
            while (Math.abs(remainingOffset) >= 0.01f) {
                uwd.b(coroutineContext).a(wh(this, durationScale, coroutineScope))
                isAnimating.invoke()
                if (durationScale == 0.0f) {
                    break
                }
            }

            if (Math.abs(remainingOffset) != 0.0f) {
                uwd.b(coroutineContext).a(bw6(this, coroutineScope, 28))
                isAnimating.invoke()
            }
        } finally {
            lastTimeNanos = Long.MIN_VALUE
            lastValue = ZERO
            animationRunning = false
        }
        return mc9.a
    }

    companion object {
        val ZERO: cp = cp(0f)
    }
}
