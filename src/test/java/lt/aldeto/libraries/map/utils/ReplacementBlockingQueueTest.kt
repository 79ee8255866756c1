package lt.aldeto.libraries.map.utils

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import org.junit.Test

/** The one-slot queue the map's drawing executors use: a new item replaces the waiting one. */
class ReplacementBlockingQueueTest {

    /** While a consumer keeps taking, inserting into the full queue never fails. */
    @Test
    fun insertingWhileAConsumerTakesReplacesWithoutFailing() {
        val queue = ReplacementBlockingQueue<Int>()
        val running = AtomicBoolean(true)
        val consumer = thread { while (running.get()) queue.poll() }
        try {
            repeat(300_000) {
                queue.put(it)
                queue.add(it)
                queue.offer(it, 0, TimeUnit.SECONDS)
            }
        } finally {
            running.set(false)
            consumer.join()
        }
    }
}
