/*
 * Computes a float through an animation run on a fixed context and picks one of two interpolators
 * by magnitude. a and the slider collector both go through computeScaled, which runs the animation
 * and then turns its result into a float or zero. Equality covers config, scope and repository.
 */
package unnamed

class ScaledFloatCalculator(val repository: oa8, val scope: is1, val config: zo) : c13 {
    val context: e42 = zv7.c

    override suspend fun a(submitData: qv7, value: Float): Float {
        // Passes icg.a as the callback, so a plain call has no caller-supplied reaction to
        // updates.
        return computeScaled(submitData, value, icg.a)
    }

    // Runs the animation on the fixed context and resets the callback to zero afterwards
    suspend fun runWithCallback(deferred: qv7, updateStrokeOutlineData: Float, onDragStart: ab3): wo {
        val result = hu.i(context, ga8(this, updateStrokeOutlineData, onDragStart, deferred, null)) as wo
        // The reset to zero runs only after hu.i returns, so a run that throws leaves the callback
        // unreset.
        onDragStart.invoke(0.0f)
        return result
    }

    suspend fun computeScaled(deferred: qv7, value: Float, viewPort: ab3): Float {
        val result = runWithCallback(deferred, value, viewPort)
        val remaining = result.a.toFloat()
        val state = result.b
        // A zero remaining amount gives 0; any other value returns the state's current value, not
        // the remaining amount.
        return if (remaining != 0.0f) (state.a() as Number).toFloat() else 0.0f
    }

    suspend fun interpolate(receiver: qv7, currentAlpha: Float, targetAlpha: Float, listener: fa8): Any? {
        // If either alpha is zero, y4h.a builds the result directly and neither interpolator runs.
        if (Math.abs(currentAlpha) == 0.0f || Math.abs(targetAlpha) == 0.0f) {
            return y4h.a(currentAlpha, targetAlpha, 28)
        }

        // If the magnitude fof.c computes from the scope toward the target is at least the current
        // magnitude, the scope-based mxe runs; otherwise the config-based ixe runs.
        val result = if (Math.abs(fof.c(scope, 0.0f, targetAlpha)) >= Math.abs(currentAlpha)) {
            mxe(scope, 7.toByte()).c(receiver, currentAlpha, targetAlpha, listener)
        } else {
            ixe(config, 25.toByte()).c(receiver, currentAlpha, targetAlpha, listener)
        }
        return (result as wo).b
    }

    override fun equals(other: Any?): Boolean {
        if (other is ScaledFloatCalculator) {
            if (other.config == this.config && other.scope == this.scope && other.repository == this.repository) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // The context is not included because every instance reads the same zv7.c value.
        return (this.config.hashCode() * 31 + this.scope.hashCode()) * 31 + this.repository.hashCode()
    }
}
