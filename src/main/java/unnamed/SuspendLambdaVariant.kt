/*
 * Suspend lambda that waits for a map snapshot on a ThumbsterMapView in one of three ways chosen
 * by variant, and returns whatever that wait yields.
 */
package unnamed

// Variants 0 and 1 suspend until the map answers a snapshot request through a
// callback; variant 2 suspends on captureWithRetry instead.
class variantSuspendLambda(
    completion: oc1,
    @JvmField val scope: ThumbsterMapView,
    @JvmField val variant: Byte
) : ml8(2, completion), lb3 {
    /**
     * Set on the first run, so a second invokeSuspend treats result as the resumed value and
     * returns it.
     */
    @JvmField var invoked = false

    /**
     * The two-argument form always builds variant 2.
     */
    constructor(scope: ThumbsterMapView, completion: oc1) : this(completion, scope, 2)

    /**
     * Any variant other than 0 and 1 is recreated as 2, and the incoming value is dropped.
     */
    override fun create(value: Any?, completion: oc1): oc1 {
        return when (variant.toInt()) {
            0 -> variantSuspendLambda(completion, scope, 0)
            1 -> variantSuspendLambda(completion, scope, 1)
            else -> variantSuspendLambda(scope, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as wg1, p2 as oc1) as variantSuspendLambda).invokeSuspend(mc9.a)

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        val intrinsic = xg1.COROUTINE_SUSPENDED

        when (variant.toInt()) {
            0 -> {
                if (invoked) {
                    if (invoked) njg.c(outcome) else {
                        vd0.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    njg.c(outcome)
                    invoked = true
                    // Box is built from j1h.d(this) and prepared with box.u() before the request,
                    // so the snapshot callback already holds it when captureSnapshot is called.
                    val box = xp0(1, j1h.d(this))
                    box.u()
                    scope.map.captureSnapshot(MultiTypeHolder(box, 27))
                    // The value of box.r() is returned as is. The suspended marker means the
                    // result arrives through a later invokeSuspend.
                    val r = box.r()
                    outcome = if (r === intrinsic) intrinsic else r
                }
                return outcome
            }
            1 -> {
                if (invoked) {
                    if (invoked) njg.c(outcome) else {
                        vd0.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    njg.c(outcome)
                    invoked = true
                    val box = xp0(1, j1h.d(this))
                    box.u()
                    // Same steps as variant 0, except the callback is ResumeWithFailure wrapping
                    // box instead of MultiTypeHolder.
                    scope.map.captureSnapshot(ResumeWithFailure(box))
                    val r = box.r()
                    outcome = if (r === intrinsic) intrinsic else r
                }
                return outcome
            }
            else -> {
                if (invoked) {
                    if (invoked) njg.c(outcome) else {
                        vd0.l("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    njg.c(outcome)
                    invoked = true
                    // CaptureWithRetry starts at 0 and receives this coroutine, so a suspension
                    // there comes back here with invoked already true.
                    val r = scope.captureWithRetry(0, this)
                    outcome = if (r === intrinsic) intrinsic else r
                }
                return outcome
            }
        }
    }
}
