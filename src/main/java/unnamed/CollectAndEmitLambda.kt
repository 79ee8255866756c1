/*
 * Suspend lambda that gathers items from source.a into a new list. It does this through a t72
 * collector built from that list, sink and a variant kind, and suspends on that collection.
 */
package unnamed

import java.util.ArrayList

class CollectAndEmitLambda(
    @JvmField val source: qy5,
    @JvmField val sink: rz5,
    completion: oc1,
    @JvmField val variant: Byte
) : ml8(2, completion), lb3 {
    /**
     * Set before the upstream call, so the next invokeSuspend is treated as the resumption and
     * returns mc9.a.
     */
    @JvmField var invoked = false

    /**
     * Any variant outside 0 to 2, including negative ones, is recreated as 3, and the incoming
     * value is dropped.
     */
    override fun create(value: Any?, completion: oc1): oc1 =
        when (variant.toInt()) {
            0 -> CollectAndEmitLambda(source, sink, completion, 0)
            1 -> CollectAndEmitLambda(source, sink, completion, 1)
            2 -> CollectAndEmitLambda(source, sink, completion, 2)
            else -> CollectAndEmitLambda(source, sink, completion, 3)
        }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as wg1, p2 as oc1) as CollectAndEmitLambda).invokeSuspend(mc9.a)

    override fun invokeSuspend(result: Any?): Any? {
        var out: Any? = null
        when {
            invoked ->
                if (invoked) {
                    njg.c(result)
                    out = mc9.a
                } else {
                    vd0.l("call to 'resume' before 'invoke' with coroutine")
                }
            else -> {
                njg.c(result)
                val dest = ArrayList<Any?>()
                val upstream = source.a
                // Variants above 2 all collect as variant 3
                val kind: Byte = when (variant.toInt()) {
                    0, 1, 2 -> variant
                    else -> 3.toByte()
                }
                val collector = t72(dest, sink, kind)
                invoked = true
                upstream.a(collector, this)
                // The suspended marker is returned whatever upstream.a returns.
                out = xg1.COROUTINE_SUSPENDED
            }
        }
        return out
    }
}
