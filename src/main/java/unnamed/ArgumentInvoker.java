/*
 * Lets a composition runtime call one of three button composables through a two-argument function
 * interface. The runtime passes a composer as the first argument and an Integer as the second. The
 * stored kind picks the target: actionButton, iconButton or LabelButton. Each target gets the same
 * stored index, name, flag, descriptor and adjusted modifiers, and the call always returns Unit.
 * The first constructor fixes the kind at 2, so its instances always reach LabelButton; the second
 * constructor takes the kind from its caller.
 */
package unnamed;

public final class ArgumentInvoker implements TwoArgFunction {
    public final byte kind;
    public final String name;
    public final boolean flag;
    public final ValueProducer descriptor;
    public final int modifiers;
    public final int index;

    public ArgumentInvoker (int index, String name, boolean flag, ValueProducer descriptor, int modifiers) {
        // Kind 2 matches neither case 0 nor case 1, so this constructor always lands in the
        // default branch.
        this.kind = 2;
        this.index = index;
        this.name = name;
        this.flag = flag;
        this.descriptor = descriptor;
        this.modifiers = modifiers;
    }

    @Override
    public final Object invoke (Object first, Object second) {
        byte kind = this.kind;
        int changedBit = 1;
        Unit2 unit = Unit2.INSTANCE;
        int flags;
        UiComposer composer;
        String label;
        ValueProducer producer;
        int position;
        boolean enabled;
        // Kind 0 goes to actionButton and kind 1 goes to iconButton. Any other byte value falls
        // through to LabelButton.
        switch(kind) {
            case 0:
                composer = (UiComposer)first;
                position = this.index;
                flags = ((Integer)second).intValue();
                // The low bit is forced on before the modifiers reach BitUtil.updateFlags; for
                // example, modifiers 6 become 7, while 7 stays 7.
                flags = BitUtil.updateFlags(this.modifiers | changedBit);
                label = this.name;
                producer = this.descriptor;
                enabled = this.flag;
                EditorComposables2.actionButton(position, flags, composer, producer, label, enabled);
                break;
            case 1:
                composer = (UiComposer)first;
                position = this.index;
                flags = ((Integer)second).intValue();
                flags = BitUtil.updateFlags(this.modifiers | changedBit);
                label = this.name;
                producer = this.descriptor;
                enabled = this.flag;
                EditorComposables.iconButton(position, flags, composer, producer, label, enabled);
                break;
            default:
                composer = (UiComposer)first;
                position = this.index;
                flags = ((Integer)second).intValue();
                flags = BitUtil.updateFlags(this.modifiers | changedBit);
                label = this.name;
                producer = this.descriptor;
                enabled = this.flag;
                ComposeWidgets2.LabelButton(position, flags, composer, producer, label, enabled);
        }

        return unit;
    }

    /**
     * This constructor takes flag before name, the reverse of the first constructor, so arguments
     * must be passed in this order.
     */
    public ArgumentInvoker (int index, boolean flag, String name, ValueProducer descriptor, int modifiers, byte kind) {
        this.kind = kind;
        this.index = index;
        this.flag = flag;
        this.name = name;
        this.descriptor = descriptor;
        this.modifiers = modifiers;
    }
}
