/*
 * Read-only window onto a parent immutable list. The offset and length select the range, reads and
 * bounds are translated into parent positions, and the backing array is the parent's.
 */
package unnamed;

public final class ImmutableSubList extends ImmutableObjectList {

    public final transient int length;
    public final ImmutableObjectList parent;
    public final transient int offset;

    public ImmutableSubList(ImmutableObjectList parent, int i, int i2) {
        super();
        this.parent = parent;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int endIndex() {
        // Example: a parent starting at 2, with offset 3 and length 4, gives start 5 and end 9.
        return this.parent.startIndex() + this.offset + this.length;
    }

    @Override
    public final int startIndex() {
        return this.parent.startIndex() + this.offset;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length);
        // The index is checked against the window length first, so i equal to length fails even
        // when the parent holds more elements.
        return this.parent.get(i + this.offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Object[] backingArray() {
        return this.parent.backingArray();
    }

    @Override
    public final ImmutableObjectList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        ImmutableObjectList listVar = this.parent;
        int offset = this.offset;
        // Asks the parent for shifted bounds instead of wrapping this view. Example: subList(1, 3)
        // with offset 3 requests the parent's (4, 6).
        return listVar.subList(i + offset, i2 + offset);
    }

    @Override
    public final int size() {
        return this.length;
    }
}
