/*
 * Suspend lambda with four inputs that moves the float held by state toward a value the provider
 * computes from value. p copies node, provider and value onto a fresh instance and runs
 * invokeSuspend, which picks one of three suspending paths and records it in label. Paths 1 and 3
 * call ye.b and then reset velocity.a to zero. Path 2 runs d1h.d with a ka8 callback and leaves
 * velocity untouched.
 */
package unnamed

class AnimateFloatLambda(
    @JvmField val state: kf,
    @JvmField val target: Float,
    @JvmField val spec: zo,
    @JvmField val velocity: jc7,
    @JvmField val decay: is1,
    completion: oc1
) : ml8(4, completion), ob3 {
    /**
     * Resume point: 0 before the first run, and 1 to 3 for the path that suspended. Any other
     * value is reported as an invalid resume.
     */
    @JvmField var label: Byte = 0
    @JvmField var node: jf? = null
    @JvmField var provider: au1? = null
    @JvmField var value: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        val m = velocity
        when (label.toInt()) {
            0 -> {
                njg.c(result)
                val b = node
                val c = provider
                val currentValue = value
                val targetValue = c!!.e(currentValue)

                // Nothing to animate when the provider yields no value
                if (!java.lang.Float.isNaN(targetValue)) {
                    val jc = jc7()
                    val f = state
                    val start =
                        if (java.lang.Float.isNaN(f.j.h())) 0.0f else f.j.h()

                    jc.a = start

                    if (start != targetValue) {
                        val h = target
                        val xg = xg1.COROUTINE_SUSPENDED

                        // Path 1 runs when target is zero or points away from the provider's
                        // value. For example, start 0, value 10 and target -5 give -50, which is
                        // below zero.
                        if (!((targetValue - start) * h < 0.0f) && h != 0.0f) {
                            val n = decay
                            val c1 = fof.c(n, start, h)
                            val h1 = target

                            // The check follows the sign of target. With target 5 and value 10,
                            // path 2 runs only when fof.c gives at least 10. With target -5 and
                            // value -10, it runs only when fof.c gives at most -10.
                            if (if (h1 > 0.0f) c1 >= targetValue else c1 <= targetValue) {
                                val animation = y4h.a(jc.a, h1, 28)
                                val animCallback = ka8(targetValue, jc, b, m, 2)
                                // Node and provider are cleared before suspending, since no later
                                // stage reads them.
                                this.node = null
                                this.provider = null
                                label = 2
                                if (d1h.d(animation, n, false, animCallback, this) === xg) return xg
                            } else {
                                this.node = null
                                this.provider = null
                                label = 3
                                if (ye.b(state, h1, b, c, currentValue, spec, this) === xg) return xg
                                m.a = 0.0f
                            }
                        } else {
                            this.node = null
                            this.provider = null
                            label = 1
                            if (ye.b(state, h, b, c, currentValue, spec, this) === xg) return xg
                            m.a = 0.0f
                        }
                    }
                }
            }
            1 -> {
                njg.c(result)
                m.a = 0.0f
            }
            2 -> njg.c(result)
            3 -> {
                njg.c(result)
                m.a = 0.0f
            }
            else -> {
                vd0.l("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return mc9.a
    }

    override fun p(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val ue = AnimateFloatLambda(state, target, spec, velocity, decay, p4 as oc1)
        ue.node = p1 as jf
        ue.provider = p2 as au1
        ue.value = p3
        return ue.invokeSuspend(mc9.a)
    }
}
