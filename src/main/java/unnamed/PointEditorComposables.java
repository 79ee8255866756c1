/*
 * Builds a screen for editing a list of vertices as Compose UI, driving the composer directly.
 * PointEditorScreen wraps ten methods of a FieldEditLocalMapState as remembered handlers and
 * passes them, with the state's UI state and current vertex list, to PointEditorContent.
 * PointEditorContent stacks the item list, top and bottom edge panels and an optional discard
 * dialog. Every composable here follows one pattern: open a restart group, fold each argument's
 * change state into dirty bit words, skip the body when every slot reads unchanged, emit nodes,
 * then register a restart block. Groups and remembered slots must be visited in the same order on
 * every pass. The remaining static helpers clamp constraint bounds, resolve scheme tokens and
 * encode nullable Booleans as bytes.
 */
package unnamed;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

/**
 * Holds only static members and no fields, so any state the composables keep lives in the
 * composer's slot table through rememberedValue and updateRememberedValue.
 */
public abstract class PointEditorComposables {
    /**
     * Draws one cell of a row: a centered box 50 high, weighted 1 so sibling buttons share the
     * width equally, clickable with onClick and enabled, showing the icon tinted onSurface at
     * alpha 0.6 when dimmed and 1.0 otherwise. The row scope is tracked as an extra first
     * argument, so in the caller's changed word it takes slot 0 (mask 6) and iconRes takes slot 1
     * (0x30). A defaults value with 0x10 set means dimmed was not supplied.
     */
    public static final void ToolbarButton(Integer iconRes, boolean enabled, String contentDescription, Function0 onClick,
            boolean dimmed, Composer composer, int changed, int defaults) {
        // The cast to ComposerImpl is needed because the body uses its fields (inserting,
        // compoundKeyHash) and methods directly; any other Composer type fails here.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The integer key names this group in the slot table; endRestartGroup at the end closes it
        // on both the run path and the skip path.
        composerImpl.startRestartGroup(-1259679974);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        int dirty;
        // Each argument owns three bits of changed, starting at bit 1; when the caller left a slot
        // at zero the composer is asked and writes 4 for changed or 2 for unchanged, while bit 0
        // of changed is carried over unchanged.
        if ((changed & 6) == 0) {
            dirty = (composerImpl.changed(rowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImpl.changed(iconRes) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImpl.changed(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(contentDescription) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            int dimmedBits;
            // A defaulted dimmed is recorded as unchanged (65536) without a comparison because its
            // value is recomputed from enabled in the defaults step.
            if ((defaults & 0x10) == 0 && composerImpl.changed(dimmed)) {
                dimmedBits = 131072;
            } else {
                dimmedBits = 65536;
            }
            dirty |= dimmedBits;
        }
        // All six slots unchanged sum to 2+16+128+1024+8192+65536 = 74898; the mask also covers
        // bit 0, so a set force bit or any changed slot makes the values differ and the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            composerImpl.startDefaults();
            // On a restart with valid defaults the default step is skipped and the incoming dimmed
            // value is kept, but a defaulted slot (0x70000) is still cleared in dirty so it
            // carries no comparison result.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 0x10) != 0) {
                    dirty &= ~0x70000;
                }
            } else if ((defaults & 0x10) != 0) {
                // By default a disabled button is drawn dimmed
                dimmed = !enabled;
                dirty &= ~0x70000;
            }
            composerImpl.endDefaults();
            // enabled goes to clickable as well as to the default for dimmed, so the same flag
            // controls both the tap handling and the look.
            Modifier2 buttonModifier = ClickableModifiers.clickable(14, onClick,
                    Sizing.height(rowScope.weight(ModifierCompanion.INSTANCE, 1.0F, true), 50.0F), null, enabled);
            MeasurePolicy boxPolicy = BoxLayouts.rememberMeasurePolicy(Alignments.CENTER, false);
            // The key hash, current composition locals, measure policy and materialized modifier
            // are written to the box node in this fixed order; the box is closed by end(true)
            // after its content.
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, buttonModifier);
            NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            // inserting is true on the first composition at this position, so a new node is
            // created; on later passes the existing node is reused and updated by the setters
            // below.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MEASURE_POLICY, boxPolicy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_LOCALS, localMap);
            Integer keyHash = hashCode;
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_KEY_HASH, keyHash);
            Updater.init(composerImpl, ComposeUiNodeCompanion.INIT);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MODIFIER, materialized);
            // Each branch opens a replace group with its own key, so switching between an icon and
            // no icon replaces that group's content; the null branch leaves the box empty, which
            // the placeholder in PointNavigationBar relies on.
            if (iconRes != null) {
                composerImpl.startReplaceGroup(857099983);
                // dirty >> 3 & 0xe moves iconRes's slot (bits 4-6) into painterResource's slot 0,
                // and dirty >> 6 & 0x70 moves contentDescription (bits 10-12) into the Icon's slot
                // 1, so unchanged arguments stay marked unchanged further down.
                Icons.Icon(PainterResources.painterResource(iconRes, composerImpl, dirty >> 3 & 0xe), contentDescription, null,
                        ColorUtils.withAlpha(((AppColors2) composerImpl.consume(LocalAppColors.LOCAL)).onSurface,
                                dimmed ? 0.6F : 1.0F),
                        composerImpl, 8 | dirty >> 6 & 0x70, 4);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(857437294);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            // Skipping leaves the previously emitted box and icon as they are.
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope gets a block holding the original arguments plus the caller's changed
        // and defaults, not dirty, so a restart repeats this exact call.
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ToolbarButtonRestart(iconRes, enabled, contentDescription, onClick, dimmed, changed,
                    defaults, (byte) 1);
        }
    }

    /**
     * Lays out a full-width row on the surface color, padded for the navigation bar insets,
     * holding for each handled navState five ToolbarButtons: Previous, a slot chosen by navState,
     * Undo, Redo and Next. Unlike ToolbarButton it ignores incoming slot bits and asks the
     * composer about every argument, comparing navState by its ordinal.
     */
    public static final void PointNavigationBar(boolean canUndo, boolean canRedo, boolean canNavigate, NavState navState,
            boolean canAdd, boolean canRemove, Function0 onUndo, Function0 onRedo, Function0 onPrevious, Function0 onNext,
            Function0 onAddPoint, Function0 onRemovePoint, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1444832042);
        // Ten slots fill dirty in order, canUndo at bits 1-3 through onNext at bits 28-30; the two
        // remaining handlers go into dirty1.
        int dirty = changed | (composerImpl.changed(canUndo) ? 4 : 2) | (composerImpl.changed(canRedo) ? 32 : 16)
                | (composerImpl.changed(canNavigate) ? 256 : 128)
                | (composerImpl.changed(navState.ordinal()) ? 2048 : 1024) | (composerImpl.changed(canAdd) ? 16384 : 8192)
                | (composerImpl.changed(canRemove) ? 131072 : 65536)
                | (composerImpl.changedInstance(onUndo) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onRedo) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onPrevious) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onNext) ? 536870912 : 268435456);
        // onAddPoint takes dirty1's slot 0 (bits 1-3) and onRemovePoint slot 1 (bits 4-6).
        int dirty1 = (composerImpl.changedInstance(onAddPoint) ? 4 : 2) | (composerImpl.changedInstance(onRemovePoint) ? 32 : 16);
        // 0x12492492 (306783378) is "unchanged" in all ten dirty slots and 0x12 (18) in both
        // dirty1 slots; the body is skipped only when both match and the force bit is clear.
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378 || (dirty1 & 0x13) != 18)) {
            Modifier2 barModifier = InsetsPadding.padding(
                    BackgroundModifier.background(Sizing.fillMaxWidth(ModifierCompanion.INSTANCE, 1.0F),
                            ((AppColors2) composerImpl.consume(LocalAppColors.LOCAL)).surface, Shapes.RECTANGLE),
                    InsetsPadding.NAVIGATION_BARS);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.START, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, barModifier);
            NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_LOCALS, localMap);
            Integer keyHash = hashCode;
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_KEY_HASH, keyHash);
            Updater.init(composerImpl, ComposeUiNodeCompanion.INIT);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MODIFIER, materialized);
            NavState none = NavState.NONE;
            // Previous and Next are called with defaults 0, so they are dimmed exactly when
            // navState is NONE, whatever canNavigate is.
            boolean dimPrevious = navState == none;
            Integer previousIcon = 2131231236;
            // 0xc36 sets both low bits in slots 0, 1 and 3 (row scope, icon, description), which
            // are constants here; dirty & 0x380 copies canNavigate's slot straight across because
            // it is the third slot in both words, matching enabled.
            int navigationChanged = 0xc36 | dirty & 0x380;
            // dirty >> 12 & 0xe000 moves onPrevious from bits 25-27 into the onClick slot at bits
            // 13-15: an unchanged onPrevious (bit 25, 33554432) becomes 8192, the unchanged code
            // ToolbarButton checks.
            ToolbarButton(previousIcon, canNavigate, "Previous point", onPrevious, dimPrevious, composerImpl,
                    navigationChanged | dirty >> 12 & 0xe000, 0);
            // Ordinal 0 shows an empty placeholder, 1 the Remove button and 2 the Add button; any
            // other ordinal ends its replace group, calls noWhenBranchMatched and returns before
            // the remaining buttons.
            int ordinal = navState.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerImpl.startReplaceGroup(1035662575);
                        composerImpl.end(false);
                        Errors.noWhenBranchMatched();
                        return;
                    }
                    composerImpl.startReplaceGroup(1035664550);
                    // canAdd's slot (bits 13-15) shifts right 6 into enabled's bits 7-9, and
                    // onAddPoint's dirty1 slot (bits 1-3) shifts left 12 into onClick's bits
                    // 13-15; defaults 16 makes dimmed follow !canAdd, so the false argument is not
                    // used.
                    ToolbarButton(2131231263, canAdd, "Add point", onAddPoint, false, composerImpl,
                            0xc36 | dirty >> 6 & 0x380 | dirty1 << 12 & 0xe000, 16);
                    composerImpl.end(false);
                } else {
                    composerImpl.startReplaceGroup(1035673040);
                    // Same mapping for Remove: canRemove moves from bits 16-18 right 9, and
                    // onRemovePoint moves from dirty1 bits 4-6 left 9.
                    ToolbarButton(2131231251, canRemove, "Remove point", onRemovePoint, false, composerImpl,
                            0xc36 | dirty >> 9 & 0x380 | dirty1 << 9 & 0xe000, 16);
                    composerImpl.end(false);
                }
            } else {
                // Empty slot keeps the bar layout stable when no point action applies
                composerImpl.startReplaceGroup(1035684544);
                // The no-op handler is remembered, so the same instance is passed on every pass
                // and the placeholder's onClick slot compares as unchanged.
                Object placeholderAction = composerImpl.rememberedValue();
                if (placeholderAction == RememberedValues.EMPTY) {
                    placeholderAction = new NoOpAction((byte) 1);
                    composerImpl.updateRememberedValue(placeholderAction);
                }
                // 28086 is 0x6db6, the both-low-bits pattern of 0xc36 applied to all five supplied
                // slots, so nothing is compared; with enabled false and defaults 16, dimmed
                // resolves to true, but there is no icon to fade.
                ToolbarButton(null, false, null, (Function0) placeholderAction, false, composerImpl, 28086, 16);
                composerImpl.end(false);
            }
            // canUndo sits in slot 0 (bits 1-3) and moves left 6 into bits 7-9; onUndo moves from
            // bits 19-21 right 6 into bits 13-15.
            ToolbarButton(2131231285, canUndo, "Undo", onUndo, false, composerImpl,
                    0xc36 | dirty << 6 & 0x380 | dirty >> 6 & 0xe000, 16);
            // canRedo moves from bits 4-6 left 3 into bits 7-9, and onRedo from bits 22-24 right 9
            // into bits 13-15.
            ToolbarButton(2131231265, canRedo, "Redo", onRedo, false, composerImpl,
                    0xc36 | dirty << 3 & 0x380 | dirty >> 9 & 0xe000, 16);
            boolean dimNext = navState == none;
            // onNext moves from bits 28-30 right 15 into the onClick slot; canNavigate reuses
            // navigationChanged exactly as Previous does.
            ToolbarButton(2131231266, canNavigate, "Next point", onNext, dimNext, composerImpl,
                    navigationChanged | dirty >> 15 & 0xe000, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps all twelve arguments and the original changed, so a restart
            // rebuilds the whole bar.
            scope.updateBlock = new NavigationBarRestart(canUndo, canRedo, canNavigate, navState, canAdd, canRemove, onUndo,
                    onRedo, onPrevious, onNext, onAddPoint, onRemovePoint, changed);
        }
    }

    /**
     * Connects a FieldEditLocalMapState to PointEditorContent. It reads the state's UI state and
     * the current value of the drag handler's vertex flow, and wraps ten of the state's
     * no-argument methods as remembered handlers. Each handler is rebuilt only when state is
     * reported or found changed, so passes with the same state hand the same instances on.
     * placement is always passed along, so PointEditorContent's default for it is not applied
     * here.
     */
    public static final void PointEditorScreen(FieldEditLocalMapState state, Modifier2 modifier, VertexPlacement placement,
            Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-701392530);
        int dirty = changed | (composerImpl.changedInstance(state) ? 4 : 2) | (composerImpl.changed(modifier) ? 32 : 16)
                | (composerImpl.changed(placement) ? 256 : 128);
        // 0x93 covers the force bit and slots 0-2; 146 is 2+16+128, all three arguments unchanged.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            composerImpl.startDefaults();
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
            }
            composerImpl.endDefaults();
            MapState uiState = state.getUiState();
            // The list is read from the flow holder's current value on each run of the body; the
            // casts require vertexFlow to be a ValueHolder whose value is a List.
            List vertices = (List) ((ValueHolder) state.dragHandler.vertexFlow).getValue();
            int stateBits = dirty & 0xe;
            // stateBits 4 means the caller already reported state as changed; otherwise the
            // composer compares state by instance, and either result, or an empty slot on first
            // composition, creates a fresh reference.
            int invalidCancel = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            // The ten rememberedValue reads happen in a fixed order, one slot each; reordering,
            // adding or dropping one would hand a handler the value remembered for another.
            Object cancelValue = composerImpl.rememberedValue();
            EmptyValue empty = RememberedValues.EMPTY;
            if (invalidCancel != 0 || cancelValue == empty) {
                // Each reference is bound to state and names one of its methods with its
                // signature; the byte argument differs for each of the ten references.
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onCancelClicked", "onCancelClicked()V", 0, (byte) 4);
                composerImpl.updateRememberedValue(reference);
                cancelValue = reference;
            }
            Function0 onCancel = (Function0) cancelValue;
            int invalidSave = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object saveValue = composerImpl.rememberedValue();
            if (invalidSave != 0 || saveValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onSaveClicked", "onSaveClicked()V", 0, (byte) 6);
                composerImpl.updateRememberedValue(reference);
                saveValue = reference;
            }
            Function0 onSave = (Function0) saveValue;
            int invalidUndo = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object undoValue = composerImpl.rememberedValue();
            if (invalidUndo != 0 || undoValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onUndoClicked", "onUndoClicked()V", 0, (byte) 7);
                composerImpl.updateRememberedValue(reference);
                undoValue = reference;
            }
            Function0 onUndo = (Function0) undoValue;
            int invalidRedo = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object redoValue = composerImpl.rememberedValue();
            if (invalidRedo != 0 || redoValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onRedoClicked", "onRedoClicked()V", 0, (byte) 8);
                composerImpl.updateRememberedValue(reference);
                redoValue = reference;
            }
            Function0 onRedo = (Function0) redoValue;
            int invalidPrevious = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object previousValue = composerImpl.rememberedValue();
            if (invalidPrevious != 0 || previousValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onPreviousVertexClicked", "onPreviousVertexClicked()V", 0, (byte) 9);
                composerImpl.updateRememberedValue(reference);
                previousValue = reference;
            }
            Function0 onPrevious = (Function0) previousValue;
            int invalidNext = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object nextValue = composerImpl.rememberedValue();
            if (invalidNext != 0 || nextValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onNextVertexClicked", "onNextVertexClicked()V", 0, (byte) 10);
                composerImpl.updateRememberedValue(reference);
                nextValue = reference;
            }
            Function0 onNext = (Function0) nextValue;
            int invalidAdd = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object addValue = composerImpl.rememberedValue();
            if (invalidAdd != 0 || addValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onAddVertexClicked", "onAddVertexClicked()V", 0, (byte) 11);
                composerImpl.updateRememberedValue(reference);
                addValue = reference;
            }
            Function0 onAddVertex = (Function0) addValue;
            int invalidRemove = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object removeValue = composerImpl.rememberedValue();
            if (invalidRemove != 0 || removeValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onRemoveVertexClicked", "onRemoveVertexClicked()V", 0, (byte) 12);
                composerImpl.updateRememberedValue(reference);
                removeValue = reference;
            }
            Function0 onRemoveVertex = (Function0) removeValue;
            int invalidDiscardConfirmed = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object discardConfirmedValue = composerImpl.rememberedValue();
            if (invalidDiscardConfirmed != 0 || discardConfirmedValue == empty) {
                StateMethodReference reference = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onDiscardConfirmed", "onDiscardConfirmed()V", 0, (byte) 13);
                composerImpl.updateRememberedValue(reference);
                discardConfirmedValue = reference;
            }
            Function0 onDiscardConfirmed = (Function0) discardConfirmedValue;
            int invalidDiscardDismissed = stateBits != 4 && !composerImpl.changedInstance(state) ? 0 : 1;
            Object discardDismissedValue = composerImpl.rememberedValue();
            if (invalidDiscardDismissed != 0 || discardDismissedValue == empty) {
                discardDismissedValue = new StateMethodReference(0, state, FieldEditLocalMapState.class,
                        "onDiscardDismissed", "onDiscardDismissed()V", 0, (byte) 5);
                composerImpl.updateRememberedValue(discardDismissedValue);
            }
            // dirty >> 3 & 0x70 moves placement from bits 7-9 into PointEditorContent's slot 1, 8
            // sets bit 3 of uiState's slot so it is compared by instance there, and dirty << 6 &
            // 0x1c00 moves modifier from bits 4-6 into slot 3; vertices and all handlers get no
            // bits, so PointEditorContent compares them itself.
            PointEditorContent(uiState, placement, vertices, modifier, onCancel, onSave, onUndo, onRedo, onPrevious, onNext,
                    onAddVertex, onRemoveVertex, onDiscardConfirmed, (Function0) discardDismissedValue, composerImpl,
                    dirty >> 3 & 0x70 | 8 | dirty << 6 & 0x1c00, 0, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MergedLambda((byte) 5, changed, state, modifier, placement);
        }
    }

    /**
     * Inside a top-start box carrying the given modifier, draws the vertex list and then a
     * full-size column with a top EdgePanel, a spacer and a bottom EdgePanel, both panels using
     * currentPlacement. The top panel's content uses uiState, onCancel and onSave, the bottom one
     * the navigation and edit handlers. Fourteen tracked arguments span two words: changed holds
     * the first ten, changed1 the last four handlers. A defaults value with 2 set marks placement
     * as defaulted to VertexPlacement.DEFAULT.
     */
    public static final void PointEditorContent(MapState uiState, VertexPlacement placement, List vertices,
            Modifier2 modifier, Function0 onCancel, Function0 onSave, Function0 onUndo, Function0 onRedo,
            Function0 onPrevious, Function0 onNext, Function0 onAddVertex, Function0 onRemoveVertex,
            Function0 onDiscardConfirmed, Function0 onDiscardDismissed, Composer composer, int changed, int changed1,
            int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(667423521);
        // changedLow, sameMid, changedHigh and sameTop hold the changed (4, 256) and unchanged
        // (16, 1024) codes used by the dirty1 tests below; two of those tests negate the
        // comparison and swap their branches, giving the same codes.
        int changedLow = 4;
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 3 of the caller's slot (8) selects changedInstance, an identity comparison, over
            // changed; vertices uses 0x200, bit 3 of its own slot, in the same way.
            dirty = (((changed & 8) == 0 ? composerImpl.changed(uiState) : composerImpl.changedInstance(uiState)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        int sameMid = 16;
        VertexPlacement currentPlacement;
        if ((changed & 0x30) == 0) {
            int placementBits;
            // A defaulted placement is marked unchanged (16) without comparing, because the
            // argument is replaced in the defaults step.
            if ((defaults & 2) == 0) {
                currentPlacement = placement;
                if (composerImpl.changed(placement)) {
                    placementBits = 32;
                } else {
                    placementBits = 16;
                }
            } else {
                currentPlacement = placement;
                placementBits = 16;
            }
            dirty |= placementBits;
        } else {
            currentPlacement = placement;
        }
        int changedHigh = 256;
        if ((changed & 0x180) == 0) {
            // Here 256 is the changed code and 128 the unchanged code for slot 2 (bits 7-9).
            dirty |= ((changed & 0x200) == 0 ? composerImpl.changed(vertices) : composerImpl.changedInstance(vertices)) ? 256
                    : 128;
        }
        int sameTop = 1024;
        if ((changed & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composerImpl.changedInstance(onCancel) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSave) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onUndo) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composerImpl.changedInstance(onRedo) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composerImpl.changedInstance(onPrevious) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composerImpl.changedInstance(onNext) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((changed1 & 6) == 0) {
            dirty1 = (!composerImpl.changedInstance(onAddVertex) ? 2 : changedLow) | changed1;
        } else {
            dirty1 = changed1;
        }
        if ((changed1 & 0x30) == 0) {
            dirty1 |= composerImpl.changedInstance(onRemoveVertex) ? 32 : sameMid;
        }
        if ((changed1 & 0x180) == 0) {
            dirty1 |= !composerImpl.changedInstance(onDiscardConfirmed) ? 128 : changedHigh;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composerImpl.changedInstance(onDiscardDismissed) ? 2048 : sameTop;
        }
        // Skipping needs the force bit clear, all ten dirty slots unchanged (0x12492492) and all
        // four dirty1 slots unchanged (0x492 = 2+16+128+1024 = 1170).
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composerImpl.startDefaults();
            // On a restart with valid defaults currentPlacement keeps the passed value; otherwise
            // a defaulted placement becomes VertexPlacement.DEFAULT. Either way a defaulted slot
            // is cleared, so panelChanged below carries no bits for it and EdgePanel compares
            // placement itself.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 2) != 0) {
                    dirty &= ~0x70;
                }
            } else if ((defaults & 2) != 0) {
                dirty &= ~0x70;
                currentPlacement = VertexPlacement.DEFAULT;
            }
            composerImpl.endDefaults();
            // Box children are drawn in order, so the column of panels is drawn over the item
            // list.
            MeasurePolicy boxPolicy = BoxLayouts.rememberMeasurePolicy(Alignments.TOP_START, false);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, modifier);
            NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SET_LOCALS;
            Updater.set(composerImpl, setLocals, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SET_KEY_HASH;
            Updater.set(composerImpl, setKeyHash, keyHash);
            NodeInit init = ComposeUiNodeCompanion.INIT;
            Updater.init(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeCompanion.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, materialized);
            // dirty >> 6 & 0xe hands on vertices' slot bits, moved from bits 7-9 down to bits 1-3.
            ItemList.Content(dirty >> 6 & 0xe, composerImpl, null, vertices);
            FillElement fillMaxSize = Sizing.FILL_MAX_SIZE;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.TOP, Alignments.START,
                    composerImpl, 0);
            // The column reuses the node factory and setters fetched for the box;
            // setCompositeKeyHash receives the hash, the key-hash setter and the init that the box
            // applied one call at a time.
            int columnHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 columnModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            Updater.set(composerImpl, setLocals, columnLocals);
            NodeUpdates.setCompositeKeyHash(columnHash, composerImpl, setKeyHash, composerImpl, init);
            Updater.set(composerImpl, setModifier, columnModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 topModifier = EdgeLayouts.topInsets(modifierCompanion, composerImpl, 6);
            ComposableLambda topContent = ComposableLambdas.rememberLambda(195142739,
                    new MergedLambda(uiState, onCancel, onSave, (byte) 6), composerImpl);
            // dirty & 0x70 passes placement's slot straight through because placement is
            // EdgePanel's second argument too; 0xc06 sets both low bits in slot 0 (the constant
            // Edge) and slot 3 (the remembered content lambda).
            int panelChanged = dirty & 0x70 | 0xc06;
            EdgePanels.EdgePanel(Edge.Top, currentPlacement, topModifier, topContent, composerImpl, panelChanged);
            Spacers.Spacer(composerImpl, new FillModifier(1.0F, true));
            Modifier2 bottomModifier = EdgeLayouts.bottomInsets(modifierCompanion, composerImpl, 6);
            ComposableLambda bottomContent = ComposableLambdas.rememberLambda(-341575542,
                    new BottomBarContent(uiState, onUndo, onRedo, onPrevious, onNext, onAddVertex, onRemoveVertex),
                    composerImpl);
            EdgePanels.EdgePanel(Edge.Bottom, currentPlacement, bottomModifier, bottomContent, composerImpl, panelChanged);
            // Closes the column node; the dialog below is emitted inside the box, after the
            // column.
            composerImpl.end(true);
            // The dialog needs both showDiscardDialog and an enabled placement; the empty replace
            // group with another key keeps the group structure consistent while it is hidden.
            if (uiState.showDiscardDialog && currentPlacement.enabled) {
                composerImpl.startReplaceGroup(-1268590479);
                String confirmLabel = StringResourcesKt.stringResource(2132017456, composerImpl);
                String dialogText = StringResourcesKt.stringResource(2132017417, composerImpl);
                String dismissLabel = StringResourcesKt.stringResource(2132017377, composerImpl);
                // shifted moves onDiscardConfirmed from dirty1 bits 7-9 to bits 4-6 and
                // onDiscardDismissed from bits 10-12 to bits 7-9, the dialog's second and third
                // arguments; 0xc00000 sets the low bits of slot 7, the constant false.
                int shifted = dirty1 >> 3;
                Dialogs.ConfirmationDialog(dialogText, onDiscardConfirmed, onDiscardDismissed, null, confirmLabel,
                        dismissLabel, true, false, composerImpl, shifted & 0x70 | 0xc00000 | shifted & 0x380, 296);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1268236645);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // currentPlacement, not placement, is stored, together with the original changed,
            // changed1 and defaults words.
            scope.updateBlock = new ContentRestart(uiState, currentPlacement, vertices, modifier, onCancel, onSave, onUndo,
                    onRedo, onPrevious, onNext, onAddVertex, onRemoveVertex, onDiscardConfirmed, onDiscardDismissed, changed,
                    changed1, defaults);
        }
    }

    /**
     * Shows a padded full-width row on the surface color. With a non-null message, its resolved
     * text takes the row; otherwise a label and value pair is shown for original and then for
     * current, each value weighted 1 so the two share the width left after the labels.
     */
    public static final void CoordinatesRow(String original, String current, AuthState message, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1296370966);
        // Same 0x93/146 skip test as PointEditorScreen, here over original, current and message.
        int dirty = changed | (composerImpl.changed(original) ? 4 : 2) | (composerImpl.changed(current) ? 32 : 16)
                | (composerImpl.changed(message) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 fullWidth = Sizing.fillMaxWidth(modifierCompanion, 1.0F);
            CompositionLocal colorsLocal = LocalAppColors.LOCAL;
            Modifier2 rowModifier = PaddingModifier.padding(BackgroundModifier.background(fullWidth,
                    ((AppColors2) composerImpl.consume(colorsLocal)).surface, Shapes.RECTANGLE), 15.0F, 10.0F, 0.0F, 10.0F,
                    4);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.START, centerVertically, composerImpl, 48);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, rowModifier);
            NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MEASURE_POLICY, rowPolicy);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_LOCALS, localMap);
            Integer keyHash = hashCode;
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_KEY_HASH, keyHash);
            Updater.init(composerImpl, ComposeUiNodeCompanion.INIT);
            Updater.set(composerImpl, ComposeUiNodeCompanion.SET_MODIFIER, materialized);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            if (message != null) {
                // A message replaces the coordinate columns
                composerImpl.startReplaceGroup(613074635);
                // The AuthState is resolved to a string during composition; weight 1 gives the
                // text all width not used by other children.
                String text = TextResolver.resolve(message, composerImpl);
                Modifier2 textModifier = PaddingModifier.padding(rowScope.weight(modifierCompanion, 1.0F, true), 0.0F, 0.0F,
                        15.0F, 0.0F, 11);
                TextStyle style = ((DataTypography) composerImpl.consume(TypographyLocal.LOCAL)).smallText;
                TextComposables.Text(text, textModifier, ((AppColors2) composerImpl.consume(colorsLocal)).onSurface, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131064);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(613384573);
                CoordinateLabel(StringResourcesKt.stringResource(2132017698, composerImpl), composerImpl, 0);
                // dirty & 0xe keeps original's slot at bits 1-3, which is CoordinateValue's text
                // slot; its modifier slot gets no bits and is compared there.
                CoordinateValue(dirty & 0xe, composerImpl, rowScope.weight(modifierCompanion, 1.0F, true), original);
                CoordinateLabel(StringResourcesKt.stringResource(2132017812, composerImpl), composerImpl, 0);
                // current's slot moves from bits 4-6 down to bits 1-3.
                CoordinateValue(dirty >> 3 & 0xe, composerImpl, rowScope.weight(modifierCompanion, 1.0F, true), current);
                composerImpl.end(false);
            }
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CoordinatesRowRestart(original, current, message, changed, (byte) 1);
        }
    }

    /**
     * Shows a dropdown menu driven by expanded and onDismiss, whose content lambda receives the
     * seven item handlers and four enabled flags. Thirteen arguments are tracked, ten in dirty and
     * three in dirty1, and the composer is asked about each of them.
     */
    public static final void PointMenu(boolean expanded, boolean firstItemEnabled, boolean fourthItemEnabled,
            boolean sixthItemEnabled, boolean fifthItemEnabled, Function0 onDismiss, Function0 onFirstItem,
            Function0 onSecondItem, Function0 onThirdItem, Function0 onFourthItem, Function0 onFifthItem,
            Function0 onSixthItem, Function0 onSeventhItem, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2081627550);
        int dirty = changed | (composerImpl.changed(expanded) ? 4 : 2) | (composerImpl.changed(firstItemEnabled) ? 32 : 16)
                | (composerImpl.changed(fourthItemEnabled) ? 256 : 128)
                | (composerImpl.changed(sixthItemEnabled) ? 2048 : 1024)
                | (composerImpl.changed(fifthItemEnabled) ? 16384 : 8192)
                | (composerImpl.changedInstance(onDismiss) ? 131072 : 65536)
                | (composerImpl.changedInstance(onFirstItem) ? 1048576 : 524288)
                | (composerImpl.changedInstance(onSecondItem) ? 8388608 : 4194304)
                | (composerImpl.changedInstance(onThirdItem) ? 67108864 : 33554432)
                | (composerImpl.changedInstance(onFourthItem) ? 536870912 : 268435456);
        int dirty1 = (composerImpl.changedInstance(onFifthItem) ? 4 : 2) | (composerImpl.changedInstance(onSixthItem) ? 32 : 16)
                | (!composerImpl.changedInstance(onSeventhItem) ? 128 : 256);
        // dirty1 & 0x93 against 146 requires all three dirty1 slots unchanged; the mask also
        // covers bit 0, which dirty1 never sets.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // dirty & 0xe keeps expanded in slot 0, and dirty >> 12 & 0x70 moves onDismiss from
            // bits 16-18 into slot 1; null and zero are passed for the other menu arguments.
            Menus.DropdownMenu(expanded, onDismiss, null, 0L, null, null, null, 0L, 0.0F,
                    ComposableLambdas.rememberLambda(-530902435,
                            new PointMenuContent(onFirstItem, firstItemEnabled, onSecondItem, onThirdItem, onFourthItem,
                                    fourthItemEnabled, onFifthItem, fifthItemEnabled, onSixthItem, sixthItemEnabled,
                                    onSeventhItem),
                            composerImpl),
                    composerImpl, dirty & 0xe | dirty >> 12 & 0x70, 2044);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PointMenuRestart(expanded, firstItemEnabled, fourthItemEnabled, sixthItemEnabled,
                    fifthItemEnabled, onDismiss, onFirstItem, onSecondItem, onThirdItem, onFourthItem, onFifthItem,
                    onSixthItem, onSeventhItem, changed);
        }
    }

    /**
     * Builds a full-width column: first a spacer padded to the status bar insets and filled with
     * barBackground, then a 56-high row on the bar container color. The row holds a close
     * IconButton, a spacer and an uppercase text label in the bar content color, wrapped in a
     * clickable modifier built with onSave. showFirstLabel picks which of two string resources
     * forms the label.
     */
    public static final void EditorTopBar(boolean showFirstLabel, Function0 onClose, Function0 onSave, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1216393904);
        int dirty = changed | (composerImpl.changed(showFirstLabel) ? 4 : 2) | (composerImpl.changedInstance(onClose) ? 32 : 16)
                | (composerImpl.changedInstance(onSave) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier2 fullWidth = Sizing.fillMaxWidth(modifierCompanion, 1.0F);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangement.TOP, Alignments.START,
                    composerImpl, 0);
            int hashCode = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap localMap = composerImpl.currentCompositionLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, fullWidth);
            NodeFactory factory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            Updater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SET_LOCALS;
            Updater.set(composerImpl, setLocals, localMap);
            Integer keyHash = hashCode;
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SET_KEY_HASH;
            Updater.set(composerImpl, setKeyHash, keyHash);
            NodeInit init = ComposeUiNodeCompanion.INIT;
            Updater.init(composerImpl, init);
            NodeSetter setModifier = ComposeUiNodeCompanion.SET_MODIFIER;
            Updater.set(composerImpl, setModifier, materialized);
            Modifier2 statusBarArea = Sizing.fillMaxWidth(modifierCompanion, 1.0F);
            WeakHashMap insetsCache = WindowInsetsHolder.instances;
            Modifier2 insetsModifier = InsetsModifiers.windowInsetsPadding(statusBarArea,
                    WindowInsetsHolders.current(composerImpl).statusBars);
            long barBackground = ((AppColors2) composerImpl.consume(LocalAppColors.LOCAL)).barBackground;
            Shape rectangle = Shapes.RECTANGLE;
            // Fills the status bar area behind the bar
            Spacers.Spacer(composerImpl, BackgroundModifier.background(insetsModifier, barBackground, rectangle));
            // The bar row gets its own node, reusing the column's factory and setters.
            Modifier2 barModifier = Sizing.height(Sizing.fillMaxWidth(modifierCompanion, 1.0F), 56.0F);
            CompositionLocal barColorsLocal = TopBarColorsLocal.LOCAL;
            Modifier2 barBackgroundModifier = BackgroundModifier.background(barModifier,
                    ((BarColors) composerImpl.consume(barColorsLocal)).container, rectangle);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangement.START, centerVertically, composerImpl, 48);
            int rowHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier2 rowModifier = ModifierMaterializer.materialize(composerImpl, barBackgroundModifier);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            Updater.set(composerImpl, setMeasurePolicy, rowPolicy);
            Updater.set(composerImpl, setLocals, rowLocals);
            NodeUpdates.setCompositeKeyHash(rowHash, composerImpl, setKeyHash, composerImpl, init);
            Updater.set(composerImpl, setModifier, rowModifier);
            // dirty >> 3 & 0xe moves onClose from bits 4-6 into the button's slot 0; 0x180000 sets
            // the low two bits of slot 6, the constant navigation icon.
            IconButtons.IconButton(onClose, null, false, null, null, null, TopBarIcons.NAVIGATION_ICON, composerImpl,
                    dirty >> 3 & 0xe | 0x180000, 62);
            Spacers.Spacer(composerImpl, new FillModifier(1.0F, true));
            // Locale.ROOT keeps the uppercasing the same whatever the device locale is.
            String label = StringResourcesKt.stringResource(showFirstLabel ? 2132017801 : 2132017839, composerImpl)
                    .toUpperCase(Locale.ROOT);
            Modifier2 labelModifier = Sizing.wrapContentHeight(PaddingModifier.paddingSymmetric(
                    ClickableModifiers.clickable(15, onSave, Sizing.fillMaxHeight(modifierCompanion, 1.0F), null, false),
                    15.0F, 0.0F, 2), 2);
            TextStyle style = ((DataTypography) composerImpl.consume(TypographyLocal.LOCAL)).smallText;
            TextComposables.Text(label, labelModifier, ((BarColors) composerImpl.consume(barColorsLocal)).content, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, 0, 0, 131064);
            composerImpl.end(true);
            // The first end closes the row node, the second closes the column.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TopBarRestart(showFirstLabel, onClose, onSave, changed, (byte) 1);
        }
    }

    /**
     * Shows text in the small text style at 60% of onSurface, with fixed padding; only text is
     * tracked, so the body is skipped when text is unchanged (slot code 2) and the force bit is
     * clear.
     */
    public static final void CoordinateLabel(String text, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-748542471);
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Modifier2 labelModifier = PaddingModifier.padding(ModifierCompanion.INSTANCE, 0.0F, 0.0F, 5.0F, 0.0F, 11);
            TextStyle style = ((DataTypography) composerImpl.consume(TypographyLocal.LOCAL)).smallText;
            // dirty & 0xe passes the text slot on, and 0x30 sets both low bits of the modifier
            // slot, so Text does not compare the modifier.
            TextComposables.Text(text, labelModifier,
                    ColorUtils.withAlpha(((AppColors2) composerImpl.consume(LocalAppColors.LOCAL)).onSurface, 0.6F), 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, dirty & 0xe | 0x30, 0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LabelRestart((byte) 5, changed, text);
        }
    }

    /**
     * changed comes first in the parameter list, but its slot 0 (mask 6) tracks text and slot 1
     * (0x30) tracks modifier, matching the bits CoordinatesRow passes. The text is drawn in the
     * regular style and onSurface color, with padding added to the caller's modifier.
     */
    public static final void CoordinateValue(int changed, Composer composer, Modifier2 modifier, String text) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-2129982977);
        int textBits;
        if ((changed & 6) == 0) {
            textBits = (composerImpl.changed(text) ? 4 : 2) | changed;
        } else {
            textBits = changed;
        }
        // The modifier is compared only when the caller left its slot at zero, which
        // CoordinatesRow always does.
        int dirty = (changed & 0x30) == 0 ? textBits | (composerImpl.changed(modifier) ? 32 : 16) : textBits;
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            Modifier2 valueModifier = PaddingModifier.padding(modifier, 0.0F, 0.0F, 15.0F, 0.0F, 11);
            TextStyle style = ((DataTypography) composerImpl.consume(TypographyLocal.LOCAL)).regularText;
            TextComposables.Text(text, valueModifier, ((AppColors2) composerImpl.consume(LocalAppColors.LOCAL)).onSurface,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, composerImpl, dirty & 0xe, 0, 131064);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new ValueTextRestart(text, modifier, changed, (byte) 1);
        }
    }

    /**
     * Wraps DropdownMenuItem, using remembered lambdas that render textRes and iconRes, and fades
     * the whole item through an alpha modifier.
     */
    public static final void MenuItem(int textRes, int iconRes, boolean enabled, Function0 onClick, Composer composer,
            int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1487675723);
        // Only enabled (slot 2) and onClick (slot 3) are compared; textRes and iconRes are not, so
        // the 0x493/1170 test can skip only when the caller's changed already marks slots 0 and 1
        // unchanged (2 and 16).
        int dirty = ((changed & 0x180) == 0 ? (composerImpl.changed(enabled) ? 256 : 128) | changed : changed)
                | (composerImpl.changedInstance(onClick) ? 2048 : 1024);
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // A disabled item is drawn at alpha 0.4 and an enabled one at full opacity.
            float alpha = enabled ? 1.0F : 0.4F;
            Modifier2 itemModifier = AlphaModifier.alpha(ModifierCompanion.INSTANCE, alpha);
            // dirty >> 6 & 0x70 moves onClick from bits 10-12 into the item's slot 1; 0xc06 marks
            // slots 0 and 3, the two remembered content lambdas.
            Menus.DropdownMenuItem(
                    ComposableLambdas.rememberLambda(2029595269, new ResourceContentLambda((byte) 2, textRes), composerImpl),
                    onClick, itemModifier,
                    ComposableLambdas.rememberLambda(631316424, new ResourceContentLambda((byte) 3, iconRes), composerImpl),
                    false, null, null, composerImpl, dirty >> 6 & 0x70 | 0xc06, 496);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new MenuItemRestart(textRes, iconRes, enabled, onClick, changed);
        }
    }

    /**
     * Packs constraints in which height may use the full range, up to 262142, and width gets the
     * range that remains. An Integer.MAX_VALUE maximum means unbounded and is kept; other values
     * are capped at 262142. The width limit is decided by the capped maximum height, or by the
     * capped minimum height when height is unbounded.
     */
    public static long constraintsFavoringHeight(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int widthLimit = 262142;
        // Capping at 262142 keeps both height bounds within the largest range a single dimension
        // is allowed here.
        int cappedMinHeight = Math.min(minHeight, 262142);
        int unbounded = Integer.MAX_VALUE;
        int cappedMaxHeight;
        if (maxHeight == Integer.MAX_VALUE) {
            cappedMaxHeight = Integer.MAX_VALUE;
        } else {
            cappedMaxHeight = Math.min(maxHeight, 262142);
        }
        int heightSize;
        if (cappedMaxHeight == Integer.MAX_VALUE) {
            heightSize = cappedMinHeight;
        } else {
            heightSize = cappedMaxHeight;
        }
        // The larger the height, the fewer bits remain for the width
        if (heightSize >= 8191) {
            // A height under 8191 keeps widthLimit at 262142; under 32767 gives 65534, under 65535
            // gives 32766, and up to 262142 gives 8190. For example maxHeight 40000 falls in the
            // third band, so widths are capped at 32766.
            if (heightSize < 32767) {
                widthLimit = 65534;
            } else if (heightSize < 65535) {
                widthLimit = 32766;
            } else {
                if (heightSize >= 262143) {
                    ConstraintsFactory.invalidSize(heightSize);
                    Errors.unreachable();
                    return 0L;
                }
                widthLimit = 8190;
            }
        }
        // An unbounded maxWidth stays Integer.MAX_VALUE, while any other maxWidth and minWidth are
        // cut to widthLimit; with widthLimit 32766, minWidth 50000 becomes 32766.
        int finalMaxWidth = maxWidth != Integer.MAX_VALUE ? Math.min(widthLimit, maxWidth) : unbounded;
        return ConstraintsFactory.createConstraints(Math.min(widthLimit, minWidth), finalMaxWidth, cappedMinHeight,
                cappedMaxHeight);
    }

    /**
     * Mirrors constraintsFavoringHeight with the roles swapped: width keeps up to 262142, and the
     * height limit shrinks as the deciding width grows.
     */
    public static long constraintsFavoringWidth(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        int heightLimit = 262142;
        int cappedMinWidth = Math.min(minWidth, 262142);
        int unbounded = Integer.MAX_VALUE;
        int cappedMaxWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            cappedMaxWidth = Integer.MAX_VALUE;
        } else {
            cappedMaxWidth = Math.min(maxWidth, 262142);
        }
        int widthSize;
        if (cappedMaxWidth == Integer.MAX_VALUE) {
            widthSize = cappedMinWidth;
        } else {
            widthSize = cappedMaxWidth;
        }
        // The larger the width, the fewer bits remain for the height
        if (widthSize >= 8191) {
            // Same bands as for height: a deciding width of 10000 lies between 8191 and 32767, so
            // heights are capped at 65534.
            if (widthSize < 32767) {
                heightLimit = 65534;
            } else if (widthSize < 65535) {
                heightLimit = 32766;
            } else {
                if (widthSize >= 262143) {
                    ConstraintsFactory.invalidSize(widthSize);
                    Errors.unreachable();
                    return 0L;
                }
                heightLimit = 8190;
            }
        }
        // minHeight and any bounded maxHeight are cut to heightLimit; both width bounds were
        // already capped at 262142 above.
        int finalMaxHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : unbounded;
        return ConstraintsFactory.createConstraints(cappedMinWidth, cappedMaxWidth, Math.min(heightLimit, minHeight),
                finalMaxHeight);
    }

    /**
     * Maps token ordinals 0 to 5, in order, onto the six static TokenScheme values first through
     * sixth. Any other ordinal calls noWhenBranchMatched and returns null.
     */
    public static final TokenValue fromToken(TokenScheme scheme, SchemeToken token) {
        int ordinal = token.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            if (ordinal == 5) {
                                TokenValue sixth = TokenScheme.sixth;
                                return sixth;
                            }
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        TokenValue fifth = TokenScheme.fifth;
                        return fifth;
                    }
                    TokenValue fourth = TokenScheme.fourth;
                    return fourth;
                }
                TokenValue third = TokenScheme.third;
                return third;
            }
            TokenValue second = TokenScheme.second;
            return second;
        }
        TokenValue first = TokenScheme.first;
        return first;
    }

    /**
     * Reads the TokenScheme provided through LocalTokenScheme and resolves the token with
     * fromToken; it consumes a composition local, so it can only be called during composition.
     */
    public static final TokenValue currentValue(SchemeToken token, Composer composer) {
        CompositionLocal local = LocalTokenScheme.LOCAL;
        return fromToken((TokenScheme) ((ComposerImpl) composer).consume(local), token);
    }

    /**
     * Encodes a nullable Boolean in one byte: null gives -1, false gives 0 and true gives 1.
     */
    public static byte toByte(Boolean value) {
        if (value != null) {
            if (!value) {
                return 0;
            }
            return 1;
        }
        return -1;
    }

    /**
     * Reverses toByte: 0 gives FALSE, 1 gives TRUE, and every other byte, -1 included, gives null,
     * so toBoolean(toByte(x)) returns x for each of null, false and true.
     */
    public static Boolean toBoolean(byte value) {
        if (value != 0) {
            if (value != 1) {
                return null;
            }
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
