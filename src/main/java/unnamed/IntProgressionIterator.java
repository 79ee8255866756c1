/*
 * Yields ints from first toward end in steps of step, stopping once the value equal to end has
 * been returned.
 */
package unnamed;

import java.util.Iterator;

public final class IntProgressionIterator implements Iterator, ReadOnlyMarker {
    public final int step;
    public final int end;
    public boolean hasRemaining;
    public int next;

    public IntProgressionIterator(int first, int end, int step) {
        this.step = step;
        this.end = end;
        boolean canReach;
        if (step > 0) {
            canReach = first <= end;
        } else {
            // A zero or negative step counts down, so the progression is empty when first is below
            // end.
            canReach = first >= end;
        }

        this.hasRemaining = canReach;
        // An empty progression parks next at end, so the first nextInt call takes the
        // failNoMoreElements path.
        this.next = this.hasRemaining ? first : end;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final Object next() {
        return this.nextInt();
    }

    public final int nextInt() {
        int value = this.next;
        // Reaching end returns it once and clears hasRemaining: first 1, end 7 and step 3 yield 1,
        // 4, 7.
        if (value == this.end) {
            if (this.hasRemaining) {
                this.hasRemaining = false;
            } else {
                ExceptionHelper.failNoMoreElements();
                return 0;
            }
        } else {
            this.next = this.step + value;
        }

        return value;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
