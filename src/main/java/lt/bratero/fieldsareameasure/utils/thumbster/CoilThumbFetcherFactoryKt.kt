/*
 * Runs a callback-style suspension with a time limit, returning null instead of throwing when the
 * limit expires.
 */
package lt.bratero.fieldsareameasure.utils.thumbster

import kotlin.coroutines.Continuation

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

suspend inline fun <T> suspendCoroutineWithTimeout(timeoutMs: Long, crossinline block: (Continuation<T>) -> Unit): T? {
    return withTimeoutOrNull(timeoutMs) {
        suspendCancellableCoroutine<T> { block(it) }
    }
}
