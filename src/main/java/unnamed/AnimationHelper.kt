package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

const val defaultIndex = 0

/**
 * Animate from [initialValue] to [targetValue] and callback with updates.
 *
 * @param initialValue the starting value of the animation.
 * @param targetValue the target value of the animation.
 * @param initialVelocity the starting velocity of the animation.
 * @param animationSpec the [AnimationSpec] that will be used in the animation.
 * @param onAnimationValueChange a callback that's invoked every time the animation value updates.
 */
suspend fun animateValue(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    onAnimationValueChange: (Float, Float) -> Unit
) {
    val converter = TopBarHelper.styleA

    val initialVelocityVector = converter.typeConverter(initialVelocity)

    val startVelocity = initialVelocityVector ?: converter.typeConverter(initialValue).newVector()

    // Long.MIN_VALUE means no start time, so the animation starts at its first frame.
    runAnimationLoop(
        AnimationState(converter, initialValue, startVelocity),
        TargetAnimation(animationSpec, converter, initialValue, targetValue, startVelocity),
        Long.MIN_VALUE,
        { frameScope ->
            onAnimationValueChange(
                frameScope.valueState.value, frameScope.velocity.get(0)
            )
        }
    )
}

// Helper method for animation API's calling lower level API's
suspend fun <T, V : AnimVector> runAnimationLoop(
    state: AnimationState<T, V>,
    animation: TimedAnimation<T, V>,
    startTime: Long,
    block: (FrameScope<T, V>) -> Unit
) {
    // The value and velocity at play time 0 seed the first frame's scope, whichever start path is
    // taken.
    val initialValue = animation.valueAt(0L)
    val initialVelocity = animation.velocityAt(0L)
    var endState: FrameScope<T, V>? = null
    try {
        if (startTime == Long.MIN_VALUE) {
            // Without a start time the first frame's time is used as the start.
            val durationScale = getScaleFactor(coroutineContext)
            // The scope's start time is the first frame's time, so that frame computes a play time
            // of 0.
            val onFrame: (Long) -> Unit = { frameTime ->
                val scope = FrameScope(
                    initialValue,
                    animation.converter(),
                    initialVelocity,
                    frameTime,
                    animation.target(),
                    frameTime
                ) { state.isRunning = false }
                runAnimationFrameWithScale(scope, frameTime, durationScale, animation, state, block)
                endState = scope
            }
            if (animation.isInfinite()) {
                // An installed infinite-animation policy cannot be handled here.
                if (coroutineContext[AnimationPolicyKeys.infinitePolicy] != null) {
                    throw ClassCastException()
                }
                FrameClocks.of(coroutineContext).awaitFrame(onFrame)
            } else {
                FrameClocks.of(coroutineContext).awaitFrame { frameTime -> onFrame(frameTime) }
            }
        } else {
            val scope = FrameScope(
                initialValue,
                animation.converter(),
                initialVelocity,
                startTime,
                animation.target(),
                startTime
            ) { state.isRunning = false }
            // Seek to the start time
            runAnimationFrameWithScale(scope, startTime, getScaleFactor(coroutineContext), animation, state, block)
            endState = scope
        }

        // endState is set either by the first frame callback or by the seek above. The loop stops
        // once a frame marks the scope as not running.
        while (endState!!.runningState.value) {
            // The scale is read again for every frame, so a change to the context's scale applies
            // mid-animation.
            val durationScale = getScaleFactor(coroutineContext)
            val onFrame: (Long) -> Unit = { frameTime ->
                runAnimationFrameWithScale(endState!!, frameTime, durationScale, animation, state, block)
            }
            if (animation.isInfinite()) {
                // An installed infinite-animation policy cannot be handled here.
                if (coroutineContext[AnimationPolicyKeys.infinitePolicy] != null) {
                    throw ClassCastException()
                }
                FrameClocks.of(coroutineContext).awaitFrame(onFrame)
            } else {
                FrameClocks.of(coroutineContext).awaitFrame { frameTime -> onFrame(frameTime) }
            }
        }
    } catch (e: CancellationException) {
        // On cancellation the scope always stops. The shared state stops only if its last frame
        // came from this run, so that a newer animation writing the same state keeps running.
        endState?.runningState?.value = false
        if (endState?.lastFrameTime == state.lastFrameTime) {
            state.isRunning = false
        }
        throw e
    }
}

