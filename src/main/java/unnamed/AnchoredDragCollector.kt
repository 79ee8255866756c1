/*
 * Follows one pointer gesture on a two-thumb range control: it waits for a press, mirrors x for
 * right-to-left layouts, picks the thumb to move, jumps that thumb to the pointer, then follows
 * the horizontal drag until release or cancellation. Interactions are emitted on the passed scope,
 * a start when the thumb jumps and a stop or cancel when the drag ends. rangeState.dragging is
 * true only while the drag loop runs.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun GestureScope.trackThumbDrag(
    rangeState: RangeState,
    stateHolder: StateHolder<RangeState>,
    scope: CoroutineScope
) {
    val down = awaitDown()
    val dragStart = DragStart()
    // Right-to-left positions are measured from the right edge: width 300 and x 50 give posX 250.
    var posX = if (rangeState.isRtl.value) {
        rangeState.width.floatValue - down.position.x
    } else {
        down.position.x
    }
    // pick the thumb nearer to the pointer; on a tie compare with the start thumb
    val compare = abs(stateHolder.value.startOffset.floatValue - posX)
        .compareTo(abs(stateHolder.value.endOffset.floatValue - posX))
    // On a tie, the start thumb wins only if it lies right of the pointer: both thumbs at 100 and
    // posX 90 select the start thumb.
    var draggingStart = if (compare != 0) compare < 0 else rangeState.startOffset.floatValue > posX
    val drag = awaitHorizontalSlop(down.id, down.type)
    if (drag != null) {
        // For pointer type 2 the slop is scaled by pointerSlopFactor.
        val touchSlop = if (down.type == 2) {
            viewConfiguration.touchSlop * pointerSlopFactor
        } else {
            viewConfiguration.touchSlop
        }
        if (abs(rangeState.endOffset.floatValue - posX) < touchSlop &&
            abs(rangeState.startOffset.floatValue - posX) < touchSlop
        ) {
            // both thumbs are within the slop: the drag direction decides
            val overSlop = drag.second
            // In left-to-right layouts a negative overshoot (moving left) picks the start thumb;
            // right-to-left inverts this.
            draggingStart = if (rangeState.isRtl.value) overSlop >= 0f else overSlop < 0f
            posX += drag.first.positionDelta(false).x
        }
    }
    val isStart = draggingStart
    // The delta is the pointer minus the chosen thumb's offset, so the thumb lands under the
    // pointer.
    stateHolder.value.moveThumb(
        posX - if (isStart) stateHolder.value.startOffset.floatValue else stateHolder.value.endOffset.floatValue,
        isStart
    )
    scope.launch { stateHolder.value.emitInteraction(isStart, dragStart) }
    val interaction = try {
        rangeState.dragging.value = true
        val finished = horizontalDrag(down.id) { change ->
            rangeState.onThumbDrag(draggingStart, change)
        }
        if (finished) DragStop(dragStart) else DragCancel(dragStart)
    } catch (e: CancellationException) {
        DragCancel(dragStart)
    } finally {
        // Runs on normal end, cancellation and failure alike, so dragging never stays true.
        rangeState.dragging.value = false
    }
    rangeState.onDragEnd(draggingStart)
    scope.launch { stateHolder.value.emitInteraction(draggingStart, interaction) }
}
