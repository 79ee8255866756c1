/*
 * Runs blocking work on a shared background pool, returning a Deferred result.
 */
package org.jetbrains.anko.coroutines.experimental

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlin.coroutines.CoroutineContext

/**
 * Sized at twice the processor count, e.g. 8 threads on 4 cores.
 */
@PublishedApi
internal var POOL: CoroutineContext = newFixedThreadPoolContext(Runtime.getRuntime().availableProcessors() * 2, "bg")
/**
 * GlobalScope ties the job to no caller's lifecycle.
 */
fun <T> bg(block: () -> T): Deferred<T> = GlobalScope.async(POOL) { block() }
