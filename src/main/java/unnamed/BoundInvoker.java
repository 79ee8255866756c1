/*
 * Captures a fixed set of thirteen arguments at construction and replays them as one call to the
 * stored owner's attach method. The call happens each time invoke runs with a composer and an
 * Integer. The composer comes in as the first argument and is appended after the captured values.
 * The final int is computed from the stored rationale rather than taken from the caller, and the
 * unit instance is returned.
 */
package unnamed;

public final class BoundInvoker implements lb3 {
    public final ComponentOwner location;
    public final String id;
    public final lb3 onClick;
    public final boolean visible;
    public final boolean componentVisible;
    public final ColorSet colors;
    public final ChannelSource geometry;
    public final lb3 content;
    public final x38 shape;
    public final InsetValues data;
    public final ScopeInfo rule;
    public final lb3 anyEvent;
    /**
     * Bit value read only in invoke, where its lowest bit is forced on before it is transformed.
     */
    public final int rationale;

    public BoundInvoker(
            ComponentOwner location,
            String id,
            lb3 onClick,
            boolean visible,
            boolean componentVisible,
            ColorSet colors,
            ChannelSource geometry,
            lb3 content,
            x38 shape,
            InsetValues data,
            ScopeInfo rule,
            lb3 anyEvent,
            int rationale
    ) {
        this.location = location;
        this.id = id;
        this.onClick = onClick;
        this.visible = visible;
        this.componentVisible = componentVisible;
        this.colors = colors;
        this.geometry = geometry;
        this.content = content;
        this.shape = shape;
        this.data = data;
        this.rule = rule;
        this.anyEvent = anyEvent;
        this.rationale = rationale;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Throws ClassCastException if the first argument is not a g51.
        g51 composer = (g51) o;
        ((Integer) o2).getClass();
        // Setting bit 0 first means, for example, that rationale 6 and rationale 7 both pass 7 to
        // nextBits and give the same result.
        int i = BitUtil.nextBits(this.rationale | 1);
        this.location.attach(
                this.id,
                this.onClick,
                this.visible,
                this.componentVisible,
                this.colors,
                this.geometry,
                this.content,
                this.shape,
                this.data,
                this.rule,
                this.anyEvent,
                composer,
                i
        );
        return Unit2.INSTANCE;
    }
}
