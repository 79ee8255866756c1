/*
 * Layout node tagged with a variant byte that checks its arguments before the base constructor
 * runs and always reports ReplayCaches.NONE as its replay cache.
 */
package unnamed;

public final class TypedLayoutNode extends BaseLayoutNode {
    public final byte variant;

    public TypedLayoutNode(BufferSource buffer, BitSetView unmodifiedBitSet, byte b) {
        // checkArgs is called inside the super call because no statement may come before it.
        super(checkArgs(buffer, unmodifiedBitSet, b), unmodifiedBitSet);
        this.variant = b;
    }

    // Variants other than 1 reject null arguments before the base constructor runs.
    private static BufferSource checkArgs(BufferSource buffer, BitSetView unmodifiedBitSet, byte b) {
        if (b != 1) {
            buffer.getClass();
            unmodifiedBitSet.getClass();
        }
        return buffer;
    }

    @Override
    public final ReplayCache getReplayCache() {
        return ReplayCaches.NONE;
    }
}
