/*
 * Function2 adapter that, when invoked with a Composer, re-runs one of two composable button
 * functions with the captured arguments. A kind of 0 selects AppUtils.ActionButton and any other
 * value selects PointEditorComposables.drawIconButton; the result is the Unit singleton.
 */
package unnamed;

public final class ComposableWrapper implements Function2 {
    public final Integer tag;
    public final boolean flag;
    public final String label;
    public final ActionFunction params;
    public final boolean enabled;
    public final int changed;
    public final byte kind;
    public final byte id;

    public ComposableWrapper(Integer tag, boolean flag, String label, ActionFunction action, boolean enabled, int changed, int id, byte mode) {
        this.kind = mode;
        this.tag = tag;
        this.flag = flag;
        this.label = label;
        this.params = action;
        this.enabled = enabled;
        this.changed = changed;
        // Narrowed to a byte, so only the low 8 bits survive; 300 becomes 44.
        this.id = (byte) id;
    }

    @Override
    public final Object invoke(Object obj, Object obj1) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The stored changed mask is ORed with 1 before it goes through
                // updateChangedFlags; a stored 6 becomes 7.
                AppUtils.ActionButton(this.tag, this.flag, this.label, this.params, this.enabled, composer, BitUtil.updateChangedFlags(this.changed | 1), this.id);
                break;
            }
            default: {
                Composer composer = (Composer) obj;
                PointEditorComposables.drawIconButton(this.tag, this.flag, this.label, this.params, this.enabled, composer, BitUtil.updateChangedFlags(this.changed | 1), this.id);
                break;
            }
        }
        return Unit2.INSTANCE;
    }
}
