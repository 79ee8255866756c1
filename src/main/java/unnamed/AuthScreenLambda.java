/*
 * Composable two-argument lambda whose kind byte picks one of three bodies: kind 0 animates
 * between 0 and 1 depending on whether a transition's state equals value and applies the result as
 * a layer on a box holding a content slot, kind 1 builds a login screen from constrained
 * references, and any other kind builds a reset-password screen the same way. The four Object
 * fields are cast per kind inside invoke, so each constructor must receive objects that match the
 * kind it will run. Every body follows the composer protocol: balanced startGroup/endGroup calls,
 * remembered values rebuilt when an input changes or the empty marker appears, and nodes created
 * on insert or reused otherwise.
 */
package unnamed;

public final class AuthScreenLambda extends LambdaBase implements TwoArgFunction {
    /**
     * Selects the branch in invoke: 0 for the animated slot, 1 for the login body, any other value
     * for the reset-password body; the first constructor always stores 0.
     */
    public final byte kind;
    /**
     * Holds a StateProducer for kind 0 and a MutableValue for the other kinds, which invoke sets
     * to Unit2.INSTANCE on every run that is not skipped.
     */
    public final Object state;
    /**
     * Holds a ContentFactory that kind 0 wraps into the animation spec content, or the
     * ScreenHolder that the screen kinds reset and draw layout references from.
     */
    public final Object content;
    /**
     * Kind 0 compares the transition state against this and hands it to the slot; kind 1 casts it
     * to LoginTask and any other kind to ResetPasswordViewModel.
     */
    public final Object value;
    /**
     * Holds a ContentSlot for kind 0, an AuthState for kind 1 and a ResetState otherwise.
     */
    public final Object callbacks;

    /**
     * Builds the animated-slot variant; because kind is fixed to 0, invoke casts the fields back
     * to exactly the types taken here.
     */
    public AuthScreenLambda(StateProducer state, ContentFactory content, Object value, ContentSlot callbacks) {
        // The 2 matches the two parameters of invoke.
        super(2);
        this.kind = (byte)0;
        this.state = state;
        this.content = content;
        this.value = value;
        this.callbacks = callbacks;
    }