/**
 * Runs exactly one animation frame for the given time.
 */
fun <T, V : AnimVector> runAnimationFrameWithScale(
    scope: FrameScope<T, V>,
    frameTime: Long,
    durationScale: Float,
    animation: TimedAnimation<T, V>,
    state: AnimationState<T, V>,
    block: (FrameScope<T, V>) -> Unit,
) { // scale the animation duration
    // With a start of 1000, a frame at 1016 and a scale of 2, the play time is 8. A scale of 0
    // jumps straight to the full duration.
    val playTime = if (durationScale == 0f) animation.duration() else ((frameTime - scope.startTime) / durationScale).toLong()
    scope.lastFrameTime = frameTime
    scope.valueState.value = animation.valueAt(playTime)
    scope.velocity = animation.velocityAt(playTime)
    if (animation.isFinishedAt(playTime)) {
        scope.finishedTime = scope.lastFrameTime
        scope.runningState.value = false
    }
    // The state is updated before the callback, so the callback sees a state that matches the
    // scope.
    copyStateTo(scope, state)
    block(scope) // invoke update callback
}

fun <T, V : AnimVector> copyStateTo(scope: FrameScope<T, V>, state: AnimationState<T, V>) {
    state.valueState.value = scope.valueState.value

    val target = state.velocity
    val source = scope.velocity
    // Values are copied into the state's existing vector element by element, with the count taken
    // from the state's size.
    for (index in 0 until target.size()) {
        target.set(source.get(index), index)
    }
    state.finishedTime = scope.finishedTime
    state.lastFrameTime = scope.lastFrameTime
    state.isRunning = scope.runningState.value
}

fun getScaleFactor(context: CoroutineContext): Float {
    // When no scale element is present, the factor is 1.0.
    val durScale = (context[MotionKeys.durationScale] as DurationScaleElement?)?.scaleFactor() ?: 1.0f
    if (durScale >= 0f) {
        return durScale
    }
    Checks.fail("negative scale factor")
    return durScale
}

/**
 * Runs a decay animation on this state, continuing from its last frame time when
 * [sequentialAnimation] is set.
 */
suspend fun <T, V : AnimVector> AnimationState<T, V>.animateDecay(
    decayRule: DecayRule<T, V>,
    sequentialAnimation: Boolean,
    block: (FrameScope<T, V>) -> Unit
) {
    runAnimationLoop(
        this,
        DecayAnimation(decayRule, converter, valueState.value, velocity),
        if (sequentialAnimation) lastFrameTime else Long.MIN_VALUE,
        block
    )
}

/**
 * Animates this state to [targetValue], continuing from its last frame time when
 * [sequentialAnimation] is set.
 */
suspend fun <T, V : AnimVector> AnimationState<T, V>.animate(
    targetValue: T,
    animationSpec: AnimationSpec<T> = spring(),
    sequentialAnimation: Boolean,
    block: (FrameScope<T, V>) -> Unit = {}
) {
    runAnimationLoop(
        this,
        TargetAnimation(
            animationSpec,
            converter,
            valueState.value,
            targetValue,
            velocity,
        ),
        if (sequentialAnimation) lastFrameTime else Long.MIN_VALUE,
        block
    )
}

/**
 * The caller suspends until the block finishes on SharedContexts.primary.
 */
suspend fun <R> runWithSharedContext(block: () -> R): R =
    withContext(SharedContexts.primary) { block() }

/** Scrambles the bits of a hash code. */
fun mixHash(hash: Int): Int =
    ((hash * -862048943L).toInt().rotateLeft(15) * 461845907L).toInt()
