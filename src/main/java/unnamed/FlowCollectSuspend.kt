/*
 * Suspend lambda that collects source by passing collector and the two flags to collectWith, with
 * captureLatest supplied as propagateExceptions and no captured context.
 */
package unnamed

class FlowCollectSuspend(
    val collector: UnaryFunction,
    val source: FlowSource,
    val replayEnabled: Boolean,
    val captureLatest: Boolean
) : SuspendLambda(2) {
    override suspend fun invokeSuspend(): Any {
        return source.collectWith(
            replayEnabled, FlowCollectCoroutine(
                capturedContext = null,
                collector = collector,
                source = source,
                propagateExceptions = captureLatest,
                sendReplay = replayEnabled
            )
        )
    }
}
