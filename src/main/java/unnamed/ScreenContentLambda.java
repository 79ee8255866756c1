/*
 * Two-argument function that renders a screen from stored arguments. invoke takes the composer
 * from its first argument and ignores the second. It passes flags with bit 1 set through
 * RecomposeFlags.update and returns Unit.
 */
package unnamed;

public final class ScreenContentLambda implements TwoArgFunction {
    public final String title;
    public final OneArgFunction content;
    public final ValueProducer style;
    public final ColorValue shape;
    public final short flags;
    public final byte mode;

    public ScreenContentLambda(String str, OneArgFunction function1, ValueProducer valueProducer, ColorValue colorValue, int i, int i2) {
        this.title = str;
        this.content = function1;
        this.style = valueProducer;
        this.shape = colorValue;
        // The int arguments are narrowed to short and byte, so values outside those ranges are
        // truncated.
        this.flags = (short) i;
        this.mode = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        GroupComposer composer = (GroupComposer) obj;
        int b = RecomposeFlags.update(this.flags | 1);
        ScreenContentRenderer.render(this.title, this.content, this.style, this.shape, composer, b, this.mode);
        return Unit2.INSTANCE;
    }
}
