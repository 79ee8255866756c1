/*
 * Exposes the keys, entries or values of an ArrayBackedMap by index, chosen by a variant byte
 * fixed at construction.
 */
package unnamed;

public final class IndexedListView extends IndexedViewBase {
    public final byte variant;
    public final ArrayBackedMap source;

    public IndexedListView(ArrayBackedMap source, byte variant) {
        super(source, (byte) 0);
        this.variant = variant;
        this.source = source;
    }

    @Override
    public final Object elementAt(int v) {
        byte b = this.variant;
        ArrayBackedMap map = this.source;
        // 0: key view, 1: entry view, otherwise: value view
        switch (b) {
            case 0:
                // An index outside the backing array throws ArrayIndexOutOfBoundsException, here
                // and in the value branch.
                return map.keys()[v];
            case 1:
                // A new entry object is built from the map and index on every call.
                return new IndexedEntry(map, v);
            default:
                return map.values()[v];
        }
    }
}
