/*
 * A dialog that renders one of three layouts, chosen by the kind byte its constructor sets: a
 * repository-backed panel (0), a title with optional subtitle and a progress indicator (1), and
 * three checkboxes fed from a preferences view model (2). The untyped fields hold different
 * objects per kind, so each lifecycle method switches on kind before casting them. Kind 0
 * subscribes to repository updates when attached and disposes observers when detached, kind 2
 * copies current settings into its checkbox states in onStart, and kind 1 resets its counter in
 * show and dispatches a change event in onStart2.
 */
package unnamed;

import android.text.TextUtils;

public final class ComposeSettingsView extends ComposeDialog {
    /**
     * Set to 0 by the repository constructor, 1 by the host-only constructor and 2 by the
     * view-model constructor; every switch below branches on it.
     */
    public final byte kind;
    /**
     * Holds the repository for kind 0, the view model for kind 2, and the title text state for
     * kind 1.
     */
    public final Object model;
    /**
     * Subtitle text state for kind 1 and title-override state for kind 2; kind 0 never assigns it
     * here, so onDetachedFromWindow checks it for null.
     */
    public Object detail;
    /**
     * First checkbox state for kind 2; for kind 0 it receives the update observer created in
     * onAttachedToWindow.
     */
    public Object firstFlag;
    public Object secondFlag;
    /**
     * Kind 0 keeps an image reader wrapper here, kind 1 an integer counter state starting at 0,
     * and kind 2 the third checkbox state.
     */
    public final Object thirdFlag;

    public ComposeSettingsView(DialogHost host, FieldDataRepository repository) {
        super(host);
        this.kind = (byte) 0;
        this.model = repository;
        ViewFactory viewFactory = new ViewFactory(host, (byte) 0);
        this.thirdFlag = new ImageReaderWrapper(viewFactory);
    }

    public ComposeSettingsView(DialogHost host, PreferencesViewModel viewModel) {
        super(host);
        this.kind = (byte) 2;
        this.model = viewModel;
        this.detail = MutableStateFactory.of("");
        Boolean bool = Boolean.FALSE;
        this.firstFlag = MutableStateFactory.of(bool);
        this.secondFlag = MutableStateFactory.of(bool);
        this.thirdFlag = MutableStateFactory.of(bool);
    }

    public ComposeSettingsView(DialogHost host) {
        super(host);
        this.kind = (byte) 1;
        this.model = MutableStateFactory.of("");
        this.detail = MutableStateFactory.of("");
        this.firstFlag = MutableStateFactory.of("");
        this.secondFlag = MutableStateFactory.of("");
        this.thirdFlag = MutableStateFactory.of(0);
    }

