/*
 * Layout animator configured by a kind byte. The constructor packs two ints into one long size,
 * and kinds 1, 2 and all others pack them the same way. measure yields Integer.MIN_VALUE for every
 * kind, and animateTo routes each call to one of three per-kind handlers.
 */
package unnamed;

public final class NodeCounter extends LayoutAnimator {
    public final byte kind;

    public NodeCounter(int i, int i2, byte b) {
        this.kind = b;
        // First value in the high 32 bits, second in the low 32 bits.
        switch (b) {
            case 1:
                // Masking i2 with 0xffffffffL stops a negative value from sign-extending into the
                // high half. i=2, i2=3 gives 0x0000000200000003, and i=2, i2=-1 gives
                // 0x00000002FFFFFFFF.
                setPackedSize(i2 & 0xffffffffL | (long) i << 32);
                return;
            case 2:
                setPackedSize(i2 & 0xffffffffL | (long) i << 32);
                return;
            default:
                setPackedSize(i2 & 0xffffffffL | (long) i << 32);
                return;
        }
    }

    private final void applyFirst(long j, float f, PlacementBlock block) {
    }

    private final void applySecond(long j, float f, PlacementBlock block) {
    }

    private final void applyThird(long j, float f, PlacementBlock block) {
    }

    @Override
    public final int measure(ScopedHolder measurable) {
        switch (this.kind) {
            case 0:
                return Integer.MIN_VALUE;
            case 1:
                return Integer.MIN_VALUE;
            default:
                return Integer.MIN_VALUE;
        }
    }

    @Override
    public final void animateTo(long j, float f, PlacementBlock block) {
        switch (this.kind) {
            case 0:
                applyFirst(j, f, block);
                return;
            case 1:
                applySecond(j, f, block);
                return;
            default:
                applyThird(j, f, block);
                return;
        }
    }
}
