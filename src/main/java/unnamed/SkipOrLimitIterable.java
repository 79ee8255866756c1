/*
 * Iterable over a list that either skips the first count items (mode 0) or wraps the list's
 * iterator in a LimitedIterator with count (any other mode). A fresh iterator is built on each
 * call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkipOrLimitIterable extends IterableBase {

    public final byte mode;
    public final ArrayList items;
    public final int count;

    public SkipOrLimitIterable(ArrayList list, int count, byte mode) {
        this.mode = mode;
        this.items = list;
        this.count = count;
    }

    @Override
    public final Iterator iterator() {
        byte mode = this.mode;
        int count = this.count;
        ArrayList items = this.items;
        switch (mode) {
            case 0:
                // The start is clamped to the size, so skipping past the end yields nothing: 3
                // items with count 5 use subList(3, 3). A negative count fails inside subList.
                return items.subList(Math.min(items.size(), count), items.size()).iterator();
            default:
                Iterator iterator = items.iterator();
                iterator.getClass();
                Preconditions4.require("limit is negative", count >= 0);
                return new LimitedIterator(iterator, count);
        }
    }
}
