/*
 * Closed integer range first..last with a step kept by the parent class. The range is empty
 * whenever first > last, and EMPTY is 1..0. All empty ranges equal each other and hash to -1, so
 * new IntRange2(5, 3, 1) equals EMPTY.
 */
package unnamed;

public final class IntRange2 extends IntStepRange {

    public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);

    public IntRange2(int first, int last, int step) {

        super(first, last, step);
    }

    /**
     * Checks bounds only; step is never consulted, so with step 2 the range 0..4 still contains 3.
     */
    public final boolean contains(int value) {

        return (this.first <= value) && (value <= this.last);
    }

    @Override
    public final boolean equals(Object paramObject) {
        if ((paramObject instanceof IntRange2)) {
            // Two empty ranges skip the bound check and compare equal; otherwise first and last
            // must match, and step is ignored.
            if ((!isEmpty()) || (!((IntRange2) paramObject).isEmpty())) {
                IntRange2 other = (IntRange2) paramObject;
                if ((this.first != other.first) || (this.last != other.last)) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return this.first * 31 + this.last;
    }

    @Override
    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
