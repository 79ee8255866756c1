/*
 * Adapts a single lambda to Animator.AnimatorListener, so callers can react only to an animation
 * ending; the start, cancel and repeat callbacks do nothing.
 */
package lt.bratero.fieldsareameasure.utils.view

import android.animation.Animator

class AnimationEndListener(
    val onAnimationEnd: (Animator) -> Unit,
) :
    Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        onAnimationEnd.invoke(animation)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