    /**
     * Each branch wraps its output in a restart group, takes the skip path when the dirty flags
     * allow it, and on exit stores in the returned scope a block built from this view, i and a
     * branch-specific byte.
     */
    @Override
    public final void renderContent(int i, UiComposer composer) {
        byte kind = this.kind;
        ModifierNone modifier = ModifierNone.INSTANCE;
        int changedBit = 4;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        int selected = 1;
        switch (kind) {
            case 0: {
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startRestartGroup(1201306084);
                // Bit 4 marks this view as changed and bit 2 as unchanged; with i of 0 an
                // unchanged view gives dirty 2, so shouldExecute receives false as its second
                // argument, while a changed view gives 4 and true.
                int dirty = i | (!composerImpl.changed(this) ? 2 : changedBit);
                if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    // The title comes from a string resource; the getClass call fails fast if the
                    // lookup yields null.
                    String string = getContext().getString(2132017602);
                    string.getClass();
                    AlertButton.title(0, 2, composerImpl, null, string);
                    Modifier2 padded = PaddingModifier.paddingDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 16.0F, 0.0F, 0.0F, 13);
                    LayoutPolicy policy = RememberHelper.columnPolicy(Arrangements.TOP, Alignments.START, composerImpl, 6);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
                    UiNodeFactory.COMPANION.getClass();
                    ComposeUiNodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, and the setters below then apply the layout policy,
                    // locals, key hash and modifier to it.
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_POLICY, policy);
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_LOCALS, locals);
                    Integer hash = hashCode;
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_HASH, hash);
                    NodeUpdater.init(composerImpl, UiNodeSetters.ON_ATTACH);
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_MODIFIER, materialized);
                    boolean changed = composerImpl.changed(this);
                    Object slot = composerImpl.rememberedValue();
                    // The remembered handler is rebuilt when this view changed or the slot is
                    // still empty, so the row's callback refers to the current view instance.
                    if (changed || slot == empty) {
                        slot = new ActionHandler(this, (byte) 1);
                        composerImpl.updateRememberedValue(slot);
                    }
                    RowBuilder.render((ToggleCallback) slot, PaddingModifier.padding(modifier, 4.0F), null, composerImpl, 48, 4);
                    // Closes the node opened by startNode, so the buttons below are emitted after
                    // the column rather than inside it.
                    composerImpl.end(true);
                    AlertButton.buttons(null, ComposableLambdas.lambda(508743979, new LambdaDispatcher(this, (byte) 0), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                // endRestartGroup may return null, and then no block is stored.
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new DeviceInfoHeaderLambda(this, i, (byte) 3);
                }
                return;
            }
            case 1: {
                StateCell detailState = (StateCell) this.detail;
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startRestartGroup(412010540);
                int dirty = (!composerImpl.changed(this) ? 2 : changedBit) | i;
                if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    // Kind 1 reads its title directly from the text state held in model.
                    AlertButton.title(0, 2, composerImpl, null, (String) ((StateCell) this.model).getValue());
                    // Both branches open and close a replace group with their own key, so the
                    // group structure stays balanced whether or not the subtitle shows; a null or
                    // empty subtitle shows nothing.
                    if (!TextUtils.isEmpty((String) detailState.getValue())) {
                        composerImpl.startReplaceGroup(-810427969);
                        AlertButton.subtitle(0, 0, composerImpl, null, (String) detailState.getValue());
                        composerImpl.end(false);
                    } else {
                        composerImpl.startReplaceGroup(-810375114);
                        composerImpl.end(false);
                    }
                    Modifier2 padded = PaddingModifier.paddingSymmetric(SizeModifiers.fillMaxWidth(modifier, 1.0F), 26.0F, 16.0F);
                    BoxPolicy policy = BoxLayouts.boxPolicy(Alignments.CENTER, false);
                    int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
                    LocalsMap locals = composerImpl.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, padded);
                    UiNodeFactory.COMPANION.getClass();
                    ComposeUiNodeFactory factory = UiNodeSetters.CONSTRUCTOR;
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory);
                    } else {
                        composerImpl.useNode();
                    }
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_POLICY, policy);
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_LOCALS, locals);
                    Integer hash = hashCode;
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_HASH, hash);
                    NodeUpdater.init(composerImpl, UiNodeSetters.ON_ATTACH);
                    NodeUpdater.set(composerImpl, UiNodeSetters.SET_MODIFIER, materialized);
                    boolean changed = composerImpl.changed(this);
                    Object slot = composerImpl.rememberedValue();
                    if (changed || slot == empty) {
                        slot = new TextClickHandler(this, (byte) 0);
                        composerImpl.updateRememberedValue(slot);
                    }
                    // The progress indicator takes its primary and track colours from two
                    // composition locals, and its tap handler is remembered on the same rule as in
                    // kind 0.
                    CircularProgress.draw((TapCallback) slot, SizeModifiers.fillMaxWidth(modifier, 1.0F), ((AppColors) composerImpl.consume(ColorsLocal.LOCAL)).primary, ((AppColors2) composerImpl.consume(LocalAppColors.LOCAL)).track, 0, 0.0F, null, composerImpl,
                            48, 112);
                    composerImpl.end(true);
                    AlertButton.buttons(null, ComposableLambdas.lambda(-1730825869, new LambdaDispatcher(this, (byte) 13), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new DeviceInfoHeaderLambda(this, i, (byte) 11);
                }
                return;
            }
            default: {
                UiComposerImpl composerImpl = (UiComposerImpl) composer;
                composerImpl.startRestartGroup(-696960262);
                // This branch tests changedInstance instead of changed; the result sets bit 4 or
                // bit 2 in the same way.
                int dirty = (composerImpl.changedInstance(this) ? 4 : 2) | i;
                if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
                    String value = (String) ((StateCell) this.detail).getValue();
                    // An empty override falls back to a string resource for the title.
                    if (value.length() == 0) {
                        value = getContext().getString(2132018706);
                        value.getClass();
                    }
                    AlertButton.title(0, 2, composerImpl, null, value);
                    boolean firstValue = (Boolean) ((StateCell) this.firstFlag).getValue();
                    // Masking with 0xe keeps bits 1 to 3, which equal 4 only when this view
                    // changed; that result decides whether each checkbox handler is rebuilt.
                    int instanceBits = dirty & 0xe;
                    // All three checkboxes use this same test and differ only in the byte 0, 1 or
                    // 2 given to ToggleHandler.
                    int firstChanged = instanceBits != 4 ? 0 : 1;
                    Object firstSlot = composerImpl.rememberedValue();
                    if (firstChanged != 0 || firstSlot == empty) {
                        firstSlot = new ToggleHandler(this, (byte) 0);
                        composerImpl.updateRememberedValue(firstSlot);
                    }
                    ToggleCallback firstCallback = (ToggleCallback) firstSlot;
                    String firstLabel = getContext().getString(2132017516);
                    firstLabel.getClass();
                    AlertButton.checkbox(firstValue, firstCallback, firstLabel, null, false, composerImpl, 0, 24);
                    boolean secondValue = (Boolean) ((StateCell) this.secondFlag).getValue();
                    int secondChanged = instanceBits != 4 ? 0 : 1;
                    Object secondSlot = composerImpl.rememberedValue();
                    if (secondChanged != 0 || secondSlot == empty) {
                        secondSlot = new ToggleHandler(this, (byte) 1);
                        composerImpl.updateRememberedValue(secondSlot);
                    }
                    ToggleCallback secondCallback = (ToggleCallback) secondSlot;
                    String secondLabel = getContext().getString(2132017515);
                    secondLabel.getClass();
                    AlertButton.checkbox(secondValue, secondCallback, secondLabel, null, false, composerImpl, 0, 24);
                    boolean thirdValue = (Boolean) ((StateCell) this.thirdFlag).getValue();
                    // selected is 1, so this test matches the two above.
                    int thirdChanged = instanceBits != 4 ? 0 : selected;
                    Object thirdSlot = composerImpl.rememberedValue();
                    if (thirdChanged != 0 || thirdSlot == empty) {
                        thirdSlot = new ToggleHandler(this, (byte) 2);
                        composerImpl.updateRememberedValue(thirdSlot);
                    }
                    ToggleCallback thirdCallback = (ToggleCallback) thirdSlot;
                    String thirdLabel = getContext().getString(2132017523);
                    thirdLabel.getClass();
                    AlertButton.checkbox(thirdValue, thirdCallback, thirdLabel, null, false, composerImpl, 0, 24);
                    AlertButton.buttons(null, ComposableLambdas.lambda(112844737, new LambdaDispatcher(this, (byte) 27), composerImpl), composerImpl, 48);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                RestartScope scope = composerImpl.endRestartGroup();
                if (scope != null) {
                    scope.block = new DeviceInfoHeaderLambda(this, i, (byte) 27);
                }
                return;
            }
        }
    }

    @Override
    public final void onStart2() {
        // Only kind 1 does work here: it sends a ChangeHandler built with byte 0 and true through
        // the events reference, and the getClass call makes a null reference fail with a
        // NullPointerException.
        switch (this.kind) {
            case 1: {
                ChangeHandler changeHandler = new ChangeHandler((byte) 0, true);
                ViewFactoryRef viewFactoryRef = this.events;
                viewFactoryRef.getClass();
                viewFactoryRef.dispatch(changeHandler);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // For kind 0 the superclass attaches first, then the repository update stream is
        // subscribed on the main scheduler, wrapped with that scheduler in a MappedSource and fed
        // to an observer built around an ActionHandler; the observer is kept in firstFlag so
        // detaching can dispose it.
        switch (this.kind) {
            case 0: {
                super.onAttachedToWindow();
                ViewSession session = FieldDataRepository.updates((FieldDataRepository) this.model).subscribeOn(AppSchedulers.main());
                WorkScheduler scheduler = AppSchedulers.main();
                StreamSource source = new MappedSource(session, scheduler, (byte) 0);
                ActionHandler actionHandler = new ActionHandler(this, (byte) 0);
                LambdaHolder lambdaHolder = new LambdaHolder(actionHandler, (byte) 0);
                Wrapper4 wrapper = new Wrapper4((byte) 10);
                CallbackAdapter callbackAdapter = new CallbackAdapter(wrapper);
                MeasureEventBus observer = new MeasureEventBus(lambdaHolder, callbackAdapter);
                source.subscribe(observer);
                this.firstFlag = observer;
                return;
            }
            default:
                super.onAttachedToWindow();
                return;
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // The superclass detaches first, then both observer fields are disposed, each skipped when
        // null.
        switch (this.kind) {
            case 0: {
                super.onDetachedFromWindow();
                MeasureEventBus detailObserver = (MeasureEventBus) this.detail;
                if (detailObserver != null) {
                    DisposalHelper.dispose(detailObserver);
                }
                MeasureEventBus flagObserver = (MeasureEventBus) this.firstFlag;
                if (flagObserver != null) {
                    DisposalHelper.dispose(flagObserver);
                }
                return;
            }
            default:
                super.onDetachedFromWindow();
                return;
        }
    }

    @Override
    public final void onStart() {
        // For kind 2 the three checkbox states are refreshed from the view model's current values
        // each time the dialog starts; the getClass calls make a null setting fail with a
        // NullPointerException before it reaches a state.
        switch (this.kind) {
            case 2: {
                super.onStart();
                PreferencesViewModel viewModel = (PreferencesViewModel) this.model;
                Boolean value = (Boolean) viewModel.mapLabelsEnabled.current();
                value.getClass();
                ((StateCell) this.firstFlag).setValue(value);
                Boolean value2 = (Boolean) viewModel.mapFieldLabelsEnabled.current();
                value2.getClass();
                ((StateCell) this.secondFlag).setValue(value2);
                Boolean value3 = (Boolean) viewModel.mapDistanceLabelsEnabled.current();
                value3.getClass();
                ((StateCell) this.thirdFlag).setValue(value3);
                return;
            }
            default:
                super.onStart();
                return;
        }
    }

    @Override
    public final void show() {
        // Kind 1 resets the counter to 0 after the superclass has shown the dialog, each time it
        // is shown.
        switch (this.kind) {
            case 1:
                super.show();
                setCounter(0);
                return;
            default:
                super.show();
                return;
        }
    }

    /**
     * Requires thirdFlag to be a StateCell, as it is for kinds 1 and 2; in this class only show
     * calls it, and only for kind 1.
     */
    public final void setCounter(int i) {
        ((StateCell) this.thirdFlag).setValue(i);
    }
}
