/*
 * A read-only window of length elements that starts at offset in another ImmutableListBase. Reads
 * are forwarded, shifted by offset, and nothing is copied.
 */
package unnamed;

public final class ImmutableSubList3 extends ImmutableListBase {
    public final transient int length;
    public final ImmutableListBase backingList;
    public final transient int offset;

    public ImmutableSubList3(ImmutableListBase immutableListBase, int offset, int length) {
        super((byte) 2);
        this.backingList = immutableListBase;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the window's length, not the backing list's size.
        Checks.checkIndex(index, this.length);
        return this.backingList.get(index + offset);
    }

    @Override
    public final Object[] internalArray() {
        return this.backingList.internalArray();
    }

    @Override
    public final int internalOffset() {
        return this.backingList.internalOffset() + offset;
    }

    @Override
    public final int internalEndOffset() {
        return this.backingList.internalOffset() + this.offset + this.length;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        // Bounds are checked in window terms, then shifted, so a view of a view wraps the backing
        // list directly: with offset 3, subList(1, 4) becomes backing.subList(4, 7).
        Checks.checkFromToIndex(fromIndex, toIndex, this.length);
        int i = this.offset;
        return this.backingList.subList(fromIndex + i, toIndex + i);
    }
}
