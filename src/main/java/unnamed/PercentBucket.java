/*
 * Immutable record for a named bucket with minimum and maximum bounds, a percent and a count,
 * compared field by field and printed through FieldStringBuilder in declaration order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public final class PercentBucket
{
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;
    
    public PercentBucket(final String name, final double minBound, final double maxBound, final double percent, final int count) {
        super();
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof PercentBucket)) {
            return false;
        }
        final PercentBucket other = (PercentBucket)o;
        // The bounds are compared with ==, so a NaN bound never equals another and 0.0 equals
        // -0.0. The percent uses Double.compare, where NaN equals NaN and 0.0 differs from -0.0.
        return Objects.equals(this.name, other.name) && this.maxBound == other.maxBound && this.minBound == other.minBound && this.count == other.count && Double.compare(this.percent, other.percent) == 0;
    }
    
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] { this.name, this.maxBound, this.minBound, this.percent, this.count });
    }
    
    @Override
    public String toString() {
        final FieldStringBuilder builder = new FieldStringBuilder(this);
        builder.add(this.name, "name");
        builder.add(this.minBound, "minBound");
        builder.add(this.maxBound, "maxBound");
        builder.add(this.percent, "percent");
        builder.add(this.count, "count");
        return builder.toString();
    }
}
