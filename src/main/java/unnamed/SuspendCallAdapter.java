/*
 * Two-argument callback that re-invokes a panel's render method with the composer it is given and
 * the values captured at construction. kind is set by the constructor used and picks the target: 1
 * for a CoordinateInputPanel, 0 for a ProgressHost.
 */
package unnamed;

public final class SuspendCallAdapter implements BinaryFunction {
    public final byte kind;
    public final PanelBase target;
    public final Object payload;
    public final int changedFlags;
    public final byte variant;
    public final String name;

    public SuspendCallAdapter(CoordinateInputPanel coordinateInputPanel, int i, String string, ComposableLambda2 composableLambda2, int n) {
        this.kind = (byte) 1;
        this.target = coordinateInputPanel;
        // The int is narrowed to a byte, so only its low eight bits are kept; for example, 300
        // becomes 44.
        this.variant = (byte) i;
        this.name = string;
        this.payload = composableLambda2;
        this.changedFlags = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        byte b = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        int flags = this.changedFlags;
        Object object3 = this.payload;
        PanelBase object4 = this.target;
        switch (b) {
            default: {
                CoordinateInputPanel coordinateInputPanel = (CoordinateInputPanel)object4;
                ComposableLambda2 composableLambda2 = (ComposableLambda2)object3;
                ComposerState composer = (ComposerState)object;
                ((Integer)object2).intValue();
                // flags | 1 sets the lowest bit before updateChangedFlags; for example, captured
                // flags 6 are passed as 7.
                coordinateInputPanel.renderPanel(this.variant, this.name, composableLambda2, composer, BitUtil.updateChangedFlags(flags | 1));
                return unit;
            }
            case 0: 
        }
        ProgressHost progressHost = (ProgressHost)object4;
        Modifier2 modifier2 = (Modifier2)object3;
        ComposerState composer = (ComposerState)object;
        ((Integer)object2).intValue();
        // Same call pattern for ProgressHost, except that renderHost takes the flags first and the
        // name last.
        progressHost.renderHost(BitUtil.updateChangedFlags(flags | 1), this.variant, composer, modifier2, this.name);
        return unit;
    }

    public SuspendCallAdapter(ProgressHost progressHost, String string, Modifier2 modifier2, int n, int n2) {
        this.kind = (byte) 0;
        this.target = progressHost;
        this.name = string;
        this.payload = modifier2;
        this.changedFlags = n;
        this.variant = (byte) n2;
    }
}
