/*
 * Forwards its captured label, flags, shape, style, header, footer, sheet state and scope, plus
 * the content passed at call time, to SlotComponents.slotLayout with a body from ContentSlotBody,
 * or calls S() when P returns false.
 */
package unnamed;

public final class ContentSlotRenderer implements ComposableFunction3 {
    public final String label;
    public final boolean enabled;
    public final boolean selected;
    public final SlotShape shape;
    public final SlotStyle style;
    public final boolean dismissible;
    public final lb3 header;
    public final lb3 footer;
    public final SlotSheetState sheetState;
    public final SlotScope scope;

    public ContentSlotRenderer(String label, boolean enabled, boolean selected, SlotShape shape, SlotStyle style,
            boolean dismissible, lb3 header, lb3 footer, SlotSheetState sheetState, SlotScope scope) {
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.shape = shape;
        this.style = style;
        this.dismissible = dismissible;
        this.header = header;
        this.footer = footer;
        this.sheetState = sheetState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object contentArg, Object composerArg, Object changedArg) {
        lb3 content = (lb3) contentArg;
        g51 composer = (g51) composerArg;
        int changed = ((Number) changedArg).intValue();

        // When the 2 and 4 bits (mask 6) are both clear, one of them is set: 4 if
        // composer.i(content) is true, otherwise 2.
        if ((changed & 6) == 0) {
            byte mask;

            if (((gd3) composer).i(content)) {
                mask = 4;
            } else {
                mask = 2;
            }

            changed |= mask;
        }

        boolean shouldRender;

        // Masking with 19 keeps the 1, 2 and 16 bits. For example, changed 18 gives 18 and
        // shouldRender false, while 20 gives 16 and true.
        if ((changed & 19) != 18) {
            shouldRender = true;
        } else {
            shouldRender = false;
        }

        gd3 composerImpl = (gd3) composer;
        if (composerImpl.P(changed & 1, shouldRender)) {
            SlotComponents components = SlotComponents.INSTANCE;
            ComposableLambda2 body = ComposableLambdas.create(-656940872, new ContentSlotBody(enabled, dismissible, style, sheetState, scope, (byte) 0), composerImpl);

            // Shifting by 3 and masking with 112 moves the 2, 4 and 8 bits to 16, 32 and 64; for
            // example, changed 4 passes 32.
            components.slotLayout(label, content, enabled, selected, shape, style, dismissible, header, null, footer, sheetState, null, body, composerImpl, changed << 3 & 112);
        } else {
            composerImpl.S();
        }

        return Unit2.INSTANCE;
    }
}
