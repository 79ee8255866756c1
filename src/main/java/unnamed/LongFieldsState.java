/*
 * Holds eight long counters; copy moves them field by field from one instance to another after
 * casting both arguments to this class, so any other ColumnIndices subtype throws
 * ClassCastException.
 */
package unnamed;

public final class LongFieldsState extends ColumnIndices {
    public long hitCount;
    public long missCount;
    public long evictionCount;
    public long loadCount;
    public long loadTime;
    public long totalLoadTime;
    public long expireCount;
    public long expireTime;

    @Override
    public final void copy(ColumnIndices other, ColumnIndices target) {
        LongFieldsState src = (LongFieldsState) other;
        LongFieldsState dest = (LongFieldsState) target;
        dest.hitCount = src.hitCount;
        dest.missCount = src.missCount;
        dest.evictionCount = src.evictionCount;
        dest.loadCount = src.loadCount;
        dest.loadTime = src.loadTime;
        dest.totalLoadTime = src.totalLoadTime;
        dest.expireCount = src.expireCount;
        dest.expireTime = src.expireTime;
    }

    /**
     * Passes size and useOffsets unchanged to ColumnIndices.
     */
    public LongFieldsState(int size, boolean useOffsets) {
        super(size, useOffsets);
    }
}
