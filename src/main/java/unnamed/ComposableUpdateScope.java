/*
 * Holds every argument of one CircularProgress.render call and replays that call when invoked with
 * a composer and a change value, so the indicator can be drawn again with the same inputs. The
 * enabled flag and the defaults mask arrive as ints and are narrowed for storage, then widened
 * again on replay.
 */
package unnamed;

public final class ComposableUpdateScope implements BinaryFunction {
    public final ValueProducer progress;
    public final Modifier2 modifier;
    public final long color;
    public final long trackColor;
    public final boolean enabled;
    public final float strokeWidth;
    public final UnaryFunction onDraw;
    public final int changed;
    public final byte defaults;

    public ComposableUpdateScope(ValueProducer progress, Modifier2 modifier, long color, long trackColor, int enabled, float strokeWidth, UnaryFunction onDraw, int changed, int defaults) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.enabled = enabled != 0;
        this.strokeWidth = strokeWidth;
        this.onDraw = onDraw;
        this.changed = changed;
        this.defaults = (byte) defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored change flags get their lowest bit set before BitUtil.updateFlags runs. The
        // incoming change value is only checked for null and for being an Integer.
        int flags = BitUtil.updateFlags(this.changed | 1);
        CircularProgress.render(this.progress, this.modifier, this.color, this.trackColor, this.enabled ? 1 : 0, this.strokeWidth, this.onDraw, composer, flags, this.defaults);
        return Unit2.INSTANCE;
    }
}
