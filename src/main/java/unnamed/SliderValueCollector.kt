package unnamed

/**
 * Collects a scaled value and then snaps the slider state back when its offset is near zero but
 * not exactly zero.
 */
class SliderValueCollector(val calculator: ScaledFloatCalculator, val state: fh6) : c13 {
    override suspend fun a(value: qv7, context: Float): Float {
        val result = this.calculator.computeScaled(value, context, qf5(this, value, 5.toByte()))
        // For example, an offset of 0.0005 snaps; an offset of 0 or of 0.5 does not.
        if (this.state.l() == 0.0f || !(Math.abs(this.state.l()) < 0.001)) {
            this.state.l()
        } else {
            val field = this.state.k()
            // The extra task starts only when state.k reports true, before the reset to zero.
            if (this.state.k.a()) {
                hu.c((this.state.m.value as wg6).s, null, null, sg6(this.state, null, 2.toByte()), 3)
            }

            // Snap back once the remaining offset is negligible
            this.state.t(false, field, 0.0f)
        }

        return result
    }
}
