/*
 * Composable content lambda for a ComposeDialog, with two kinds. Kind 0 wraps a kind 1 instance of
 * this class in DialogTheme. Kind 1 renders an ExpandingPanel from the dialog's state and two
 * remembered callbacks. Both kinds decode the changed-flags integer to decide whether to run their
 * group or skip it.
 */
package unnamed;

public final class ComposeContentLambda implements TwoArgFunction {
    public final byte kind;
    public final ComposeDialog owner;

    public ComposeContentLambda(ComposeDialog composeDialog, byte b) {
        this.kind = b;
        this.owner = composeDialog;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit2 unit = Unit2.INSTANCE;
        ComposeDialog composeDialog = this.owner;
        switch (b) {
            case 0: {
                ComposerScope composer = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                // The low two bits of the flags equal to 2 mark the arguments as unchanged, which
                // allows a skip. Bit 0 is passed as the first shouldExecute argument. For example,
                // flags 2 give z false and i 0, while flags 1 give z true and i 1.
                boolean z = (intValue & 3) != 2;
                int i = intValue & 1;
                ComposerCore composerCore = (ComposerCore) composer;
                if (composerCore.shouldExecute(i, z)) {
                    DialogTheme.apply(false, ComposableLambdas.create(610861433, new ComposeContentLambda(composeDialog, (byte)1), composerCore), composerCore, 384, 3);
                } else {
                    // A skipped group must be stepped over so the composer's position stays
                    // consistent with what was not executed.
                    composerCore.skipToGroupEnd();
                }
                break;
            }
            default: {
                ComposerScope composer2 = (ComposerScope) obj;
                int intValue = ((Integer) obj2).intValue();
                boolean z = (intValue & 3) != 2;
                int i2 = intValue & 1;
                ComposerCore composerCore2 = (ComposerCore) composer2;
                if (composerCore2.shouldExecute(i2, z)) {
                    boolean booleanValue = ((Boolean) composeDialog.isStarted.getValue()).booleanValue();
                    boolean z2 = composeDialog.canceledOnTouchOutside;
                    long contentColor = composeDialog.getContentColor(composerCore2);
                    Modifier2 shape = composeDialog.getShape();
                    boolean ownerChanged = composerCore2.changed(composeDialog);
                    Object remembered = composerCore2.rememberedValue();
                    ContextScope contextScope = ComposeDefaults.EMPTY;
                    // The first callback is cached in the composition. It is rebuilt only when the
                    // dialog instance changed or the slot still holds the EMPTY marker.
                    if (ownerChanged || remembered == contextScope) {
                        remembered = new DialogCallback(composeDialog, (byte) 0);
                        composerCore2.updateRememberedValue(remembered);
                    }
                    ValueProducer valueProducer = (ValueProducer) remembered;
                    // The second remembered slot holds the kind 1 callback. The two slots are read
                    // in a fixed order on every composition, so swapping these blocks would mix up
                    // the cached callbacks.
                    boolean ownerChangedAgain = composerCore2.changed(composeDialog);
                    Object rememberedSecond = composerCore2.rememberedValue();
                    if (ownerChangedAgain || rememberedSecond == contextScope) {
                        rememberedSecond = new DialogCallback(composeDialog, (byte) 1);
                        composerCore2.updateRememberedValue(rememberedSecond);
                    }
                    // Passes the started flag, both callbacks, the shape, the outside-touch
                    // setting and the content colour. The inner content is a kind 2
                    // LambdaDispatcher bound to the same dialog.
                    ScreenComponents.ExpandingPanel(booleanValue, valueProducer, shape, (ValueProducer) rememberedSecond, z2, contentColor, ComposableLambdas.create(-1624226877, new LambdaDispatcher(composeDialog, (byte)2), composerCore2), composerCore2, 1572864, 0);
                } else {
                    composerCore2.skipToGroupEnd();
                }
                break;
            }
        }
        return unit;
    }
}
