/*
 * Emits the request to the owner's sink if one exists: modes 0 and 1 wrap it in LoadEvent, mode 2
 * sends it bare, and any other mode wraps it in RetryEvent.
 */
package unnamed

class EventDispatcher(
    private val viewModel: EventOwner,
    private val event: EventRequest,
    private val resumeMode: Byte
) {
    suspend fun dispatch() {
        val scope = viewModel.eventSink ?: return

        val action = when (resumeMode.toInt()) {
            0 -> LoadEvent(event)
            1 -> LoadEvent(event)
            2 -> event
            else -> RetryEvent(event)
        }

        scope.emit(action)
    }
}
