package unnamed;

public abstract class IntConstants {
    public static final int DEFAULT_VALUE;

    static {
        // Always 0. The first read of this field runs the block, which also initializes
        // MemoryConstants.
        DEFAULT_VALUE = 0;
        // Touches MemoryConstants; the value itself is unused.
        int ignored = MemoryConstants.DEFAULT_VALUE;
    }
}
