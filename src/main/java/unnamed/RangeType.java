/*
 * Type holding non-null lower and upper q68 bounds whose G, J, L, S and Z queries all delegate to
 * getLower(), so a subclass that overrides getLower changes all five. renderRange writes "(A..B)"
 * for rendered bounds A and B when options.a.p() is true. Otherwise it passes both rendered
 * bounds, with pq0.i(this), to renderer.w.
 */
package unnamed;

import java.util.List;

public abstract class RangeType extends ae9 implements a13 {
    public final q68 lower;
    public final q68 upper;

    public RangeType(q68 lowerBound, q68 upperBound) {
        lowerBound.getClass();
        upperBound.getClass();
        this.lower = lowerBound;
        this.upper = upperBound;
    }

    @Override
    public jq5 G() {
        return getLower().G();
    }

    @Override
    public final List J() {
        return getLower().J();
    }

    @Override
    public final o79 L() {
        return getLower().L();
    }

    @Override
    public final u79 S() {
        return getLower().S();
    }

    @Override
    public final boolean Z() {
        return getLower().Z();
    }

    public q68 getLower() {
        return this.lower;
    }

    public String renderRange(x02 renderer, x02 options) {
        if (options.a.p()) {
            return "(" + renderer.P(this.lower) + ".." + renderer.P(this.upper) + ")";
        }
        return renderer.w(renderer.P(this.lower), renderer.P(this.upper), pq0.i(this));
    }

    @Override
    public String toString() {
        return x02.e.P(this);
    }
}
