/*
 * Holds the arguments for one BlockComposables.IconBadge call and replays them each time it is
 * invoked with a Composer and an Integer, returning Unit2.INSTANCE.
 */
package unnamed;

public final class ProgressInvoker implements SuspendFunction2 {
    public final float scale;
    public final ActionFunction mode;
    public final int frameCount;
    public final long timeoutMillis;
    public final byte level;
    public final short flags;

    /**
     * flags and level are narrowed to short and byte, so a level of 300 is stored as 44.
     */
    public ProgressInvoker(int frameCount, long timeoutMillis, ActionFunction mode, float scale, int flags, int level) {
        this.frameCount = frameCount;
        this.timeoutMillis = timeoutMillis;
        this.mode = mode;
        this.scale = scale;
        this.flags = ((short)flags);
        this.level = ((byte)level);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        ((Integer)b).getClass();
        // b must be a non-null Integer, but its value is not used; the lowest flag bit is set
        // before adjustFlags, so stored flags of 4 pass 5.
        BlockComposables.IconBadge(this.frameCount, this.timeoutMillis, this.mode, scale, ((Composer)a), BitUtil.adjustFlags(this.flags | 1), this.level);
        return Unit2.INSTANCE;
    }
}
