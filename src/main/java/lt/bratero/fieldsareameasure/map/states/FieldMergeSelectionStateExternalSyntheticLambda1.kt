/*
 * On every animator frame, this listener hands the captured list and the animator to
 * animateSelectableFieldsSetOuterRing. It keeps no other state.
 */
package lt.bratero.fieldsareameasure.map.states

import android.animation.ValueAnimator

class FieldMergeSelectionStateExternalSyntheticLambda1(
    @JvmField val list: List<*>
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        FieldMergeSelectionState.animateSelectableFieldsSetOuterRing(list, animator)
    }
}
