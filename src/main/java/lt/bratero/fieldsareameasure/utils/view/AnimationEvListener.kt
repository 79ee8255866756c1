/*
 * Adapts Animator.AnimatorListener to one lambda: each of the four callbacks forwards the
 * animation together with a tag naming the callback that fired. Callers then branch on the tag
 * instead of overriding four methods.
 */
package lt.bratero.fieldsareameasure.utils.view

import android.animation.Animator

/**
 * Simplify animation even listener
 */
class AnimationEvListener(
    val animationEvent: (event: AnimationEvListener.AnimationEvent, animation: Animator) -> Unit
) : Animator.AnimatorListener {

    /**
     * One constant per AnimatorListener callback; each override passes its matching constant.
     */
    enum class AnimationEvent {
        START,
        END,
        CANCEL,
        REPEAT
    }

    override fun onAnimationStart(animation: Animator) {
        animationEvent(AnimationEvent.START, animation)
    }

    override fun onAnimationEnd(animation: Animator) {
        animationEvent(AnimationEvent.END, animation)
    }

    override fun onAnimationCancel(animation: Animator) {
        animationEvent(AnimationEvent.CANCEL, animation)
    }

    override fun onAnimationRepeat(animation: Animator) {
        animationEvent(AnimationEvent.REPEAT, animation)
    }

}
