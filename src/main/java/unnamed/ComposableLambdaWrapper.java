/*
 * Captures sixteen values at construction and, each time it is invoked with a composer and a
 * change mask, either sends fifteen of them as one z90 through a context's f or calls S on the
 * composer instead. All fields are final, so every invocation passes the same values. The context
 * is parentContext, or os5.e when that is null.
 */
package unnamed;

public final class ComposableLambdaWrapper implements lb3 {

    public final xr8 parentContext;
    public final ot8 content;
    public final hw8 colors;
    public final cx8 shapes;
    public final boolean enabled;
    public final boolean checked;
    public final f39 interactionSource;
    public final av8 elevation;
    public final eh0 contentPadding;
    public final boolean tonalElevation;
    public final sv7 border;
    public final md6 shape;
    public final e19 textStyle;
    public final mn6 layoutDirection;
    public final boolean clipToBounds;
    public final zg4 modifier;

    public ComposableLambdaWrapper(
            xr8 parentContext,
            ot8 content,
            hw8 colors,
            cx8 shapes,
            boolean enabled,
            boolean checked,
            f39 interactionSource,
            av8 elevation,
            eh0 contentPadding,
            boolean tonalElevation,
            sv7 border,
            md6 shape,
            e19 textStyle,
            mn6 layoutDirection,
            boolean clipToBounds,
            zg4 modifier
    ) {
        this.parentContext = parentContext;
        this.content = content;
        this.colors = colors;
        this.shapes = shapes;
        this.enabled = enabled;
        this.checked = checked;
        this.interactionSource = interactionSource;
        this.elevation = elevation;
        this.contentPadding = contentPadding;
        this.tonalElevation = tonalElevation;
        this.border = border;
        this.shape = shape;
        this.textStyle = textStyle;
        this.layoutDirection = layoutDirection;
        this.clipToBounds = clipToBounds;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        final g51 composer = (g51) composerObject;
        final int changed = ((Integer) changedObject).intValue();
        // P receives the low bit of changed and whether its two low bits differ from 2: changed =
        // 2 gives P(0, false), changed = 3 gives P(1, true), and changed = 0 gives P(0, true).
        // When P returns false, no content is built and S is called.
        if (((gd3) composer).P(changed & 1, (changed & 3) != 2)) {
            xr8 context = this.parentContext;
            // The os5.e fallback is chosen afresh on each call and is never stored, since
            // parentContext is final.
            if (context == null) {
                context = os5.e;
            }
            // Every field except parentContext goes into the z90 in constructor order; qrd.g wraps
            // it with the composer, and f then gets that wrapper, the composer and 6.
            context.f(
                    qrd.g(
                            1969169726,
                            new z90(
                                    this.content,
                                    this.colors,
                                    this.shapes,
                                    this.enabled,
                                    this.checked,
                                    this.interactionSource,
                                    this.elevation,
                                    this.contentPadding,
                                    this.tonalElevation,
                                    this.border,
                                    this.shape,
                                    this.textStyle,
                                    this.layoutDirection,
                                    this.clipToBounds,
                                    this.modifier
                            ),
                            (gd3) composer
                    ),
                    (gd3) composer,
                    6
            );
        } else {
            ((gd3) composer).S();
        }
        // Both branches reach this return, so callers cannot tell from the result which branch
        // ran.
        return mc9.a;
    }
}
