/*
 * Produces a Boolean telling whether a SelectionModel's selected item refers to the model's
 * target. Kinds 0 and 1 behave alike: they return false for a null model and otherwise hand the
 * work to a new instance of kind 2, which makes the comparison.
 */
package unnamed;

public final class ConditionalSupplier implements ValueProducer {
    public final byte kind;
    public final SelectionModel entry;
    public ConditionalSupplier(SelectionModel entry, byte kind) {
        this.kind = kind;
        this.entry = entry;
    }
    
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        boolean defaultValue = false;
        SelectionModel entry = this.entry;
        switch (kind) {
            case 0 : {
                return entry != null
                        ? ((Boolean) new ConditionalSupplier(entry, (byte) 2).invoke()).booleanValue()
                        : defaultValue;
            }
            case 1 : {
                return entry != null
                        ? ((Boolean) new ConditionalSupplier(entry, (byte) 2).invoke()).booleanValue()
                        : defaultValue;
            }
            default : {
                // Kind 2 and any other kind read entry directly, so they need a non-null entry;
                // with nothing selected the target is compared with null, giving true only when
                // the target is also null.
                ItemRef range = entry.target;
                SelectedItem state = (SelectedItem) entry.selected.getValue();
                return ObjectEquality.areEqual(range, state != null ? state.item.ref : null);
            }
        }
    }
}
