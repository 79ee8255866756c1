/*
 * Resumable coroutine body where label selects the resume point and the fields keep locals across
 * suspensions. Step 0 builds a flow with jf8.a(false) and awaits ep8.b. Step 1 goes on only for
 * result kind 1 or 3, running bb0 under sl8.e with timestamp. An lp6 from that wait sets timedOut,
 * which launches ba with the flow and callback, then step 3 awaits ep8.i.
 */
package unnamed

class StateCollectLambda(
    val scope: wg1,
    val callback: u19,
    completion: oc1?
) : ok7(2, completion), lb3 {

    var stateFlow: if8? = null
    var dispatcher: kp6? = null
    var timestamp: Long = 0L
    var label: Byte = 0
    var value: Any? = null

    /**
     * Stores the incoming argument in value, which step 0 reads as the m60 scope.
     */
    override fun create(observable: Any?, targetValue: oc1): oc1 {
        val collectorLambda = StateCollectLambda(scope, callback, targetValue)
        collectorLambda.value = observable
        return collectorLambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as m60, p2 as oc1) as StateCollectLambda).invokeSuspend(mc9.a)
    }

    override fun invokeSuspend(param1Any: Any?): Any? {
        var result = param1Any
        val suspended = xg1.COROUTINE_SUSPENDED
        val collectorFlow: if8
        val pointerScope: m60
        val pass: kp6
        var timedOut = false

        when (label.toInt()) {
            0 -> {
                njg.c(result)
                val eventScope = value as m60
                collectorFlow = jf8.a(false)
                val timeoutScope = eventScope as sl8
                // The scope's d().b() supplies the timestamp that sl8.e receives in step 1.
                val timeout = timeoutScope.d().b()

                value = timeoutScope
                stateFlow = collectorFlow
                pass = kp6.Initial
                dispatcher = pass
                timestamp = timeout
                label = 1

                result = ep8.b(timeoutScope, this, 1)
                if (result == suspended) {
                    return suspended
                }
                pointerScope = timeoutScope
            }
            1 -> {
                pass = dispatcher!!
                collectorFlow = stateFlow!!
                pointerScope = value as m60
                njg.c(result)
            }
            2 -> {
                pass = dispatcher!!
                collectorFlow = stateFlow!!
                pointerScope = value as m60
                try {
                    njg.c(result)
                } catch (timeoutEx: lp6) {
                    timedOut = true
                } catch (e: Throwable) {
                    collectorFlow.m(null, false)
                    throw e
                }
            }
            // Here value holds the flow, not the scope, because it was reassigned before
            // suspending in ep8.i.
            3 -> {
                collectorFlow = value as if8
                try {
                    njg.c(result)
                    (result as rp6?)?.a()
                } catch (e: Throwable) {
                    collectorFlow.m(null, false)
                    throw e
                }
                collectorFlow.m(null, false)
                return mc9.a
            }
            else -> {
                vd0.l("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        if (label.toInt() == 1) {
            val kind = (result as rp6).i
            // For example, kind 2 returns here without calling m on the flow.
            if (kind != 1 && kind != 3) {
                return mc9.a
            }
            try {
                val waitBlock = bb0(pass, null, 0)
                value = pointerScope
                stateFlow = collectorFlow
                dispatcher = pass
                // label becomes 2 before sl8.e, so a resume re-enters the branch that maps lp6 to
                // timedOut.
                label = 2
                if ((pointerScope as sl8).e(timestamp, waitBlock, this) == suspended) {
                    return suspended
                }
            } catch (timeoutEx: lp6) {
                timedOut = true
            } catch (e: Throwable) {
                collectorFlow.m(null, false)
                throw e
            }
        }

        // When no lp6 was caught, the flow gets m(null, false) and the coroutine completes.
        if (!timedOut) {
            collectorFlow.m(null, false)
            return mc9.a
        }

        // The timeout elapsed before the wait block finished
        try {
            // ba starts with zg1.UNDISPATCHED. stateFlow and dispatcher are cleared because step 3
            // needs only the flow in value.
            hu.c(scope, null, zg1.UNDISPATCHED, ba(collectorFlow, callback, null, 2), 1)

            value = collectorFlow
            stateFlow = null
            dispatcher = null
            label = 3

            result = ep8.i(pointerScope, pass, this)
            if (result == suspended) {
                return suspended
            }
        } catch (e: Throwable) {
            collectorFlow.m(null, false)
            throw e
        }

        // m(null, false) runs on the flow whether or not rp6.a() throws, just as in step 3.
        try {
            val finalResult = result as rp6?
            finalResult?.a()
        } catch (e: Throwable) {
            collectorFlow.m(null, false)
            throw e
        }

        collectorFlow.m(null, false)
        return mc9.a
    }
}
