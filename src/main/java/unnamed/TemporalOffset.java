/*
 * Wraps a TemporalField and shifts its values by a fixed offset. getFrom adds the offset, while
 * adjustInto and adjustOrDefault subtract it before delegating. A value below the offset is not
 * delegated: adjustInto returns p1 and adjustOrDefault returns p4. With offset 10, a wrapped
 * getFrom of 3 gives 13, adjustInto(13, ...) passes 3 on, and adjustInto(5, ...) returns p1.
 */
package unnamed;

public final class TemporalOffset implements TemporalField {
    public final TemporalField field;
    public final long offset;

    public TemporalOffset(TemporalField receiver, long offset) {
        this.field = receiver;
        this.offset = offset;
    }

    @Override
    public final TemporalAccessor adjustInto(long receiver, TemporalAccessor p1, TemporalAccessor p2, TemporalAccessor p3) {
        if (receiver < this.offset) {
            return p1;
        }
        return this.field.adjustInto(receiver - this.offset, p1, p2, p3);
    }

    @Override
    public final boolean isSupported() {
        return this.field.isSupported();
    }

    @Override
    public final long getFrom(TemporalAccessor p1, TemporalAccessor p2, TemporalAccessor p3) {
        return this.field.getFrom(p1, p2, p3) + this.offset;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof TemporalOffset)) {
            return false;
        }
        TemporalOffset temporalOffset = (TemporalOffset) o;
        return temporalOffset.offset == this.offset && ObjectEquality.areEqual(temporalOffset.field, this.field);
    }

    @Override
    public final int hashCode() {
        // Combines both fields that equals compares, so equal instances hash alike.
        return (this.field.hashCode() * 31) + Long.hashCode(this.offset);
    }

    @Override
    public final TemporalAccessor adjustOrDefault(long receiver, TemporalAccessor p2, TemporalAccessor p3, TemporalAccessor p4) {
        if (receiver < this.offset) {
            return p4;
        }
        return this.field.adjustOrDefault(receiver - this.offset, p2, p3, p4);
    }
}
