/*
 * Read-only list that reports size 1 with its only item at a stored index. get at any other index
 * returns null instead of throwing, even index 0 when the stored index is 5. set always throws
 * IllegalStateException.
 */
package unnamed;

import java.util.Iterator;

/**
 * Item list holding a single item at a fixed index.
 */
public final class SingleItemList extends AbstractItemList {

    public final Item item;

    public final int index;

    public SingleItemList(int index, Item item) {
        this.item = item;
        this.index = index;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final void set(int index, Item element) {
        throw new IllegalStateException();
    }

    @Override
    public final Object get(int index) {
        if (index == this.index) {
            return item;
        }
        return null;
    }

    @Override
    public final Iterator iterator() {
        // Iteration goes through SingleItemIterator built over this list.
        return new SingleItemIterator(this, (byte) 2);
    }
}
