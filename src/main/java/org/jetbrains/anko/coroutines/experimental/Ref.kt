package org.jetbrains.anko.coroutines.experimental

import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

class Ref<out T : Any>(obj: T) {
    /**
     * Held weakly, so a suspended coroutine does not keep obj from being collected.
     */
    private val weakRef = WeakReference(obj)

    // Cancels the calling coroutine once the referenced object has been collected
    suspend operator fun invoke(): T = weakRef.get() ?: throw CancellationException()
}
