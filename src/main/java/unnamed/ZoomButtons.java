/*
 * Composable bodies for a map toolbar that share one ToolbarStyle: variant 0 draws the zoom-in
 * button, variant 1 the zoom-out button, and any other value a row of the style's start and end
 * content. Both zoom buttons remember a ZoomStepAction click handler in the composition and
 * rebuild it only when the style object changed. A stable style therefore keeps reusing one
 * handler.
 */
package unnamed;

public final class ZoomButtons implements ComposeFunction3 {
    public final byte variant;
    public final ToolbarStyle state;

    public ZoomButtons(ToolbarStyle state, byte variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        byte variant = this.variant;
        EmptyMarker empty = ComposerEmpty.EMPTY;
        Unit2 unit = Unit2.INSTANCE;
        ToolbarStyle state = this.state;
        switch(variant) {
            case 0: {
                int flags = (Integer)changed;
                // active is false only when flags & 17 equals 16, which lets shouldRender skip the
                // body; otherwise the button is drawn.
                boolean active = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldRender(flags & 1, active)) {
                    ActionFunction primary = state.zoomInPrimary;
                    ActionFunction secondary = state.zoomInSecondary;
                    boolean stateChanged = composerImpl.changed(state);
                    Object onClick = composerImpl.rememberedValue();
                    // The remembered value is EMPTY on first composition, which forces the handler
                    // to be created and stored.
                    if(stateChanged || onClick == empty) {
                        onClick = new ZoomStepAction(state, (byte) 0);
                        composerImpl.updateRememberedValue(onClick);
                    }

                    ToolbarButton.iconButton(primary, ((UnaryFunction)onClick), 2131231263, "Zoom in", null, secondary, null, composerImpl, 3456);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            case 1: {
                int flags = (Integer)changed;
                boolean active = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldRender(flags & 1, active)) {
                    ActionFunction primary = state.zoomOutPrimary;
                    ActionFunction secondary = state.zoomOutSecondary;
                    boolean stateChanged = composerImpl.changed(state);
                    Object onClick = composerImpl.rememberedValue();
                    if(stateChanged || onClick == empty) {
                        // Uses the same caching as zoom in, but the handler is built with byte 1,
                        // and the button uses the zoom-out actions and the "Zoom out" label.
                        onClick = new ZoomStepAction(state, (byte) 1);
                        composerImpl.updateRememberedValue(onClick);
                    }

                    ToolbarButton.iconButton(primary, ((UnaryFunction)onClick), 2131231251, "Zoom out", null, secondary, null, composerImpl, 3456);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
            default: {
                int flags = (Integer)changed;
                boolean active = (flags & 17) != 16;
                ComposerImpl composerImpl = (ComposerImpl)composer;
                if(composerImpl.shouldRender(flags & 1, active)) {
                    // Passes startContent and endContent straight to buttonRow, with no remembered
                    // state.
                    ToolbarButton.buttonRow(state.startContent, state.endContent, null, composerImpl, 0);
                }
                else {
                    composerImpl.skipToGroupEnd();
                }

                return unit;
            }
        }
    }
}
