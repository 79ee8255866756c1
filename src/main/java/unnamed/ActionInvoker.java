/*
 * Holds a label, a badge, a value producer and change flags, and on each invoke renders them into
 * the composer passed in as scope. It uses IconUtils for kind 0 and DetailItems for any other
 * kind, and always returns UnitValue.INSTANCE.
 */
package unnamed;

public final class ActionInvoker implements BiInvocable {

    public final byte kind;
    public final String primaryText;
    public final String secondaryText;
    public final ValueProducer options;
    public final int changedFlags;

    public ActionInvoker(String label, String badge, ValueProducer valueProducer, int flags, byte kind) {
        this.kind = kind;
        this.primaryText = label;
        this.secondaryText = badge;
        this.options = valueProducer;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        byte kind = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int flags = this.changedFlags;
        ValueProducer options = this.options;
        String secondaryText = this.secondaryText;
        String primaryText = this.primaryText;
        UiComposer composer = (UiComposer) scope;
        ((Integer) changed).intValue();
        // Kind 0 takes the IconUtils branch; every other kind, such as 1, falls to DetailItems.
        // Both branches set the lowest bit of the stored flags before BitUtil.markChanged, so
        // flags 4 becomes 5.
        switch (kind) {
            case 0:
                IconUtils.render(primaryText, secondaryText, options, composer, BitUtil.markChanged(flags | 1));
                return unit;
            default:
                DetailItems.render(primaryText, secondaryText, options, composer, BitUtil.markChanged(flags | 1));
                return unit;
        }
    }
}
