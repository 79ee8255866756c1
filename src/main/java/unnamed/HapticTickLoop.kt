package unnamed

import android.view.HapticFeedbackConstants
import android.view.View
import kotlinx.coroutines.delay

/**
 * Runs the haptic feedback loop of a press-and-hold interaction.
 * <p>
 * 1. If [enabled] holds false, [pressed] is cleared and nothing else happens.
 * 2. Otherwise, after a 250 ms delay, [pressed] is set and [onInteractionStart] is invoked.
 * 3. The view then vibrates every 100 ms, and [onPress] receives a [progress] value
 *    that grows with each tick.
 * </p>
 *
 * @property view The view used for performing haptic feedback.
 * @property enabled State checked before the loop starts.
 * @property pressed State set once the long press takes effect.
 * @property onInteractionStart State holding the callback invoked when the long press takes effect.
 * @property onPress State holding the callback that receives the current progress on each tick.
 */
class HapticTickLoop(
    private val view: View,
    private val enabled: ChannelSink<kotlin.Boolean>,
    private val pressed: ChannelSink<kotlin.Boolean>,
    private val onInteractionStart: ChannelSink<() -> Unit>,
    private val onPress: ChannelSink<(kotlin.Float) -> Unit>
) {
    private var progress = 0.07f

    /**
     * Once the loop starts it never returns. It ends only when the calling coroutine is cancelled
     * during a delay.
     */
    suspend fun run() {
        if (!enabled.getValue()) {
            pressed.setValue(false)
            return
        }

        delay(250)
        pressed.setValue(true)
        onInteractionStart.getValue().invoke()

        // Reset so each press starts again from 0.07. Call n receives 0.07 + 0.025·(n−1), so the
        // third call gets 0.12. It is not capped.
        progress = 0.07f
        while (true) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onPress.getValue().invoke(progress)
            progress += 0.025f
            delay(100)
        }
    }
}
