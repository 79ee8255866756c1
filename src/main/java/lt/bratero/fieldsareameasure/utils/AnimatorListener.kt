/*
 * Gives the Animator.AnimatorListener callbacks empty bodies, so subclasses of this open class
 * override only the events they handle.
 */
package lt.bratero.fieldsareameasure.utils

import android.animation.Animator

open class AnimatorListener : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}
}
