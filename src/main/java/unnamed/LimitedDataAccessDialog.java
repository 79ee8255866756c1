/*
 * Renders a limited-data-access dialog with Compose and logs an analytics event once setup
 * completes. Inside one replace group, renderContent emits a centered full-width box holding an
 * image, then a title, a message that depends on mode, and then either a spinner or the action
 * buttons, chosen by showDetails. The one-argument constructor sets mode to 1, and the byte
 * constructor takes mode from the caller. Each startReplaceGroup and startReusableNode is closed
 * by a matching end call in nested order, as the composer requires.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Dialog shown when the app has limited data access. Title and message depend on [mode];
 * while [showDetails] is set, a progress indicator is shown instead of the action buttons.
 */
public final class LimitedDataAccessDialog extends ComposeDialog {

    /**
     * Compose state read during renderContent, so setting it to true recomposes the dialog with
     * the spinner in place of the buttons.
     */
    public final MutableState showDetails = MutableStateFactory.mutableStateOf(Boolean.FALSE);

    @Override
    public final void onSetupComplete() {
        // Logs the event with no parameters through the FirebaseAnalytics instance for this
        // dialog's context.
        FirebaseAnalytics.getInstance(getContext()).a("limited_data_access_dialog_shown", null);
    }

    @Override
    public final void renderContent(int changed, Composer composer) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startReplaceGroup(1256961068);

        ModifierNone base = ModifierNone.INSTANCE;
        Modifier2 modifier = SizeModifiers.fillMaxWidth(base, 1.0f);
        Alignment3 center = BoxLayouts.measurePolicy(ColorTokens.CENTER, false);
        int compositeKeyHash = Long.hashCode(impl.compoundKeyHash);
        CompositionContext localMap = impl.currentLocalMap();
        Modifier2 modifier2 = BitMatrixUtils.composeOnceWithKey(impl, modifier);
        ApplierFunction factory = ComposeUi.CONSTRUCTOR;
        // On the first composition the node is created through the factory; on later passes the
        // existing node is reused.
        impl.startReusableNode();
        if (impl.inserting) {
            impl.createNode(factory);
        } else {
            impl.useNode();
        }
        NodeSetter setMeasurePolicy = ComposeUi.SET_MEASURE_POLICY;
        // These setters give the new or reused node its centered measure policy, locals, key hash
        // and modifier before its children are emitted.
        ComposerUpdater.set(impl, setMeasurePolicy, center);
        NodeSetter setLocalMap = ComposeUi.SET_LOCAL_MAP;
        ComposerUpdater.set(impl, setLocalMap, localMap);
        Integer number = compositeKeyHash;
        NodeSetter setKeyHash = ComposeUi.SET_KEY_HASH;
        ComposerUpdater.set(impl, setKeyHash, number);
        CompositionKind keyHashUpdater = ComposeUi.KEY_HASH_UPDATER;
        ComposerUpdater.applyUpdater(impl, keyHashUpdater);
        NodeSetter setModifier = ComposeUi.SET_MODIFIER;
        ComposerUpdater.set(impl, setModifier, modifier2);

        // The image height is capped at 250 before padding is applied.
        Modifier2 modifier4 = SizeModifiers.heightIn(base, 0.0f, 250.0f, 1);
        ImageResource painter = IconResources.painter(2131820551, impl, 0);
        Modifier2 paddedModifier = GeometryUtils.paddingEach(modifier4, 16.0f, 8.0f, 16.0f, 0.0f, 8);
        IconImage.draw(painter, paddedModifier, null, null, 0.0f, null, impl, 56, 120);

        // Closes the box node opened by startReusableNode.
        impl.end(true);

        byte mode = this.mode;
        String string;
        // All three branches read the same string resource, so the title is the same for every
        // mode.
        switch (mode) {
            case 0:
                Context context = getContext();
                string = context.getString(2132017880);
                break;
            case 1:
                Context context2 = getContext();
                string = context2.getString(2132017880);
                break;
            default:
                Context context3 = getContext();
                string = context3.getString(2132017880);
                break;
        }
        ComposeAdsKt.dialogTitle(0, 2, impl, null, string);

        // Mode 0, mode 1 and any other value each read a different message resource, so the
        // one-argument constructor shows the mode 1 text.
        switch (mode) {
            case 0:
                Context context4 = getContext();
                string = context4.getString(2132017437);
                break;
            case 1:
                Context context5 = getContext();
                string = context5.getString(2132017436);
                break;
            default:
                Context context6 = getContext();
                string = context6.getString(2132017435);
                break;
        }
        ComposeAdsKt.dialogText(0, 0, impl, null, string);

        // The two branches use different group keys, so toggling showDetails replaces one subtree
        // with the other instead of reusing it.
        if ((Boolean) showDetails.getValue()) {
            impl.startReplaceGroup(-1692158342);
            Modifier2 modifier5 = GeometryUtils.paddingAxes(SizeModifiers.fillMaxWidth(base, 1.0f), 0.0f, 16.0f, 1);
            Alignment3 detailsCenter = BoxLayouts.measurePolicy(ColorTokens.CENTER, false);
            int detailsKeyHash = Long.hashCode(impl.compoundKeyHash);
            CompositionContext detailsLocalMap = impl.currentLocalMap();
            Modifier2 modifier6 = BitMatrixUtils.composeOnceWithKey(impl, modifier5);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            ComposerUpdater.set(impl, setMeasurePolicy, detailsCenter);
            ComposerUpdater.set(impl, setLocalMap, detailsLocalMap);
            ComposeNodes.setKeyHashIfChanged(detailsKeyHash, impl, setKeyHash, impl, keyHashUpdater);
            ComposerUpdater.set(impl, setModifier, modifier6);
            // The spinner takes the theme's primary color, read from ThemeLocals.COLORS.
            ProgressSpinner.render(null, ((ThemeColors) impl.consume(ThemeLocals.COLORS)).primary, 0.0f, 0L, 0, 0.0f, impl, 0, 61);
            impl.end(true);
            // The first end closes the spinner's box node and the second closes the details
            // replace group.
            impl.end(false);
        } else {
            impl.startReplaceGroup(-1691834206);
            // The button content is a remembered ComposeCallback bound to this dialog.
            ComposeAdsKt.dialogButtons(null, ComposableLambdas.remember(453752911, new ComposeCallback(this, (byte) 4), impl), impl, 48);
            impl.end(false);
        }
        impl.end(false);
    }

    public byte mode;
    public Object contextHost;

    public LimitedDataAccessDialog(AppContext context, char unused) {
        super(context);
    }

    /**
     * Besides setting mode, this constructor keeps the context in contextHost.
     */
    public LimitedDataAccessDialog(AppContext context, byte mode) {
        this(context, (char) 0);
        this.mode = mode;
        contextHost = context;
    }

    public ValueProducer onConfirm;

    /**
     * Mode 1 is the default when no mode is given.
     */
    public LimitedDataAccessDialog(AppContext context) {
        this(context, (char) 0);
        mode = 1;
    }

    static {
        NO_FLAGS = 0;
    }

    public static final int NO_FLAGS;

}
