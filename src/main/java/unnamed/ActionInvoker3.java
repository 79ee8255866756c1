/*
 * Packs the arguments of one of four composable render calls into shared generic fields and
 * replays that call when invoked with a composer. Each constructor fixes a kind tag and stores its
 * arguments in a slot order that the matching switch branch in invoke reads back with the same
 * casts, so a constructor and its branch must change together. Kind 0 renders the credentials
 * sheet, 1 the toggle, 2 the labeled action and 3 the layout pane.
 */
package unnamed;

public final class ActionInvoker3 implements SuspendFunction2 {
    /**
     * Chooses the switch branch in invoke; the constructors only ever set the values 0 to 3.
     */
    public final byte kind;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Bit flags passed on to the render call; invoke always sets the lowest bit before handing
     * them over.
     */
    public final int flags;

    /**
     * Kind 2 stores the content slot in fifth and the action in fourth, which is the order invoke
     * reads them back for LabeledAction.render.
     */
    public ActionInvoker3(String text, boolean flag, ClickState clickState, Modifier2 modifier2, ComposeFunction3 content, ActionFunction actionFunction, int flags) {
        this.kind = (byte) 2;
        this.first = text;
        this.flag = flag;
        this.second = clickState;
        this.third = modifier2;
        this.fifth = content;
        this.fourth = actionFunction;
        this.flags = flags;
    }

    public ActionInvoker3(Modifier2 modifier2, LayoutMeasure layoutMeasure, boolean flag, PointerCallback pointerCallback, ContentSlot contentSlot, ComposeFunction3 content, int flags) {
        this.kind = (byte) 3;
        this.first = modifier2;
        this.second = layoutMeasure;
        this.flag = flag;
        this.third = pointerCallback;
        this.fourth = contentSlot;
        this.fifth = content;
        this.flags = flags;
    }

    /**
     * Kind 1 stores the first toggle slot in fifth and the second in fourth, so invoke passes
     * fifth before fourth to keep their order.
     */
    public ActionInvoker3(boolean flag, ToggleListener listener, Modifier2 modifier2, ToggleColors colors, ToggleSlot firstSlot, ToggleSlot secondSlot, int flags) {
        this.kind = (byte) 1;
        this.flag = flag;
        this.first = listener;
        this.second = modifier2;
        this.third = colors;
        this.fifth = firstSlot;
        this.fourth = secondSlot;
        this.flags = flags;
    }

    public ActionInvoker3(CredentialsReader reader, CredentialsRequester credentialsRequester, CoroutineScope2 callbackResolver, boolean showSavedCredentials, MutableStateHolder onCredentialsBottomSheetDismissed, ContentSlot onCredentialsClicked, int flags) {
        this.kind = (byte) 0;
        this.first = reader;
        this.second = credentialsRequester;
        this.third = callbackResolver;
        this.flag = showSavedCredentials;
        this.fifth = onCredentialsBottomSheetDismissed;
        this.fourth = onCredentialsClicked;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte type = this.kind;
        Unit2 unit2 = Unit2.INSTANCE;
        int flagsValue = this.flags;
        Object fifthValue = this.fifth;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (type) {
            case 0:
                UiComposer composer = (UiComposer) obj;
                ((Integer) obj2).intValue();
                // Or-ing in 1 sets the lowest flag bit, for example stored flags 6 become 7,
                // before BitUtil.updateFlags derives the value passed on.
                CredentialsSheet.render((CredentialsReader) firstValue, (CredentialsRequester) secondValue, (CoroutineScope2) thirdValue, this.flag, (MutableStateHolder) fifthValue, (ContentSlot) fourthValue, composer, BitUtil.updateFlags(flagsValue | 1));
                return unit2;
            case 1:
                UiComposer composer2 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                ToggleControl.render(this.flag, (ToggleListener) firstValue, (Modifier2) secondValue, (ToggleColors) thirdValue, (ToggleSlot) fifthValue, (ToggleSlot) fourthValue, composer2, BitUtil.updateFlags(flagsValue | 1));
                return unit2;
            case 2:
                UiComposer composer3 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                LabeledAction.render((String) firstValue, this.flag, (ClickState) secondValue, (Modifier2) thirdValue, (ComposeFunction3) fifthValue, (ActionFunction) fourthValue, composer3, BitUtil.updateFlags(flagsValue | 1));
                return unit2;
            // Kind 3, set only by the layout-pane constructor, lands here along with any other
            // value.
            default:
                UiComposer composer4 = (UiComposer) obj;
                ((Integer) obj2).intValue();
                LayoutPane.render((Modifier2) firstValue, (LayoutMeasure) secondValue, this.flag, (PointerCallback) thirdValue, (ContentSlot) fourthValue, (ComposeFunction3) fifthValue, composer4, BitUtil.updateFlags(flagsValue | 1));
                return unit2;
        }
    }
}
