/*
 * Composable callback that calls ToolbarComposables.toolbar when kind is 0 and
 * EditorComposables.editor for any other kind, passing its two ValueProducers, the composer and
 * adjusted flags.
 */
package unnamed;

public final class ToolbarUpdate implements lb3 {
    public final ValueProducer second;
    public final byte kind;
    public final ValueProducer first;
    public final int flags;

    /**
     * The constructor takes second before first, matching the order in which invoke passes them
     * on.
     */
    public ToolbarUpdate(ValueProducer second, ValueProducer first, int flags, byte kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        byte kind = this.kind;
        Unit2 result = Unit2.INSTANCE;
        int flags = this.flags;
        ValueProducer first = this.first;
        ValueProducer second = this.second;

        g51 composerArg = (g51) composer;

        switch (kind) {
            case 0:
                ((Integer) changed).intValue();
                // flags | 1 sets the low bit before BitUtil.adjustFlags; for example, flags 6
                // becomes 7.
                ToolbarComposables.toolbar(second, first, composerArg, BitUtil.adjustFlags(flags | 1));

                break;
            default:
                ((Integer) changed).intValue();
                EditorComposables.editor(second, first, composerArg, BitUtil.adjustFlags(flags | 1));
                break;
        }

        return result;
    }
}
