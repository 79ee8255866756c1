/*
 * Closed-form damped spring: from position, velocity and elapsed time it solves the motion around
 * origin analytically instead of stepping, choosing the overdamped, underdamped or critically
 * damped formula by dampingRatio.
 */
package unnamed;

public final class SpringSolver
  {
    public float origin;
    public double angularFrequency;
    public float dampingRatio;

    // Advances the spring by the elapsed milliseconds; returns the new position's float bits
    // in the high 32 bits and the new velocity's float bits in the low 32 bits.
    public final long sample(float position, float velocity, long elapsedMillis) {
        // Works in displacement from origin and in seconds, adding origin back at the end; a ratio
        // of exactly 1.0f takes the critical branch, and anything below 1, including 0, the
        // underdamped one.
        float displacement = position - this.origin;
        double time = elapsedMillis / 1000.0;
        float ratio = this.dampingRatio;
        double ratioSquared = (double) ratio * ratio;
        double frequency = this.angularFrequency;
        double decay = -ratio * frequency;
        double newDisplacement;
        double newVelocity;
        if (ratio > 1.0f) {
            // overdamped
            double root = Math.sqrt(ratioSquared - 1.0) * frequency;
            double rootA = decay + root;
            double rootB = decay - root;
            double start = displacement;
            double coefA = (rootB * start - velocity) / (rootB - rootA);
            double coefB = start - coefA;
            double exponentB = rootB * time;
            double termB = Math.exp(exponentB) * coefB;
            double exponentA = time * rootA;
            newDisplacement = Math.exp(exponentA) * coefA + termB;
            double velocityB = Math.exp(exponentB) * (coefB * rootB);
            double velocityA = Math.exp(exponentA) * (coefA * rootA);
            newVelocity = velocityA + velocityB;
        } else if (ratio != 1.0f) {
            // underdamped
            double dampedFrequency = Math.sqrt(1.0 - ratioSquared) * frequency;
            double start = displacement;
            double sineCoef = (-decay * start + velocity) * (1.0 / dampedFrequency);
            double angle = dampedFrequency * time;
            double exponent = time * decay;
            double envelope = Math.exp(exponent);
            double cosineTerm = Math.cos(angle) * start;
            newDisplacement = (Math.sin(angle) * sineCoef + cosineTerm) * envelope;
            double envelopeAgain = Math.exp(exponent);
            double sineTerm = Math.sin(angle) * (-dampedFrequency * start);
            newVelocity = (Math.cos(angle) * (dampedFrequency * sineCoef) + sineTerm) * envelopeAgain + decay * newDisplacement;
        } else {
            // critically damped
            double start = displacement;
            // Worked case: frequency 2, start 1, velocity 0 and 500 ms give rate 2 and linear 2,
            // so displacement 2e^-1, about 0.736, and velocity 2e^-1 minus 4e^-1, about -0.736.
            double rate = frequency * start + velocity;
            double exponent = -frequency * time;
            double linear = time * rate + start;
            newDisplacement = Math.exp(exponent) * linear;
            double decayTerm = Math.exp(exponent) * linear * -this.angularFrequency;
            double rateTerm = Math.exp(exponent) * rate;
            newVelocity = rateTerm + decayTerm;
        }
        long positionBits = Float.floatToRawIntBits((float) (newDisplacement + origin));
        // The mask stops a negative velocity's sign bits from spreading into the high half that
        // holds the position.
        return Float.floatToRawIntBits((float) newVelocity) & 0xffffffffL | positionBits << 32;
    }
}
