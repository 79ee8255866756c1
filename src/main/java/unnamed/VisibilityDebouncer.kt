package unnamed

import kotlinx.coroutines.delay

/**
 * Controls a visibility flag with a minimum display time.
 * <p>
 * 1. With [forceShow], the current time is recorded and the flag is set at once.
 * 2. Otherwise, if the flag is set, it is cleared after 500 ms, but not before
 *    2 seconds have passed since the recorded time.
 * </p>
 */

class VisibilityDebouncer(
    private val forceShow: kotlin.Boolean,
    private val coldStateTime: ParcelableMutableLongState,
    private val showIntroLoading: ChannelSink<kotlin.Boolean>
) {
    suspend fun run() {
        if (forceShow) {
            coldStateTime.setLongValue(System.currentTimeMillis())
            showIntroLoading.setValue(true)
            return
        }

        // If the flag is already cleared, it returns without any delay.
        if (!showIntroLoading.getValue()) return
        delay(500)
        // If it was shown 700 ms ago, it waits 1300 ms more. Past 2000 ms it hides at once.
        val coldStayMs = System.currentTimeMillis() - coldStateTime.getLongValue()
        if (coldStayMs < 2000) {
            delay(2000 - coldStayMs)
        }
        showIntroLoading.setValue(false)
    }
}
