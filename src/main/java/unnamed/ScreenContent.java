/*
 * Packs one of four screen-drawing bodies into a two-argument function that receives a composer
 * and an integer of change flags; the kind byte selects the body. The general constructor stores
 * any kind with six untyped slots. The two typed constructors fix kind 2 for a selection bar built
 * from an item, and kind 3 for an image toolbar. Kinds 0 and 1 pass their slots to SplitGridCard
 * and MeasuresScreen. Kinds 2 and 3 lay out nested column and row nodes directly on ComposerImpl.
 * Each branch reads the same slots with its own meaning and casts them accordingly.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.text.DateFormat;

import lt.aldeto.libraries.map.R;

public final class ScreenContent implements Function2 {

    /**
     * Selects the branch in invoke. Values 0, 1 and 2 have their own cases. Every other value,
     * including the 3 set by the toolbar constructor, runs the default branch.
     */
    public final byte kind;
    public final Object model;
    public final Object onBack;
    public final Object onEdit;
    public final Object onShare;
    public final Object onAssign;
    public final Object onDelete;

    /**
     * General form, used for kinds 0 and 1. Each slot must hold the type its branch casts it to; a
     * mismatched kind and payload fails with a ClassCastException only when invoke runs.
     */
    public ScreenContent(Object model, Object onDelete, Object onEdit, Object onShare, Object onAssign, Object onBack, int flags, byte kind) {
        this.kind = kind; this.model = model; this.onDelete = onDelete; this.onEdit = onEdit; this.onShare = onShare; this.onAssign = onAssign; this.onBack = onBack;
    }

    /**
     * Selection-bar form. The onDelete slot holds a one-argument function that later receives the
     * three per-number callbacks. onBack backs the leading button, and onEdit, onShare and
     * onAssign back the Share, Assign group and Delete labels.
     */
    public ScreenContent(item model, ValueProducer onBack, ValueProducer onEdit, ValueProducer onShare, ValueProducer onAssign, Function1 onDelete) {
        this.kind = 2; this.model = model; this.onBack = onBack; this.onEdit = onEdit; this.onShare = onShare; this.onAssign = onAssign; this.onDelete = onDelete;
    }

    /**
     * Toolbar form. onDelete holds the function passed to the progress control, and onEdit the
     * function passed to the title field. onBack, onShare and onAssign back the Back, Delete and
     * Choose image buttons.
     */
    public ScreenContent(ImageToolbarState model, Function1 onDelete, ValueProducer onBack, Function1 onEdit, ValueProducer onShare, ValueProducer onAssign) {
        this.kind = 3; this.model = model; this.onDelete = onDelete; this.onBack = onBack; this.onEdit = onEdit; this.onShare = onShare; this.onAssign = onAssign;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                PresenterStateCopier summary = (PresenterStateCopier) this.model;
                Function1 onClose = (Function1) this.onDelete;
                Function1 onSetLike = (Function1) this.onEdit;
                Function1 onSetFavorite = (Function1) this.onShare;
                Function1 onShare = (Function1) this.onAssign;
                ValueProducer onViewMap = (ValueProducer) this.onBack;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                FieldGridDialogsKt.SplitGridCard(summary, onClose, onSetLike, onSetFavorite, onShare, onViewMap, composer, RecomposeFlags.updateChanged(1));
                return Unit2.INSTANCE;
            }
            case 1: {
                // Kind 1 reads model, onDelete, onEdit, onShare, onAssign and onBack as state,
                // actions, formatter, map position, date format and modifier, in the order
                // MeasuresScreen takes them.
                MeasuresUiState event = (MeasuresUiState) this.model;
                MeasuresActions measuresActions = (MeasuresActions) this.onDelete;
                ItemFormatter itemFormatter = (ItemFormatter) this.onEdit;
                LatLng measuresActivity = (LatLng) this.onShare;
                DateFormat dateFormat = (DateFormat) this.onAssign;
                Modifier2 modifier = (Modifier2) this.onBack;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                MeasuresComposablesKt.MeasuresScreen(event, measuresActions, itemFormatter, measuresActivity, dateFormat, modifier, composer, RecomposeFlags.updateChanged(1));
                return Unit2.INSTANCE;
            }
            case 2: {
                item item = (item) this.model;
                ValueProducer onClick1 = (ValueProducer) this.onBack;
                ValueProducer onClick2 = (ValueProducer) this.onEdit;
                ValueProducer onClick3 = (ValueProducer) this.onShare;
                ValueProducer onClick4 = (ValueProducer) this.onAssign;
                Function1 onClick5 = (Function1) this.onDelete;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Only the pattern 2 in the low two bits counts as no change. For example, 6 masks
                // to 2 and gives false, while 7 masks to 3 and gives true. The low bit is passed
                // to shouldExecute together with this result.
                boolean hasChanges = (intValue & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                
                // When shouldExecute returns false, the body is skipped and skipToGroupEnd moves
                // past this group.
                if (composerImpl.shouldExecute(intValue & 1, hasChanges)) {
                    // The outer column has padding 8 on every side. Its measure policy, current
                    // scope, key hash and materialized modifier are all computed before its node
                    // starts.
                    Modifier2 modifier = GeometryUtils.paddingAll(Modifier.Companion, 8.0f);
                    VerticalArrangement verticalArrangement = Arrangement.vertical;
                    IconColors content = ContentColorProvider.columnPolicy(verticalArrangement, ColorTokens.columnAlignment, composerImpl, 0);
                    int currentCompositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    ComposerScope composerA = composerImpl.currentScope();
                    Modifier2 materializedModifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifier);
                    ComposeHelpers2.companion.getClass();
                    ApplierFunction materializerOf = ComposeUi.nodeFactory;
                    
                    // Each node is started, then either created from nodeFactory while the
                    // composer is inserting or reused otherwise. Every startNode in this branch is
                    // matched by a later endGroup(true).
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(materializerOf);
                    } else {
                        composerImpl.useNode();
                    }
                    // These setters are kept in locals because the row nodes below reuse them.
                    SemanticsMerger elect = ComposeUi.setMeasurePolicy;
                    ComposerUpdater.set(composerImpl, elect, content);
                    SemanticsMerger update = ComposeUi.setLocals;
                    ComposerUpdater.set(composerImpl, update, composerA);
                    SemanticsMerger setContentColor = ComposeUi.setKeyHash;
                    Integer num = currentCompositeKeyHash;
                    ComposerUpdater.set(composerImpl, setContentColor, num);
                    CompositionKind modifierLocalConsumer = ComposeUi.applyKeyHash;
                    ComposerUpdater.apply(composerImpl, modifierLocalConsumer);
                    SemanticsMerger setModifier = ComposeUi.setModifier;
                    ComposerUpdater.set(composerImpl, setModifier, materializedModifier);
                    // The top row's measure policy is built from the horizontal arrangement before
                    // the row's node starts.
                    RowMeasurePolicy rowMeasurementHelper = RememberHelper.rememberValue(Arrangement.horizontal, ColorTokens.rowAlignment, composerImpl, 48);
                    // The key hash, scope and modifier are read again for the row instead of
                    // reusing the column's values.
                    currentCompositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    composerA = composerImpl.currentScope();
                    materializedModifier = BitMatrixUtils.composeOnceWithKey(composerImpl, Modifier.Companion);
                    
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(materializerOf);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.set(composerImpl, elect, rowMeasurementHelper);
                    ComposerUpdater.set(composerImpl, update, composerA);
                    // updateKeyHash takes the place of the separate set and apply key-hash steps
                    // used for the column.
                    ComposeSetter.updateKeyHash(currentCompositeKeyHash, composerImpl, setContentColor, composerImpl, modifierLocalConsumer);
                    ComposerUpdater.set(composerImpl, setModifier, materializedModifier);
                    // The leading button uses the onBack producer and the leading icon.
                    ButtonComposable.draw(onClick1, null, false, null, null, null, SelectionBarIcons.leadingIcon, composerImpl, 1572864, 62);
                    // The label is the count, a space, then the localized selected string; for
                    // example, a count of 3 renders as 3 followed by that string.
                    String label = item.selectedCount + " " + StringResourcesKt.getString(R.string.selected, composerImpl);
                    ColumnLayout rowLayout = ColumnLayout.INSTANCE;
                    // The label gets weight 1 with fill in the row, so the three action labels
                    // follow it.
                    Modifier2 rowModifier = rowLayout.weight(Modifier.Companion, 1.0f, true);
                    TextLayout textStyle = ((TypographyTheme)composerImpl.consume(LocalTypography.KEY)).titleStyle;
                    Text.draw(label, rowModifier, ((AppColors)composerImpl.consume(LocalColors.KEY)).textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131064);
                    // All three action labels receive hasSelection, so their state follows whether
                    // anything is selected.
                    ComposeScreens2.LabelText(2131231275, 54, composerImpl, onClick2, "Share", item.hasSelection);
                    ComposeScreens2.LabelText(2131231230, 54, composerImpl, onClick3, "Assign group", item.hasSelection);
                    ComposeScreens2.LabelText(2131231210, 54, composerImpl, onClick4, "Delete", item.hasSelection);
                    // Closes the top row node started above.
                    composerImpl.endGroup(true);
                    // Each outcome opens a replace group with its own key, and the empty branch
                    // still opens and closes its group, so the two layouts never share slot
                    // positions.
                    if (item.hasSelection) {
                        composerImpl.startReplaceGroup(-1685272215);
                        // The detail row spans the full width, has padding of 8 and 4, and spaces
                        // its children by 8.
                        Modifier2 iconModifier = GeometryUtils.paddingSymmetric(SizeModifiers.fillWidth(Modifier.Companion, 1.0f), 8.0f, 4.0f);
                        IconParams rowParams = new IconParams(8.0f, true, new ImageVectorKey((byte) 21));
                        RowMeasurePolicy rowPolicy = RememberHelper.rememberValue(rowParams, ColorTokens.spacedRowAlignment, composerImpl, 6);
                        currentCompositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                        composerA = composerImpl.currentScope();
                        materializedModifier = BitMatrixUtils.composeOnceWithKey(composerImpl, iconModifier);
                        
                        composerImpl.startNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(materializerOf);
                        } else {
                            composerImpl.useNode();
                        }
                        ComposerUpdater.set(composerImpl, elect, rowPolicy);
                        ComposerUpdater.set(composerImpl, update, composerA);
                        ComposeSetter.updateKeyHash(currentCompositeKeyHash, composerImpl, setContentColor, composerImpl, modifierLocalConsumer);
                        ComposerUpdater.set(composerImpl, setModifier, materializedModifier);
                        String firstNumber = item.firstNumber;
                        Modifier2 dataTextModifier = rowLayout.weight(Modifier.Companion, 1.0f, true);
                        // The three remembered callbacks occupy consecutive slots, so their order
                        // must stay fixed. Each one wraps onClick5 with its own code: 5, 6 or 7.
                        boolean flag = composerImpl.changed(onClick5);
                        Object nextSlot = composerImpl.rememberedValue();
                        EmptyMarker2 instance = ComposeDefaults.EMPTY;
                        // Recreate the callback when it changed or nothing is remembered yet
                        if (flag || nextSlot == instance) {
                            nextSlot = new SelectionCallback(onClick5, (byte) 5);
                            composerImpl.updateRememberedValue(nextSlot);
                        }
                        // TitleText receives the first number, a weighted modifier, and the
                        // remembered callback cast back to ValueProducer.
                        ComposeScreens2.TitleText(2131231201, firstNumber, dataTextModifier, (ValueProducer) nextSlot, composerImpl, 6);
                        String secondNumber = item.secondNumber;
                        Modifier2 secondTextModifier = rowLayout.weight(Modifier.Companion, 1.0f, true);
                        flag = composerImpl.changed(onClick5);
                        nextSlot = composerImpl.rememberedValue();
                        if (flag || nextSlot == instance) {
                            nextSlot = new SelectionCallback(onClick5, (byte) 6);
                            composerImpl.updateRememberedValue(nextSlot);
                        }
                        ComposeScreens2.TitleText(2131231260, secondNumber, secondTextModifier, (ValueProducer) nextSlot, composerImpl, 6);
                        String thirdNumber = item.thirdNumber;
                        Modifier2 thirdTextModifier = rowLayout.weight(Modifier.Companion, 1.0f, true);
                        flag = composerImpl.changed(onClick5);
                        nextSlot = composerImpl.rememberedValue();
                        if (flag || nextSlot == instance) {
                            nextSlot = new SelectionCallback(onClick5, (byte) 7);
                            composerImpl.updateRememberedValue(nextSlot);
                        }
                        ComposeScreens2.TitleText(2131231261, thirdNumber, thirdTextModifier, (ValueProducer) nextSlot, composerImpl, 6);
                        // Closes the detail row node, then the replace group opened for the
                        // selection case.
                        composerImpl.endGroup(true);
                        composerImpl.endGroup(false);
                    } else {
                        composerImpl.startReplaceGroup(-1684156494);
                        composerImpl.endGroup(false);
                    }
                    // Closes the outer column node.
                    composerImpl.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit2.INSTANCE;
            }
            default: {
                ImageToolbarState state = (ImageToolbarState) this.model;
                Function1 progressValue = (Function1) this.onDelete;
                ValueProducer onClick1 = (ValueProducer) this.onBack;
                Function1 count = (Function1) this.onEdit;
                ValueProducer onClick2 = (ValueProducer) this.onShare;
                ValueProducer onClick3 = (ValueProducer) this.onAssign;
                Composer composer = (Composer) p1;
                int intValue = (Integer) p2;
                // Same change-bit test as kind 2, with the low bit kept in its own local.
                boolean hasChanges = (intValue & 3) != 2;
                int changedBit = intValue & 1;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                
                if (composerImpl.shouldExecute(changedBit, hasChanges)) {
                    // Same column-then-row setup as kind 2. Here the row holds the back button,
                    // the title field and one trailing button.
                    Modifier2 modifier = GeometryUtils.paddingAll(Modifier.Companion, 8.0f);
                    VerticalArrangement verticalArrangement = Arrangement.vertical;
                    IconColors content = ContentColorProvider.columnPolicy(verticalArrangement, ColorTokens.columnAlignment, composerImpl, 0);
                    int currentCompositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    ComposerScope composerA = composerImpl.currentScope();
                    Modifier2 materializedModifier = BitMatrixUtils.composeOnceWithKey(composerImpl, modifier);
                    ComposeHelpers2.companion.getClass();
                    ApplierFunction materializerOf = ComposeUi.nodeFactory;
                    
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(materializerOf);
                    } else {
                        composerImpl.useNode();
                    }
                    SemanticsMerger elect = ComposeUi.setMeasurePolicy;
                    ComposerUpdater.set(composerImpl, elect, content);
                    SemanticsMerger update = ComposeUi.setLocals;
                    ComposerUpdater.set(composerImpl, update, composerA);
                    SemanticsMerger setContentColor = ComposeUi.setKeyHash;
                    Integer num = currentCompositeKeyHash;
                    ComposerUpdater.set(composerImpl, setContentColor, num);
                    CompositionKind modifierLocalConsumer = ComposeUi.applyKeyHash;
                    ComposerUpdater.apply(composerImpl, modifierLocalConsumer);
                    SemanticsMerger setModifier = ComposeUi.setModifier;
                    ComposerUpdater.set(composerImpl, setModifier, materializedModifier);
                    RowMeasurePolicy rowMeasurementHelper = RememberHelper.rememberValue(Arrangement.horizontal, ColorTokens.rowAlignment, composerImpl, 48);
                    currentCompositeKeyHash = Long.hashCode(composerImpl.compositeKeyHash);
                    composerA = composerImpl.currentScope();
                    materializedModifier = BitMatrixUtils.composeOnceWithKey(composerImpl, Modifier.Companion);
                    
                    composerImpl.startNode();
                    if (composerImpl.inserting) {
                        composerImpl.createNode(materializerOf);
                    } else {
                        composerImpl.useNode();
                    }
                    ComposerUpdater.set(composerImpl, elect, rowMeasurementHelper);
                    ComposerUpdater.set(composerImpl, update, composerA);
                    ComposeSetter.updateKeyHash(currentCompositeKeyHash, composerImpl, setContentColor, composerImpl, modifierLocalConsumer);
                    ComposerUpdater.set(composerImpl, setModifier, materializedModifier);
                    Codec colors = LocalColors.KEY;
                    // The Back button is tinted with iconTint from the AppColors read through
                    // LocalColors.
                    ToolbarButton.draw(2131231202, "Back", onClick1, null, 0L, ((AppColors)composerImpl.consume(colors)).iconTint, composerImpl, 54, 24);
                    String title = state.title;
                    // The title field modifier has weight 1 with fill, plus symmetric padding of 8
                    // and 0.
                    Modifier2 webViewModifier = GeometryUtils.paddingSymmetricDefault(new ColumnWeight(1.0f, true), 8.0f, 0.0f, 2);
                    AuthState authModel = state.authState;
                    // isNested is true exactly when an auth state exists. Only then is the auth
                    // content lambda created, inside its own replace group; otherwise null is
                    // passed to the field.
                    boolean isNested = authModel != null;
                    ComposerImpl composerImpl2 = composerImpl;
                    ComposableLambda2 authComposable = null;
                    if (authModel == null) {
                        composerImpl2.startReplaceGroup(-569497170);
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startReplaceGroup(-569497169);
                        authComposable = ComposableLambdas.create(1777063192, new AuthStateContent(authModel, (byte) 1), composerImpl2);
                        composerImpl2.endGroup(false);
                    }
                    InputField.draw(title, count, webViewModifier, false, null, TitleFieldContent.label, authComposable, isNested, null, null, null, true, 0, 0, null, null, composerImpl2, 1572864, 12582912, 8245176);
                    // With an image, the trailing button is labelled Delete and drawn in the
                    // danger color. Without one, it is labelled Choose image. Each outcome has its
                    // own replace group.
                    if (state.hasImage) {
                        composerImpl2.startReplaceGroup(-569379772);
                        ToolbarButton.draw(2131231210, "Delete", onClick2, null, ((AppColors)composerImpl2.consume(colors)).dangerColor, ((AppColors)composerImpl2.consume(colors)).iconTint, composerImpl2, 54, 8);
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startReplaceGroup(-568973827);
                        ToolbarButton.draw(2131231222, "Choose image", onClick3, null, 0L, ((AppColors)composerImpl2.consume(colors)).iconTint, composerImpl2, 54, 24);
                        composerImpl2.endGroup(false);
                    }
                    // Closes the row node, so the progress control that follows sits inside the
                    // column, below the row.
                    composerImpl2.endGroup(true);
                    // The progress control appears only while showProgress is set. Its range is
                    // fixed at 0 to 1, with horizontal padding of 8.
                    if (state.showProgress) {
                        composerImpl2.startReplaceGroup(-1346147839);
                        float progressValueFloat = state.progress;
                        FloatRange range = new FloatRange(0.0f, 1.0f);
                        Modifier2 progressModifier = GeometryUtils.paddingSymmetricDefault(Modifier.Companion, 8.0f, 0.0f, 2);
                        GeometryConverter.draw(progressValueFloat, progressValue, progressModifier, false, range, 0, null, null, null, composerImpl2, 384, 488);
                        composerImpl2.endGroup(false);
                    } else {
                        composerImpl2.startReplaceGroup(-1345887811);
                        composerImpl2.endGroup(false);
                    }
                    // Closes the outer column node.
                    composerImpl2.endGroup(true);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit2.INSTANCE;
            }
        }
    }
}
