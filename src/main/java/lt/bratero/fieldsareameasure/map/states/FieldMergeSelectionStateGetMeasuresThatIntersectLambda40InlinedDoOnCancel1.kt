/*
 * Only the cancel callback of this animator listener does any work: it walks the captured measures
 * and resets the fill of each drawn polygon. The start, end and repeat callbacks are empty.
 */
package lt.bratero.fieldsareameasure.map.states

import android.animation.Animator
import lt.aldeto.libraries.map.measure.measures.PolygonMeasure
import lt.aldeto.libraries.map.measure.models.MapModelInterface
import lt.bratero.fieldsareameasure.map.models.FieldMapModel

/**
 * Restores the inactive fill colour of the displayed measures when the animation is cancelled.
 */
class FieldMergeSelectionStateGetMeasuresThatIntersectLambda40InlinedDoOnCancel1(
    @JvmField internal val displayedMeasures: List<*>,
    @JvmField internal val mapModel: MapModelInterface
) : Animator.AnimatorListener {

    override fun onAnimationCancel(animator: Animator) {
        @Suppress("UNCHECKED_CAST")
        for (measure in displayedMeasures as List<PolygonMeasure>) {
            val polygon = measure.mPolygon
            // Measures without a polygon are skipped. mapModel is cast to FieldMapModel only when
            // a polygon exists, and the cast throws if it is another type.
            if (polygon != null) {
                polygon.fillColor = (mapModel as FieldMapModel).inactiveFillColor
            }
        }
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
