/*
 * Runs one fling and stores its outcome. e builds a fresh instance bound to the scroll scope p1.
 * invokeSuspend then calls dispatcher.p0 with velocityA and writes the returned number into
 * velocity.a. started records that the call was already made; scope holds the scroll scope before
 * the call and the velocity target after it, so a resume knows where to write.
 */
package unnamed

class FlingLambda(
    val dispatcher: df,
    val velocity: jc7,
    val velocityA: Float,
    completion: oc1?
) : ml8(3, completion), nb3 {
    var started: Boolean = false
    var scope: Any? = null

    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scrollScope = p1 as jf
        val scopeHandler = FlingLambda(dispatcher, velocity, velocityA, p3 as oc1)
        scopeHandler.scope = scrollScope
        return scopeHandler.invokeSuspend(mc9.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var flingResult = result
        val target: jc7
        if (started) {
            target = this.scope as jc7
            njg.c(flingResult)
        } else {
            njg.c(flingResult)
            val flingScope = bf(this.dispatcher, this.scope as jf, 0)

            val resolvedFling = this.dispatcher.p0
            if (resolvedFling == null) {
                // A missing p0 is reported through l54.n and then fails with NullPointerException.
                l54.n("resolvedFlingBehavior")
                throw NullPointerException()
            }

            target = velocity
            this.scope = target
            started = true
            flingResult = resolvedFling.a(flingScope, velocityA, this)
            if (flingResult == xg1.COROUTINE_SUSPENDED) {
                return flingResult
            }
        }

        target.a = (flingResult as Number).toFloat()
        return mc9.a
    }
}
