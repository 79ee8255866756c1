/*
 * Smooths bearings by keeping a time-windowed deque of recent samples and normally returning their
 * circular mean. Each smooth call prunes samples older than historyWindowMillis or beyond
 * MAX_SAMPLES, appends the new one, then returns the raw bearing, previousBearing or the mean. The
 * companion helpers normalize angles to [0, 360) and take signed shortest differences, so
 * wrap-around at north is handled. Samples persist between calls until reset.
 */
package lt.aldeto.libraries.basemap.camera

import android.location.Location

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.sin

class RollingBearingSmoother(
    val historyWindowMillis: Long = DEFAULT_HISTORY_WINDOW_MILLIS,
    val minimumSamples: Int = DEFAULT_MINIMUM_SAMPLES,
    val turnBreakpointFactor: Float = DEFAULT_TURN_BREAKPOINT_FACTOR,
    val hysteresisDegrees: Float = DEFAULT_HYSTERESIS_DEGREES,
) : BearingSmoother {

    private val samples = ArrayDeque<Sample>()

    val sampleCount: Int
        get() = samples.size

    override fun reset() {
        samples.clear()
    }

    override fun smooth(
        location: Location,
        rawBearing: Float,
        history: List<Location>,
        previousBearing: Float?,
    ): Float {
        val normalizedRawBearing = normalizeDegrees(rawBearing)
        // Pruning only inspects the front of the deque, so it relies on calls arriving in
        // nondecreasing time.
        val timeMillis = location.time

        while (samples.isNotEmpty() && timeMillis - samples.first().timeMillis > historyWindowMillis) {
            samples.removeFirst()
        }

        while (samples.size >= MAX_SAMPLES) {
            samples.removeFirst()
        }

        val previousSample = samples.lastOrNull()
        samples.addLast(Sample(timeMillis, normalizedRawBearing))

        // With fewer than max(minimumSamples, 2) samples, the raw bearing is returned unchanged.
        if (samples.size < minimumSamples.coerceAtLeast(2) || previousSample == null) {
            return normalizedRawBearing
        }

        val incomingStep = abs(shortestDelta(previousSample.bearing, normalizedRawBearing))
        val historicalStepAverage = averageStepExcludingNewest()
        // With the defaults, steps averaging 2 degrees give a threshold of max(2, 7) * 3 = 21, so
        // a 30 degree jump is treated as a turn and returns the raw bearing.
        if (historicalStepAverage != null &&
            incomingStep > max(historicalStepAverage, hysteresisDegrees) * turnBreakpointFactor
        ) {
            return normalizedRawBearing
        }

        val averaged = circularMeanDegrees(samples.map { it.bearing }) ?: return normalizedRawBearing
        // A mean within hysteresisDegrees of previousBearing keeps the earlier bearing, so the
        // camera does not jitter.
        if (previousBearing != null && abs(shortestDelta(previousBearing, averaged)) < hysteresisDegrees) {
            return previousBearing
        }

        return averaged
    }

    private fun averageStepExcludingNewest(): Float? {
        if (samples.size < 3) return null

        val withoutNewest = samples.take(samples.size - 1)
        var previous: Sample? = null
        var total = 0f
        var count = 0
        for (sample in withoutNewest) {
            previous?.let {
                total += abs(shortestDelta(it.bearing, sample.bearing))
                count++
            }
            previous = sample
        }

        return if (count == 0) null else total / count
    }

    class Sample(
        val timeMillis: Long,
        val bearing: Float,
    )

    companion object {
        const val DEFAULT_HISTORY_WINDOW_MILLIS: Long = 30_000L
        const val DEFAULT_MINIMUM_SAMPLES: Int = 3
        const val DEFAULT_TURN_BREAKPOINT_FACTOR: Float = 3f
        const val DEFAULT_HYSTERESIS_DEGREES: Float = 7f

        const val MAX_SAMPLES: Int = 512

        fun circularMeanDegrees(degrees: List<Float>): Float? {
            if (degrees.isEmpty()) return null

            var sinSum = 0.0
            var cosSum = 0.0
            degrees.forEach { bearing ->
                val radians = Math.toRadians(normalizeDegrees(bearing).toDouble())
                sinSum += sin(radians)
                cosSum += cos(radians)
            }

            // Opposing bearings such as 0 and 180 cancel to a zero vector with no defined mean, so
            // null is returned.
            if (hypot(sinSum, cosSum) < 1e-9) return null
            return normalizeDegrees(Math.toDegrees(atan2(sinSum, cosSum)).toFloat())
        }

        fun shortestDelta(from: Float, to: Float): Float {
            val normalizedFrom = normalizeDegrees(from)
            val normalizedTo = normalizeDegrees(to)
            // For example, from 350 to 10 gives (10 - 350 + 540) % 360 - 180 = 20, a clockwise
            // step of 20. Results lie in (-180, 180].
            var delta = (normalizedTo - normalizedFrom + 540f) % 360f - 180f
            if (delta <= -180f) {
                delta += 360f
            }
            return delta
        }

        fun normalizeDegrees(degrees: Float): Float {
            // NaN or infinite input maps to 0. Negative remainders are shifted up, so -30 becomes
            // 330. The final check catches float rounding that lands exactly on 360.
            if (!degrees.isFinite()) return 0f
            var normalized = degrees % 360f
            if (normalized == 0f) return 0f
            if (normalized < 0f) normalized += 360f
            return if (normalized >= 360f) 0f else normalized
        }
    }
}
