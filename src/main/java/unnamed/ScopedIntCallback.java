/*
 * Two-argument callback that calls ComposeHelpersKt.draw with its stored index and timestamp,
 * treating the first argument as a ComposerState and building flags from count; the second
 * argument is not used.
 */
package unnamed;

public final class ScopedIntCallback implements TwoArgFunction {
    public final byte kind;
    public final int index;
    public final int count;
    public final long timestamp;

    public ScopedIntCallback(int index, long timestamp, int count, byte kind) {
        this.kind = kind;
        this.index = index;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        // Bit 0 is set before BitUtil.updateFlags, so count 4 becomes 5; both kind branches make
        // the same draw call.
        int flags = this.count | 1;
        long timestamp = this.timestamp;
        int index = this.index;
        ComposerState composer = (ComposerState) obj;
        switch (kind) {
            case 0:
                ComposeHelpersKt.draw(index, timestamp, composer, BitUtil.updateFlags(flags));
                return unit;
            default:
                ComposeHelpersKt.draw(index, timestamp, composer, BitUtil.updateFlags(flags));
                return unit;
        }
    }
}
