/*
 * Iterates the characters from start to end inclusive and boxes each one as a Character; when
 * start is greater than end, the range is empty from the start.
 */
package unnamed;

import java.util.Iterator;

public final class CharRange implements Iterator, RangeMarker {
    public int current;
    /**
     * Stays true until the last character has been returned, so the final element is emitted once
     * even though current stops advancing.
     */
    public boolean hasMore;
    public final int last;

    public CharRange(char start, char end) {
        this.last = end;
        this.hasMore = start <= end;
        this.current = !this.hasMore ? end : start;
    }

    @Override
    public boolean hasNext() {
        return this.hasMore;
    }

    @Override
    public Object next() {
        int value = this.current;
        // For 'a' to 'c' the calls return a, b, then c; on c current equals last, so hasMore is
        // cleared instead of current being incremented.
        if (value == this.last) {
            if (!this.hasMore) {
                ExceptionHelper.throwNoSuchElement();
                return null;
            }
            this.hasMore = false;
        } else {
            this.current = value + 1;
        }
        return Character.valueOf((char) value);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
