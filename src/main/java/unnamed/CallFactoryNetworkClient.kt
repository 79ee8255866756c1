/*
 * Wraps a call factory as a value whose equality and hash follow the factory. useClient builds a
 * request from the configuration override, turns it into a call, and suspends until the call's
 * callback delivers a response. It then hands a wrapped response to the block and closes the
 * response afterwards.
 */
package unnamed

import java.io.Closeable
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Two clients are equal only when their call factories are equal, and hashCode uses that same
 * factory, so the two methods stay consistent.
 */
class CallFactoryNetworkClient(val callFactory: i96) {

    override fun equals(other: Any?): Boolean {
        if (other is CallFactoryNetworkClient) {
            val otherFactory: i96 = other.callFactory
            if (this.callFactory == otherFactory) {
                return true
            }
        }

        return false
    }

    override fun hashCode(): Int {
        return this.callFactory.hashCode()
    }

    override fun toString(): String {
        return "CallFactoryNetworkClient(callFactory=" + this.callFactory + ")"
    }

    companion object {
        @JvmStatic
        suspend fun useClient(callFactory: i96, configurationOverride: v26, block: suspend (z26) -> Any?): Any? {
            // The override is converted through l54.p and cast to jh7; a value of any other type
            // fails this cast before a call is made.
            val request = l54.p(configurationOverride) as jh7
            val call = x57(callFactory, request)
            // Enqueue the call and suspend until its callback delivers the response
            val response = suspendCancellableCoroutine<Any?> { continuation ->
                continuation.invokeOnCancellation(wo0(call, 0.toByte()))
                call.c(yo0(continuation))
            } as Closeable

            // use closes the response after the block returns or throws, so the block must not
            // keep the response for later; it receives it wrapped by l54.o.
            return response.use { block(l54.o(it as hj7)) }
        }
    }
}
