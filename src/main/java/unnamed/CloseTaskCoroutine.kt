package unnamed

/**
 * Waits for the configured timeout and then runs the task's timeout callback. [closeType] 0 and 1
 * also finish the first or the second pending job of the task; any other value does nothing more.
 */
class CloseTaskCoroutine(
    private val task: TaskNode,
    private val closeType: Byte
) : suspend (CoroutineScope2) -> Unit {

    override suspend fun invoke(scope: CoroutineScope2) {
        val density = CompositionLocals.read(task, LocalDensity.timeouts)
        val toolConfigModel = density as TimeoutConfig
        val timeMs = toolConfigModel.timeoutMillis()

        pause(timeMs)

        // The timeout callback runs for every close type, before any job is finished, and only
        // after the full pause.
        task.onTimeout?.invoke()

        when (closeType) {
            0.toByte() -> {
                // Close type 0

                if (task.notifyEnabled) {
                    val listenerRef = CompositionLocals.read(task, LocalDensity.listener) as ListenerRef
                    listenerRef.perform(0)
                }
                // The timed-out flag is set before the job is cancelled and its job and target
                // references are cleared.
                task.firstTimedOut = true
                task.firstJob?.cancel(null)
                task.firstJob = null
                task.firstTarget = null
            }
            1.toByte() -> {
                // close type 1
                if (task.notifyEnabled) {
                    val listenerRef = CompositionLocals.read(task, LocalDensity.listener) as ListenerRef
                    listenerRef.perform(0)
                }
                // The second job gets the same order of steps as the first: flag first, then
                // cancel and clear.
                task.secondTimedOut = true
                task.secondJob?.cancel(null)
                task.secondJob = null
                task.secondTarget = null
            }
        }


    }
}
