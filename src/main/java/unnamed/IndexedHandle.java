/*
 * Pairs a mutable int index with a fixed c97 handle.
 */
package unnamed;

public final class IndexedHandle {
    public int index;
    public final c97 handle;

    public IndexedHandle(int i, c97 handle) {
        this.index = i;
        this.handle = handle;
    }
}
