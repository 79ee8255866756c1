/*
 * Wraps a stored set of arguments as a two-argument callback. invoke takes a ComposerHandle and an
 * Integer, then calls ContentComposable.render again with the eleven stored values, the composer,
 * and two flag words built from width and height. It returns Unit2.INSTANCE.
 */
package unnamed;

public final class FunctionInvoker implements BinaryAction {
    public final ActionLambda scope;

    public final UnaryAction onSuccess;

    public final Modifier2 deps;

    public final boolean flag;

    public final ActionLambda onFailure;

    public final ContentAlignment handler;

    public final ChannelSource state;

    public final ChannelSource shape;

    public final ComposableLambda2 colors;

    public final ComposableLambda2 modifier;

    public final ComposableLambda2 contentPadding;

    /**
     * Used only as bit flags passed to render through BitUtil.updateFlags.
     */
    public final int width;

    public final int height;

    public FunctionInvoker(ActionLambda scope, UnaryAction onSuccess, Modifier2 deps, boolean flag, ActionLambda onFailure, ContentAlignment handler, ChannelSource state, ChannelSource shape, ComposableLambda2 colors, ComposableLambda2 modifier, ComposableLambda2 contentPadding, int width, int height) {
        this.scope = scope;
        this.onSuccess = onSuccess;
        this.deps = deps;
        this.flag = flag;
        this.onFailure = onFailure;
        this.handler = handler;
        this.state = state;
        this.shape = shape;
        this.colors = colors;
        this.modifier = modifier;
        this.contentPadding = contentPadding;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        // The lowest bit of width is forced on before the update, while height is passed through
        // unchanged.
        int b = BitUtil.updateFlags(this.width | 1);
        int b2 = BitUtil.updateFlags(this.height);
        ContentComposable.render(this.scope, this.onSuccess, this.deps, this.flag, this.onFailure, this.handler, this.state, this.shape, this.colors, this.modifier, this.contentPadding, composer, b, b2);
        return Unit2.INSTANCE;
    }
}
