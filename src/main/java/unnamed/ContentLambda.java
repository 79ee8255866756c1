/*
 * Captures a swipe item's state, modifier, three flags, tap handler and colors so a composer can
 * later render SwipeItem.content with them; invoke always returns Unit2.INSTANCE.
 */
package unnamed;

public final class ContentLambda implements Function2 {

    public final SwipeState state;
    public final Modifier2 modifier;
    public final boolean enabled;
    public final boolean selected;
    public final boolean showBorder;
    public final Function1 onTap;
    public final ComposableLambda2 colors;

    public ContentLambda(SwipeState state, Modifier2 modifier, boolean enabled, boolean selected, boolean showBorder, Function1 onTap, ComposableLambda2 colors, int i) {
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.showBorder = showBorder;
        this.onTap = onTap;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The changed-flags value comes from BitUtil.updateChangedFlags on a fixed constant and is
        // passed last to SwipeItem.content.
        int flags = BitUtil.updateChangedFlags(12586041);
        SwipeItem.content(this.state, this.modifier, this.enabled, this.selected, this.showBorder, this.onTap, this.colors, composer, flags);
        return Unit2.INSTANCE;
    }
}
