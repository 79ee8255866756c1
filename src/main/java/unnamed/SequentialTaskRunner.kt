/*
 * Collects an array of flows through zsc.b; kind picks which variant flag goes to the ht6 and it6
 * helpers, and the tasks pass through unchanged.
 */
package unnamed

class SequentialTaskRunner(val tasks: Array<y13>, val kind: Byte) : y13 {

    override suspend fun a(collector: a23) {
        when (this.kind.toInt()) {
            0 -> zsc.b(collector, ht6(this.tasks, 0.toByte()), it6(3, null, 0.toByte()), this.tasks)
            else -> zsc.b(collector, ht6(this.tasks, 1.toByte()), it6(3, null, 1.toByte()), this.tasks)
        }
    }
}
