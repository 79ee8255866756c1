/*
 * Callback that forwards a stored set of screen parameters, together with the host it receives, to
 * ScreenComponents.show. It returns the unit value.
 */
package unnamed;

public final class DispatchAction implements BinaryCallback {
    public final String tag;
    public final boolean flag;
    public final UnaryCallback action;
    public final String name;
    public final UnaryCallback onFail;
    public final OptionsState options;
    public final ValueProducer source;
    public final byte mode;

    /**
     * The changed argument is accepted but not stored, and mode is narrowed to a byte.
     */
    public DispatchAction(String tag, boolean flag, UnaryCallback action, String name, UnaryCallback onFail, OptionsState options, ValueProducer source, int changed, int mode) {
        this.tag = tag;
        this.flag = flag;
        this.action = action;
        this.name = name;
        this.onFail = onFail;
        this.options = options;
        this.source = source;
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object hostObject, Object changedObject) {
        // The first argument must be an AlertHost or the cast throws. The second argument is never
        // read.
        AlertHost host = (AlertHost) hostObject;
        // A fresh flag value from BitUtil.mask(1) is passed on every call, not a stored one.
        int flags = BitUtil.mask(1);
        ScreenComponents.show(this.tag, this.flag, this.action, this.name, this.onFail, this.options, this.source, host, flags, this.mode);
        return UnitValue.INSTANCE;
    }
}
