/*
 * Suspending helpers for scrolling and animation. collectOffsetChanges turns reads of state into a
 * snapshot flow and hands each emitted value to an OffsetCollector holding scroll and the start
 * offset, suspending for as long as it collects. animateHolderTo animates the Animatable stored in
 * a holder, and runFrameLoop runs a FrameCallback on every frame until its scope is cancelled.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun collectOffsetChanges(state: OffsetState, scroll: ScrollController, startDragOffset: Float) {
    val offsets = snapshotFlow(OffsetReader(state, 6.toByte()))
    offsets.collect(OffsetCollector(scroll, state, startDragOffset))
}

@Suppress("UNCHECKED_CAST")
internal suspend fun animateHolderTo(
    source: UnitHolder,
    targetValue: Float,
    animationSpec: AnimationSpec<Float>,
) {
    // The holder must contain an Animatable, or this cast throws ClassCastException.
    val animatable = source.value as Animatable<Float, AnimationVector1D>
    animatable.animateTo(targetValue, animationSpec)
}

internal suspend fun CoroutineScope.runFrameLoop(w: ValueProducer) {
    // The duration scale is read once, so a later change is not seen by frames already in the
    // loop.
    val scale = FrameTiming.durationScale(this.coroutineContext)
    while (isActive) {
        withFrameNanos(FrameCallback(w, scale))
    }
}
