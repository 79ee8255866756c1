/*
 * On every animator frame, this listener hands the captured list and the animator to
 * animateSelectableFieldsSetRing, so the call repeats once per update while the animation plays.
 */
package lt.bratero.fieldsareameasure.map.states

import android.animation.ValueAnimator

class FieldMergeSelectionStateExternalSyntheticLambda2(
    @JvmField val list: List<*>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        FieldMergeSelectionState.animateSelectableFieldsSetRing(list, animator)
    }
}
