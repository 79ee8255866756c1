/*
 * Stores objects by position in an AtomicReferenceArray and replaces it with a larger copy when a
 * write falls past its end. Reads past the end return null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicArrayList {

    private volatile AtomicReferenceArray<Object> array;

    public AtomicArrayList(int initialSize) {
        array = new AtomicReferenceArray<>(initialSize);
    }

    public final int size() {
        // Returns the capacity of the backing array, not a count of items set; slots never set
        // read as null.
        return array.length();
    }

    public final Object get(int position) {
        AtomicReferenceArray<Object> cur = array;
        if (position < cur.length()) {
            return cur.get(position);
        } else {
            return null;
        }
    }

    /** Stores the item, growing the backing array to at least twice its size when needed. */
    public final void set(int position, StoredItem input) {
        AtomicReferenceArray<Object> cur = array;
        int length = cur.length();
        if (position < length) {
            cur.set(position, input);
        } else {
            // For example, with length 4, position 9 gives max(10, 8) = 10 and position 5 gives
            // max(6, 8) = 8.
            int newSize = Math.max(position + 1, length * 2);
            AtomicReferenceArray<Object> newArr = new AtomicReferenceArray<Object>(newSize);
            for (int i = 0; i < length; i++) {
                newArr.set(i, cur.get(i));
            }
            newArr.set(position, input);
            array = newArr;
        }
    }
}
