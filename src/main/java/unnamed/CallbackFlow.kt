/*
 * Runs the producer block through the inherited channel-flow logic, then checks scope.e.z(). When
 * that check is false, it raises an IllegalStateException telling the caller to end the block with
 * awaitClose.
 */
package unnamed

/**
 * Channel flow whose producer block must close the channel before it returns.
 */
class CallbackFlow<T>(
    private val block: suspend xw6<T>.() -> Unit,
    context: lg1,
    capacity: Int,
    overflow: qh0,
) : gs0<T>(block, context, capacity, overflow) {
    override suspend fun f(
        scope: xw6<T>,
    ): Unit {
        super.f(scope)
        // A true result from this check is the only way the call returns normally after the block
        // finishes.
        if (scope.e.z()) return
        throw IllegalStateException(
            "'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details."
        )
    }

    override fun h(
        context: lg1,
        capacity: Int,
        overflow: qh0,
    ): fs0<T> {
        // The copy keeps the same producer block and changes only context, capacity and overflow.
        return CallbackFlow(block, context, capacity, overflow)
    }
}
