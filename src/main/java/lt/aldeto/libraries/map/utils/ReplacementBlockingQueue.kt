package lt.aldeto.libraries.map.utils

import java.util.NoSuchElementException
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * A special implementation of [ArrayBlockingQueue] that replaces oldest item by newest on insertion.
 */
internal class ReplacementBlockingQueue<E>() : ArrayBlockingQueue<E>(1) {
    /**
     * Capacity is one, so when the queue is full its single item is removed before the new one is
     * inserted.
     */
    override fun add(element: E) = if (remainingCapacity() > 0) super.add(element)
        else {
            poll()
            super.add(element)
        }

    override fun offer(element: E) = if (remainingCapacity() > 0) super.offer(element)
        else {
            // A concurrent consumer may empty the queue after the capacity check, making remove()
            // throw; that case is ignored.
            try {
                remove()
            } catch (ignored: NoSuchElementException) {}

            super.offer(element)
        }

    override fun offer(element: E, timeout: Long, unit: TimeUnit) = if (remainingCapacity() > 0) super.offer(element, timeout, unit)
        else {
            poll()
            super.offer(element, timeout, unit)
        }

    override fun put(element: E) = if (remainingCapacity() > 0) super.put(element)
        else {
            // poll, unlike remove, returns null when a consumer took the item after the check.
            poll()
            super.put(element)
        }

    override val size: Int
        get() = super.size
}
