/*
 * Presents every even-indexed or every odd-indexed slot of a flat pair array as a fixed-size list,
 * backed directly by that array.
 */
package unnamed;

import java.util.Objects;

public final class InterleavedPairList extends ImmutableLists {
    public final transient Object[] entries;
    public final transient boolean valueOffset;
    public final transient int pairCount;

    public InterleavedPairList(int firstIsValue, int size, Object[] entries) {
        this.entries = entries;
        // Any non-zero argument selects the odd slots.
        this.valueOffset = firstIsValue != 0;
        this.pairCount = size;
    }

    @Override
    public Object get(int index) {
        Preconditions4.i(index, pairCount);
        // Pairs are stored flat; the offset selects the first or second element of each pair
        int i = (index * 2) + (valueOffset ? 1 : 0);
        Object x = entries[i];
        // A null slot makes get throw a NullPointerException instead of returning null.
        Objects.requireNonNull(x);
        return x;
    }

    @Override
    public boolean o() {
        return true;
    }

    @Override
    public int size() {
        return pairCount;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
