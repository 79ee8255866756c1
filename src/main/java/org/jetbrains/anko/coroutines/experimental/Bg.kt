package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.experimental.Deferred
import kotlinx.coroutines.experimental.async
import kotlinx.coroutines.experimental.newFixedThreadPoolContext
import kotlin.coroutines.experimental.CoroutineContext

/**
 * Shared by every bg call, with two threads per available processor, so 4 cores give 8 threads.
 */
@PublishedApi
internal var POOL: CoroutineContext = newFixedThreadPoolContext(Runtime.getRuntime().availableProcessors() * 2, "bg")
fun <T> bg(block: () -> T): Deferred<T> = async(POOL) { block() }