    /**
     * Builds a screen variant whose value and extra are stored untyped; invoke later casts value
     * to LoginTask or ResetPasswordViewModel and extra to AuthState or ResetState according to
     * kind, so a mismatched object fails with ClassCastException during composition.
     */
    public AuthScreenLambda(MutableValue mutableState, ScreenHolder screenHolder, ActionFunction action, SceneHost sceneHost, Object extra, byte kind) {
        super(2);
        this.kind = kind;
        this.state = mutableState;
        this.content = screenHolder;
        this.value = sceneHost;
        this.callbacks = extra;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        byte kind = this.kind;
        // Top-down arrangement used by the form columns of both screen bodies.
        VerticalArrangement arrangement = ArrangementDefaults.top;
        Object callbacks = this.callbacks;
        // Empty base modifier that each full-width child builds on.
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object state = this.state;
        Object content = this.content;
        Object value = this.value;
        // Sentinel that rememberedValue returns when nothing has been stored in the slot yet.
        EmptyMarker marker = ComposerEmpty.marker;
        Unit2 unit = Unit2.INSTANCE;
        switch (kind) {
            case 0: {
                float zero = 0.0f;
                UiComposer composer = (UiComposer)o1;
                int changedFlags = ((Number)o2).intValue();
                Integer integer = 0;
                // Low two flag bits equal to 2 mean no argument changed, which makes the body only
                // a candidate for skipping; shouldExecute decides from that together with bit 0.
                boolean shouldRun = (changedFlags & 3) != 2;
                UiComposerImpl impl = (UiComposerImpl)composer;
                if (impl.shouldExecute(changedFlags & 1, shouldRun)) {
                    StateProducer producer = (StateProducer)state;
                    // The kind-1 wrapper turns the derived spec state into the ContentFactory that
                    // animate receives.
                    ContentWrapper wrapper = new ContentWrapper((ContentFactory)content, (byte)1);
                    Object current;
                    // Outside seeking, the current state is remembered per producer and re-read
                    // only when the producer changes or nothing is stored; while seeking it is
                    // read fresh on every run.
                    if (!producer.isSeeking()) {
                        impl.startGroup(1666573488);
                        boolean producerChanged = impl.changed(producer);
                        current = impl.rememberedValue();
                        if (producerChanged || current == marker) {
                            // read the current state without recording reads in the active context
                            TraceContext previous = TraceKt.current();
                            UnaryFunction observer;
                            if (previous != null) {
                                observer = previous.readObserver();
                            } else {
                                observer = null;
                            }
                            TraceContext entered = TraceKt.enter(previous);
                            try {
                                current = producer.currentState();
                            }
                            finally {
                                // Runs even if currentState throws, so the previous context and
                                // its read observer are always reinstated.
                                TraceKt.restore(previous, entered, observer);
                            }
                            impl.updateRememberedValue(current);
                        }
                        impl.endGroup(false);
                    } else {
                        // Empty group keeps the group structure parallel to the other branch.
                        impl.startGroup(1666827533);
                        impl.endGroup(false);
                        current = producer.currentState();
                    }
                    impl.startGroup(1378811975);
                    // Start value is 1 when the current state equals value, else 0; for example,
                    // if the current state equals value and the target state does not, initial is
                    // 1 and target is 0.
                    float initial = Equality.areEqual(current, value) ? 1.0f : 0.0f;
                    impl.endGroup(false);
                    Float initialBoxed = initial;
                    boolean targetChanged = impl.changed(producer);
                    Object targetHolder = impl.rememberedValue();
                    if (targetChanged || targetHolder == marker) {
                        // Derived states of kinds 0 and 1 supply the target state and the spec
                        // source; each is remembered per producer so it is rebuilt only when the
                        // producer changes.
                        targetHolder = DerivedStates.derivedOf(new ValueFactory(producer, (byte)0));
                        impl.updateRememberedValue(targetHolder);
                    }
                    Object targetState = ((ValueHolder2)targetHolder).getValue();
                    impl.startGroup(1378811975);
                    float target = Equality.areEqual(targetState, value) ? 1.0f : zero;
                    impl.endGroup(false);
                    Float targetBoxed = target;
                    boolean specChanged = impl.changed(producer);
                    Object specHolder = impl.rememberedValue();
                    if (specChanged || specHolder == marker) {
                        specHolder = DerivedStates.derivedOf(new ValueFactory(producer, (byte)1));
                        impl.updateRememberedValue(specHolder);
                    }
                    // animate receives the producer, both boxed endpoints and the spec content;
                    // the returned holder feeds the layer block below.
                    StateHolder animated = TransitionAnimations.animate(producer, initialBoxed, targetBoxed, (ContentFactory)wrapper.invoke(((ValueHolder2)specHolder).getValue(), impl, integer), AnimationSpecs.defaultSpec, impl, 0);
                    boolean animatedChanged = impl.changed(animated);
                    Object layerBlock = impl.rememberedValue();
                    if (animatedChanged || layerBlock == marker) {
                        // The layer block is rebuilt only when a different animated holder
                        // arrives.
                        layerBlock = new ModelHolder(animated, (byte)14);
                        impl.updateRememberedValue(layerBlock);
                    }
                    Modifier2 layered = ModifierNone.layered(modifier, (UnaryFunction)layerBlock);
                    ContentSlot slot = (ContentSlot)callbacks;
                    BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
                    int keyHash = Long.hashCode(impl.compoundKeyHash);
                    LocalValuesMap locals = impl.currentLocals();
                    Modifier2 materialized = ModifierMaterializer.materialize(impl, layered);
                    ComposeMaterialTheme.companion.getClass();
                    ComposeUiNodeFactory factory = ComposeUiNodeCompanion.factory;
                    // First composition inserts a new node from the factory; later runs reuse the
                    // existing node, and the setters below update it.
                    impl.startNode();
                    if (impl.inserting) {
                        impl.createNode(factory);
                    } else {
                        impl.useNode();
                    }
                    // Measure policy, locals, key hash, attach callback and modifier are pushed
                    // onto the node in this order before the slot composes its children.
                    NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, boxPolicy);
                    NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, locals);
                    NodeUpdater.setHash(impl, keyHash, ComposeUiNodeCompanion.setCompositeKeyHash);
                    NodeUpdater.apply(impl, ComposeUiNodeCompanion.onAttach);
                    NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, materialized);
                    // Children are composed inside the box node, with value passed to the slot as
                    // its first argument.
                    slot.invoke(value, impl, integer);
                    impl.endGroup(true);
                } else {
                    // Skipped run: the previous output stays as it was.
                    impl.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                UiComposer composer = (UiComposer)o1;
                int changedFlags = ((Number)o2).intValue();
                ScreenHolder screen = (ScreenHolder)content;
                LoginTask task = (LoginTask)value;
                AuthState authState = (AuthState)callbacks;
                // Skips only when no argument changed and the composer is currently skipping;
                // otherwise the whole screen is composed again.
                if ((changedFlags & 3) == 2) {
                    UiComposerImpl skipping = (UiComposerImpl)composer;
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                ((MutableValue)state).setValue(unit);
                screen.getClass();
                // The holder is reset and then asked for a references scope, from which five refs
                // are created in the fixed order back, image, title, form, forgot.
                screen.reset();
                UiComposerImpl impl = (UiComposerImpl)composer;
                impl.startGroup(-400302324);
                ScreenHolder refs = (ScreenHolder)screen.createRefs().scope;
                ValueKey backRef = refs.createRef();
                ValueKey imageRef = refs.createRef();
                ValueKey titleRef = refs.createRef();
                ValueKey formRef = refs.createRef();
                ValueKey forgotRef = refs.createRef();
                // Back action is remembered per LoginTask instance and rebuilt when a different
                // task arrives; the dispatcher names onBackClicked on that task.
                boolean backChanged = impl.changedInstance(task);
                Object backValue = impl.rememberedValue();
                if (backChanged || backValue == marker) {
                    backValue = new ActionDispatcher5(0, task, LoginTask.class, "onBackClicked", "onBackClicked()V", 0, (byte)2);
                    impl.updateRememberedValue(backValue);
                }
                ActionFunction backAction = (ActionFunction)backValue;
                // The constraint is a static value, so it is stored once and only the empty marker
                // is checked.
                Object backConstraints = impl.rememberedValue();
                if (backConstraints == marker) {
                    backConstraints = Callbacks.loginBackRef;
                    impl.updateRememberedValue(backConstraints);
                }
                UnaryFunction backConstraint = (UnaryFunction)backConstraints;
                AuthComponents.backButton(backAction, new ConstrainedModifier(backRef, backConstraint), false, impl, 0, 4);
                ImageHolder logo = IconResolver.loadImage(2131231000, impl, 6);
                boolean backRefChanged = impl.changed(backRef);
                Object imageConstraints = impl.rememberedValue();
                if (backRefChanged || imageConstraints == marker) {
                    // Each following element is constrained against the previous element's ref
                    // (image to back, title to image, form to title), and each constraint lambda
                    // is rebuilt when its ref changes.
                    imageConstraints = new RefConstraintLambda(backRef, (byte)0);
                    impl.updateRememberedValue(imageConstraints);
                }
                UnaryFunction imageConstraint = (UnaryFunction)imageConstraints;
                ButtonRowDrawer.draw(logo, new ConstrainedModifier(imageRef, imageConstraint), null, null, 0f, null, impl, 56, 120);
                String title = StringResources.getString(2132018005, impl);
                TextAppearance titleStyle = StyleDefaults.titleStyle;
                long textColor = Color2.textColor;
                boolean imageRefChanged = impl.changed(imageRef);
                Object titleConstraints = impl.rememberedValue();
                if (imageRefChanged || titleConstraints == marker) {
                    titleConstraints = new RefConstraintLambda(imageRef, (byte)1);
                    impl.updateRememberedValue(titleConstraints);
                }
                UnaryFunction titleConstraint = (UnaryFunction)titleConstraints;
                TextComposable.show(title, new ConstrainedModifier(titleRef, titleConstraint), textColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, titleStyle, impl, 0, 0,
                        130040);
                boolean titleRefChanged = impl.changed(titleRef);
                Object formConstraints = impl.rememberedValue();
                if (titleRefChanged || formConstraints == marker) {
                    formConstraints = new RefConstraintLambda(titleRef, (byte)2);
                    impl.updateRememberedValue(formConstraints);
                }
                UnaryFunction formConstraint = (UnaryFunction)formConstraints;
                // Form column takes 80% of the available width, capped at 450.
                Modifier2 formModifier = SizeModifiers.widthIn(SizeModifiers.fillWidth(new ConstrainedModifier(formRef, formConstraint), 0.8f), 0f, 450f, 1);
                ColumnPolicy columnPolicy = ColumnPolicies.create(arrangement, Alignments.start, impl, 0);
                int keyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValuesMap locals = impl.currentLocals();
                Modifier2 materialized = ModifierMaterializer.materialize(impl, formModifier);
                ComposeMaterialTheme.companion.getClass();
                ComposeUiNodeFactory factory = ComposeUiNodeCompanion.factory;
                impl.startNode();
                // Same insert-or-reuse step as the box node, here for the form column.
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                SemanticsMerger setPolicy = ComposeUiNodeCompanion.setMeasurePolicy;
                NodeUpdater.set(impl, setPolicy, columnPolicy);
                SemanticsMerger setLocals = ComposeUiNodeCompanion.setLocals;
                NodeUpdater.set(impl, setLocals, locals);
                Integer keyHashBoxed = keyHash;
                SemanticsMerger setKeyHash = ComposeUiNodeCompanion.setCompositeKeyHash;
                NodeUpdater.set(impl, setKeyHash, keyHashBoxed);
                CompositionKind onAttach = ComposeUiNodeCompanion.onAttach;
                NodeUpdater.apply(impl, onAttach);
                SemanticsMerger setModifier = ComposeUiNodeCompanion.setModifier;
                NodeUpdater.set(impl, setModifier, materialized);
                FormHolder primaryField = task.primaryField;
                String primaryLabel = StringResources.getString(2132017740, impl);
                boolean primaryEditable = authState.primaryEditable;
                boolean loading = authState.loading;
                // Primary field is enabled only when the state allows editing and nothing is
                // loading; for example, primaryEditable true with loading true disables it.
                boolean primaryEnabled = primaryEditable && !loading;
                ErrorState primaryError = authState.primaryError;
                String primaryMessage;
                // The message is resolved only for a non-null error, and each branch occupies its
                // own group so the slot layout stays stable; a null error leaves the field without
                // a message.
                if (primaryError == null) {
                    impl.startGroup(-1529730562);
                    impl.endGroup(false);
                    primaryMessage = null;
                } else {
                    impl.startGroup(-1989008797);
                    primaryMessage = ScopeProvider.resolveMessage(primaryError, impl);
                    impl.endGroup(false);
                }
                ButtonComposable.inputField(primaryField, primaryLabel, SizeModifiers.fillWidth(modifier, 1.0f), primaryEnabled, primaryMessage, true, 0, 6, 0, null, null, null, impl, 12779904, 3904);
                FormHolder secondaryField = task.secondaryField;
                String secondaryLabel = StringResources.getString(2132017809, impl);
                // Enabling of the secret field depends only on loading; it has no separate
                // editable flag.
                boolean notLoading = !loading;
                ErrorState secondaryError = authState.secondaryError;
                String secondaryMessage;
                if (secondaryError == null) {
                    impl.startGroup(-1529248450);
                    impl.endGroup(false);
                    secondaryMessage = null;
                } else {
                    impl.startGroup(-1988993245);
                    secondaryMessage = ScopeProvider.resolveMessage(secondaryError, impl);
                    impl.endGroup(false);
                }
                ButtonComposable.secretField(secondaryField, secondaryLabel, PaddingModifier.padding(SizeModifiers.fillWidth(modifier, 1.0f), 0f, 8f, 0f, 0f, 13), notLoading, secondaryMessage, 7, null, null, impl, 196992,
                        192);
                ColorToken center = Alignments.center;
                // Full-width centered box that hosts both the login button and, while loading, the
                // progress indicator.
                Modifier2 buttonBoxModifier = PaddingModifier.padding(SizeModifiers.fillWidth(modifier, 1.0f), 0f, 24f, 0f, 16f, 5);
                BoxLayoutPolicy boxPolicy = BoxLayouts.measurePolicy(center, false);
                int boxKeyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValuesMap boxLocals = impl.currentLocals();
                Modifier2 boxMaterialized = ModifierMaterializer.materialize(impl, buttonBoxModifier);
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, setPolicy, boxPolicy);
                NodeUpdater.set(impl, setLocals, boxLocals);
                ComposeSetter.setHashAndApply(boxKeyHash, impl, setKeyHash, impl, onAttach);
                NodeUpdater.set(impl, setModifier, boxMaterialized);
                String loginLabel = StringResources.getString(2132017784, impl);
                boolean loginChanged = impl.changedInstance(task);
                Object loginValue = impl.rememberedValue();
                if (loginChanged || loginValue == marker) {
                    // Login action is remembered per task, like the back action.
                    loginValue = new ActionDispatcher5(0, task, LoginTask.class, "onLoginClicked", "onLoginClicked()V", 0, (byte)3);
                    impl.updateRememberedValue(loginValue);
                }
                FunctionRef loginAction = (FunctionRef)loginValue;
                // While loading, the button is hidden through hiddenWhile and also disabled
                // through notLoading.
                Modifier2 buttonModifier = AuthComponents.hiddenWhile(SizeModifiers.fillWidth(modifier, 1.0f), loading);
                AuthComponents.submitButton(loginLabel, (ActionFunction)loginAction, buttonModifier, notLoading, 0L, 0L, 0f, 0f, impl, 12582912, 112);
                // The spinner is shown only while loading, and the empty group keeps both branches
                // balanced.
                if (loading) {
                    impl.startGroup(-2097128236);
                    long progressColor = Color2.progressColor;
                    CircularProgress.show(SizeModifiers.size(modifier, AuthComponents.progressSize), progressColor, 0f, 0L, 0, 0f, impl, 0, 60);
                    impl.endGroup(false);
                } else {
                    impl.startGroup(-2096943166);
                    impl.endGroup(false);
                }
                // Closes the button box node first, then the form column node.
                impl.endGroup(true);
                impl.endGroup(true);
                String forgotLabel = StringResources.getString(2132017992, impl);
                TextAppearance linkStyle = StyleDefaults.linkStyle;
                // The forgot-link constraint depends on both the form ref and the auth state, so a
                // change in either rebuilds it; the non-short-circuit | makes both changed calls
                // run every time.
                boolean forgotConstraintsChanged = impl.changed(formRef) | impl.changedInstance(authState);
                Object forgotConstraints = impl.rememberedValue();
                if (forgotConstraintsChanged || forgotConstraints == marker) {
                    forgotConstraints = new ValueLambda(formRef, authState, (byte)16);
                    impl.updateRememberedValue(forgotConstraints);
                }
                UnaryFunction forgotConstraint = (UnaryFunction)forgotConstraints;
                ConstrainedModifier forgotModifier = new ConstrainedModifier(forgotRef, forgotConstraint);
                boolean forgotChanged = impl.changedInstance(task);
                Object forgotValue = impl.rememberedValue();
                if (forgotChanged || forgotValue == marker) {
                    forgotValue = new ActionDispatcher5(0, task, LoginTask.class, "onForgotPasswordClicked", "onForgotPasswordClicked()V", 0,
                            (byte)4);
                    impl.updateRememberedValue(forgotValue);
                }
                ActionFunction forgotAction = (ActionFunction)forgotValue;
                // Throws NullPointerException here if the remembered action is null.
                forgotAction.getClass();
                // The constrained modifier is combined with a ValueLambda2 built from notLoading
                // and the action, then padded by 10 on every side.
                TextComposable.show(forgotLabel, PaddingModifier.paddingAll(ModifierMaterializer.combine(forgotModifier, new ValueLambda2(notLoading, forgotAction)), 10f), textColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0,
                        false, 0, 0, linkStyle, impl, 0, 0, 130040);
                // Closes the group opened before the refs were created.
                impl.endGroup(false);
                return unit;
            }
            default: {
                UiComposer composer = (UiComposer)o1;
                int changedFlags = ((Number)o2).intValue();
                ResetPasswordViewModel viewModel = (ResetPasswordViewModel)value;
                ScreenHolder screen = (ScreenHolder)content;
                // Same skip rule as the login body.
                if ((changedFlags & 3) == 2) {
                    UiComposerImpl skipping = (UiComposerImpl)composer;
                    if (skipping.isSkipping()) {
                        skipping.skipToGroupEnd();
                        return unit;
                    }
                }
                ((MutableValue)state).setValue(unit);
                screen.getClass();
                screen.reset();
                UiComposerImpl impl = (UiComposerImpl)composer;
                impl.startGroup(-1372366361);
                // This body creates four refs: back, image, title and form.
                ScreenHolder refs = (ScreenHolder)screen.createRefs().scope;
                ValueKey backRef = refs.createRef();
                ValueKey imageRef = refs.createRef();
                ValueKey titleRef = refs.createRef();
                ValueKey formRef = refs.createRef();
                // Reset back action is remembered per view model instance.
                boolean backChanged = impl.changedInstance(viewModel);
                Object backValue = impl.rememberedValue();
                if (backChanged || backValue == marker) {
                    backValue = new ActionDispatcher5(0, viewModel, ResetPasswordViewModel.class, "onBackClicked", "onBackClicked()V", 0, (byte)14);
                    impl.updateRememberedValue(backValue);
                }
                FunctionRef backAction = (FunctionRef)backValue;
                Object backConstraints = impl.rememberedValue();
                if (backConstraints == marker) {
                    backConstraints = Callbacks.resetBackRef;
                    impl.updateRememberedValue(backConstraints);
                }
                UnaryFunction backConstraint = (UnaryFunction)backConstraints;
                ConstrainedModifier backModifier = new ConstrainedModifier(backRef, backConstraint);
                AuthComponents.backButton((ActionFunction)backAction, backModifier, false, impl, 384, 0);
                ImageHolder logo = IconResolver.loadImage(2131231001, impl, 6);
                boolean backRefChanged = impl.changed(backRef);
                Object imageConstraints = impl.rememberedValue();
                if (backRefChanged || imageConstraints == marker) {
                    imageConstraints = new RefConstraintLambda(backRef, (byte)9);
                    impl.updateRememberedValue(imageConstraints);
                }
                UnaryFunction imageConstraint = (UnaryFunction)imageConstraints;
                ButtonRowDrawer.draw(logo, new ConstrainedModifier(imageRef, imageConstraint), null, null, 0f, null, impl, 56, 120);
                String title = StringResources.getString(2132018342, impl);
                TextAppearance headerStyle = StyleDefaults.headerStyle;
                long headerColor = Color2.headerColor;
                boolean imageRefChanged = impl.changed(imageRef);
                Object titleConstraints = impl.rememberedValue();
                if (imageRefChanged || titleConstraints == marker) {
                    titleConstraints = new RefConstraintLambda(imageRef, (byte)10);
                    impl.updateRememberedValue(titleConstraints);
                }
                UnaryFunction titleConstraint = (UnaryFunction)titleConstraints;
                TextComposable.show(title, new ConstrainedModifier(titleRef, titleConstraint), headerColor, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0, headerStyle, impl, 0, 0,
                        130040);
                boolean titleRefChanged = impl.changed(titleRef);
                Object formConstraints = impl.rememberedValue();
                if (titleRefChanged || formConstraints == marker) {
                    formConstraints = new RefConstraintLambda(titleRef, (byte)11);
                    impl.updateRememberedValue(formConstraints);
                }
                UnaryFunction formConstraint = (UnaryFunction)formConstraints;
                // Same 80% width capped at 450 as the login form, with padding of 8 added to the
                // constrained modifier.
                Modifier2 formModifier = PaddingModifier.padding(SizeModifiers.widthIn(SizeModifiers.fillWidth(new ConstrainedModifier(formRef, formConstraint), 0.8f), 0f, 450f, 1), 8f, 8f, 8f, 0f, 8);
                ColumnPolicy columnPolicy = ColumnPolicies.create(arrangement, Alignments.start, impl, 0);
                int keyHash = Long.hashCode(impl.compoundKeyHash);
                LocalValuesMap locals = impl.currentLocals();
                Modifier2 materialized = ModifierMaterializer.materialize(impl, formModifier);
                ComposeMaterialTheme.companion.getClass();
                ComposeUiNodeFactory factory = ComposeUiNodeCompanion.factory;
                impl.startNode();
                if (impl.inserting) {
                    impl.createNode(factory);
                } else {
                    impl.useNode();
                }
                NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
                NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, locals);
                Integer keyHashBoxed = keyHash;
                NodeUpdater.set(impl, ComposeUiNodeCompanion.setCompositeKeyHash, keyHashBoxed);
                NodeUpdater.apply(impl, ComposeUiNodeCompanion.onAttach);
                NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, materialized);
                FormHolder primaryField = viewModel.primaryField;
                String primaryLabel = StringResources.getString(2132017740, impl);
                ResetState resetState = (ResetState)callbacks;
                // Enabled only while editable and not loading; for example, editable true with
                // loading false enables the field.
                boolean enabled = resetState.editable && !resetState.loading;
                ErrorState error = resetState.error;
                String message;
                if (error == null) {
                    impl.startGroup(-1026169706);
                    impl.endGroup(false);
                    message = null;
                } else {
                    impl.startGroup(-448744245);
                    message = ScopeProvider.resolveMessage(error, impl);
                    impl.endGroup(false);
                }
                // Submit action is remembered per view model and passed to inputField as its
                // action argument.
                boolean submitChanged = impl.changedInstance(viewModel);
                Object submitValue = impl.rememberedValue();
                if (submitChanged || submitValue == marker) {
                    submitValue = new ResetLambda(viewModel, (byte)1);
                    impl.updateRememberedValue(submitValue);
                }
                ResetLambda submitAction = (ResetLambda)submitValue;
                ButtonComposable.inputField(primaryField, primaryLabel, SizeModifiers.fillWidth(modifier, 1.0f), enabled, message, true, 6, 7, 0, null, submitAction, null, impl, 14352768, 2816);
                // Closes the column node, then this body's group.
                impl.endGroup(true);
                impl.endGroup(false);
                return unit;
            }
        }
    }
}
