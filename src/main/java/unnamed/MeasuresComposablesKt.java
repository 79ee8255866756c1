/*
 * Builds the measures list screen as composable functions on a ComposerImpl, plus two standalone
 * text helpers: a 32-bit string hash and a word splitter. measuresScreen is the entry point. It
 * stacks a status-bar spacer, then a weighted content box holding the empty-state card, the item
 * list and an offset search bar, then either the selection bar (progress) or the export bar
 * (labeledBox), and finally an optional navigation-bar spacer. Each composable opens a restart
 * group and folds per-parameter change bits into a packed int. It then either runs its body or
 * skips to the group end, and registers a lambda that re-invokes it with the same arguments.
 * Layout nodes opened with startReusableNode are closed by end(true) in reverse order, and every
 * conditional branch is wrapped in a replace group.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.google.android.gms.maps.model.LatLng;

import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Abstract and without fields; every function works only on its arguments and the composer passed
 * in.
 */
public abstract class MeasuresComposablesKt {
    /**
     * Returns a fresh ScaleFactors with both factors 1.0 on each call.
     */
    public static ScaleFactors identityScale() {
        return new ScaleFactors(1.0F, 1.0F);
    }

    /**
     * Fades an EmptyStateContent built from modifier in over 200 ms and out over 100 ms as visible
     * flips. measuresScreen passes items.isEmpty(), so the card shows only while the list is
     * empty.
     */
    public static final void contentCard(boolean visible, Modifier modifier, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1475945281);
        // Each parameter owns a 3-bit group in dirty, where 4 marks it changed and 2 unchanged.
        // visible therefore uses bits 1–2 and modifier bits 4–5, while bit 0 comes only from
        // flags.
        int dirty = (composerImpl.changed(visible) ? 4 : 2) | flags | (composerImpl.changed(modifier) ? 32 : 16);
        // 0x13 keeps bit 0 and the two "unchanged" bits; the body is skipped only when the masked
        // value is exactly 18 (16 + 2), meaning both parameters are unchanged and bit 0 is clear.
        // Example: visible changed gives 4|16 = 20, masked 16, so the body runs.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            VisibilityAnimations.animatedVisibility(visible, null,
                    FadeTransitions.fadeIn(AnimationSpecs.tween(200, 0, null, 6), 2),
                    FadeTransitions.fadeOut(AnimationSpecs.tween(100, 0, null, 6), 2), null,
                    ComposableLambda.rememberComposableLambda(1326875543, new EmptyStateContent(modifier, (byte) 5),
                            composerImpl),
                    composerImpl, dirty & 0xe | 0x30d80, 18);
        } else {
            // Keeps whatever this group emitted on the previous pass; none of the body is re-run.
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        // When a scope comes back, the stored lambda lets the runtime re-run just this call with
        // the same visible, modifier and flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ContentCardLambda(visible, modifier, flags, (byte) 1);
        }
    }

    /**
     * Draws a 48 dp shadowed row containing, in order: the search field, a clear button while text
     * is present, an 8 dp gap, the toggle button, a box with the menu button and menuContent, and
     * then extraContent. The typed text lives in a remembered state seeded from query. Edits reach
     * the field through a remembered handler built from onQueryChange and that state.
     */
    public static final void searchBar(boolean toggled, String query, ItemHandler onQueryChange,
            ActionSlot onFocusChange, ActionSlot onClear, ActionSlot onToggle, ActionFunction onMenuClick,
            ContentSlot menuContent, ContentSlot extraContent, Modifier modifier, Composer composer, int flags) {
        Integer slotFlags = 6;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1244974161);
        // Seven parameters are compared here. onMenuClick, menuContent and extraContent are not
        // compared, so their groups carry only whatever the caller put into flags.
        int dirty = flags | (composerImpl.changed(toggled) ? 4 : 2) | (composerImpl.changed(query) ? 32 : 16)
                | (composerImpl.changedInstance(onQueryChange) ? 256 : 128)
                | (composerImpl.changedInstance(onFocusChange) ? 2048 : 1024)
                | (composerImpl.changedInstance(onClear) ? 16384 : 8192)
                | (composerImpl.changedInstance(onToggle) ? 131072 : 65536)
                | (composerImpl.changed(modifier) ? 536870912 : 268435456);
        // 0x12492493 selects bit 0 plus the "unchanged" bit of each of the ten parameter groups
        // (bits 1, 4, 7 … 28). The body is skipped only when every one of those bits is set and
        // bit 0 is clear, which is the compared value 306783378.
        if (composerImpl.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            Object rememberedQuery = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // The state is created only when the slot is empty, so the query argument seeds it
            // once. Later values of query do not overwrite what the state already holds across
            // recompositions.
            if (rememberedQuery == empty) {
                rememberedQuery = SnapshotStates.mutableStateOf(query);
                composerImpl.updateRememberedValue(rememberedQuery);
            }
            State queryState = (MutableState) rememberedQuery;
            Modifier barModifier = Backgrounds.background(
                    ShadowModifiers.shadow(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), 48.0F),
                            5.0F, null, 30),
                    ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).background, Shapes.RectangleShape);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.Start, centerVertically,
                    composerImpl, 48);
            // The compound key hash, the current locals and the materialized modifier are gathered
            // before the node is opened, then written into it by the setters that follow.
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composerImpl, barModifier);
            NodeFactory constructor = UiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SetMeasurePolicy;
            // This setter order (measure policy, locals, key hash, deferred apply, modifier) is
            // repeated for every layout node in this file.
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiNodeSetters.SetResolvedCompositionLocals;
            NodeUpdater.set(composerImpl, setLocals, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.SetCompositeKeyHash;
            NodeUpdater.set(composerImpl, setKeyHash, rowKeyHashValue);
            NodeAction applyDeferred = UiNodeSetters.ApplyDeferred;
            NodeUpdater.apply(composerImpl, applyDeferred);
            NodeSetter setModifier = UiNodeSetters.SetModifier;
            NodeUpdater.set(composerImpl, setModifier, rowModifier);
            String currentQuery = (String) queryState.getValue();
            // (dirty & 0x380) == 256 means onQueryChange's changed bit (bit 8) is set, so the
            // handler is rebuilt. If the caller pre-filled the group or nothing changed, the
            // remembered handler is kept.
            int queryHandlerChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object onValueChange = composerImpl.rememberedValue();
            if (queryHandlerChanged != 0 || onValueChange == empty) {
                onValueChange = new ClickHandler(onQueryChange, queryState, (byte) 16);
                composerImpl.updateRememberedValue(onValueChange);
            }
            // dirty >> 3 & 0x380 moves onFocusChange's group (bits 10–12) down to bits 7–9, which
            // searchField reads as its own onFocusChange group. The other groups stay zero, so
            // searchField compares those itself.
            searchField(currentQuery, (UnaryFunction) onValueChange, onFocusChange,
                    PaddingModifiers.padding(new WeightModifier(1.0F, true), 8.0F, 0.0F, 0.0F, 0.0F, 14),
                    composerImpl, dirty >> 3 & 0x380);
            // Reads the remembered state, not the query argument, so the clear button follows what
            // is currently shown. Example: after typing "ab" the length is 2 and the button
            // appears.
            if (((String) queryState.getValue()).length() > 0) {
                // Both branches open a replace group with its own key, even the empty one, so the
                // slot table keeps the two layouts apart as the text toggles between empty and
                // non-empty.
                composerImpl.startReplaceGroup(-1166535711);
                // (dirty & 0xe000) == 16384 tests onClear's changed bit (bit 14) within its group
                // at bits 13–15.
                int clearHandlerChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
                Object onClearClick = composerImpl.rememberedValue();
                if (clearHandlerChanged != 0 || onClearClick == empty) {
                    onClearClick = new IconLambda2(onClear, queryState, (byte) 22);
                    composerImpl.updateRememberedValue(onClearClick);
                }
                // The click goes to a remembered IconLambda2 built from onClear and the query
                // state, not to onClear directly; flags 54 fill the icon and active groups.
                toggleIconButton(2131231208, true, (ActionFunction) onClearClick, composerImpl, 54);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1166391561);
                composerImpl.end(false);
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Spacers.spacer(composerImpl, SizeModifiers.width(modifierCompanion, 8.0F));
            // toggled picks between two icon resources. dirty >> 9 & 0x380 moves onToggle's group
            // (bits 16–18) to bits 7–9, where toggleIconButton reads onClick, and 0x30 marks its
            // active group as given because false is a constant here.
            toggleIconButton(toggled ? 2131231006 : 2131231004, false, onToggle, composerImpl,
                    dirty >> 9 & 0x380 | 0x30);
            // This box has no modifier of its own (the bare companion) and aligns top-start; it
            // hosts the menu button, with menuContent emitted after it in the same box.
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TopStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composerImpl, modifierCompanion);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocals, boxLocals);
            LayoutHelpers.setKeyHashAndApply(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyDeferred);
            NodeUpdater.set(composerImpl, setModifier, boxModifier);
            toggleIconButton(2131231153, true, onMenuClick, composerImpl, 438);
            menuContent.invoke(composerImpl, slotFlags);
            // The first end(true) closes the menu box. extraContent is then emitted as a further
            // child of the row, and the second end(true) closes the row.
            composerImpl.end(true);
            extraContent.invoke(composerImpl, slotFlags);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives all ten arguments plus the caller's flags, not the
            // computed dirty bits.
            endRestartGroup.updateScope = new SearchBarLambda(toggled, query, onQueryChange, onFocusChange, onClear,
                    onToggle, onMenuClick, menuContent, extraContent, modifier, flags);
        }
    }

    /**
     * A 48 dp clickable box with a 24 dp ripple, centring a 24 dp icon. active chooses the theme's
     * onSurface tint; otherwise the fixed inactiveTint is used.
     */
    public static final void toggleIconButton(int iconRes, boolean active, ActionFunction onClick, Composer composer,
            int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(474487980);
        int dirty;
        // A parameter is compared only when the caller left its flags group at zero; a non-zero
        // group means the caller has already stated it. Example: searchBar passes 54 (0x36), which
        // fills the iconRes and active groups, so only onClick is compared here.
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changed(iconRes) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composerImpl.changed(active) ? 32 : 16;
        }
        int dirtyAll = (flags & 0x180) == 0 ? dirty | (composerImpl.changedInstance(onClick) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 and the "unchanged" bits 1, 4 and 7. Only 146 (2 + 16 + 128), with all
        // three parameters unchanged and bit 0 clear, skips the body.
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x93) != 146)) {
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier sized = SizeModifiers.size(modifierCompanion, 48.0F);
            // An empty slot means first composition, so a new interaction source is obtained.
            // Otherwise the source remembered at this slot is reused, keeping press state across
            // recompositions.
            Object rememberedSource = composerImpl.rememberedValue();
            Modifier clickableModifier = ClickableModifiers.clickable(sized,
                    (InteractionSource) (rememberedSource == ComposerCompanion.Empty
                            ? LayoutHelpers.rememberInteractionSource(composerImpl)
                            : rememberedSource),
                    Ripples.ripple(24.0F, 4, 0L, false), false, null, onClick, 28);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.Center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, clickableModifier);
            NodeFactory constructor = UiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.SetMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, UiNodeSetters.SetResolvedCompositionLocals, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.SetCompositeKeyHash, keyHashValue);
            NodeUpdater.apply(composerImpl, UiNodeSetters.ApplyDeferred);
            NodeUpdater.set(composerImpl, UiNodeSetters.SetModifier, materialized);
            // dirtyAll & 0xe forwards iconRes's group so the painter lookup can rely on the
            // comparison already made.
            Painter painter = PainterResources.painterResource(iconRes, composerImpl, dirtyAll & 0xe);
            long tint;
            if (active) {
                // Each tint branch opens its own replace group so that switching active swaps
                // groups; only the active branch reads the theme colours.
                composerImpl.startReplaceGroup(-1318771697);
                tint = ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).onSurface;
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1318771023);
                composerImpl.end(false);
                tint = ColorValues.inactiveTint;
            }
            Icons.icon(painter, null, SizeModifiers.size(modifierCompanion, 24.0F), tint, composerImpl, 440, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new MeasureItemLambda(iconRes, flags, onClick, active);
        }
    }

    /**
     * Composes the whole measures screen from uiState, actions and callbacks. Remembered local
     * state holds the toolbar height in dp, three booleans (menuExpanded, dialogVisible,
     * exportMenuExpanded) and a selection handler. The list and the search bar share one list
     * state: the list feeds scrolling into offsetState through a nested-scroll connection, and the
     * search bar reads its offset from the same object.
     */
    public static final void measuresScreen(MeasuresUiState uiState, MeasuresActions actions,
            MeasuresCallbacks callbacks, LatLng location, DateFormat dateFormat, Modifier modifier, Composer composer,
            int flags) {
        Map selected = uiState.selectedItems;
        List items = uiState.items;
        boolean selectionMode = uiState.selectionMode;
        int limit = uiState.limit;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1362789323);
        // 0x30000 always fills the modifier group, so modifier is never compared. location and
        // dateFormat are compared by instance.
        int dirty = flags | (composerImpl.changed(uiState) ? 4 : 2) | (composerImpl.changed(actions) ? 32 : 16)
                | (composerImpl.changed(callbacks) ? 256 : 128) | (composerImpl.changedInstance(location) ? 2048 : 1024)
                | (composerImpl.changedInstance(dateFormat) ? 16384 : 8192) | 0x30000;
        Modifier resultModifier;
        // 0x12493 checks bit 0 and the "unchanged" bits of the first five groups plus the modifier
        // group. Because 0x30000 always sets bit 16, whether the body is skipped depends on
        // uiState, actions, callbacks, location, dateFormat and bit 0.
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            ScreenInsets insets = ScreenInsetsProvider.current(composerImpl);
            float bottomHeight = insets.bottomHeight;
            boolean hideBottom = insets.hideBottom;
            Context context = (Context) composerImpl.consume(AndroidLocals.LocalContext);
            boolean contextChanged = composerImpl.changed(context);
            Object rememberedHeight = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // The toolbar height is recomputed on first composition or when the Context changes.
            // The theme's actionBarSize is turned into pixels and divided by the display density
            // to get dp; for example, 168 px at density 3.0 gives 56 dp. If the attribute does not
            // resolve, 56 dp is used.
            if (contextChanged || rememberedHeight == empty) {
                TypedValue value = new TypedValue();
                float actionBarHeight;
                if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                    actionBarHeight = TypedValue.complexToDimensionPixelSize(value.data, displayMetrics)
                            / displayMetrics.density;
                } else {
                    actionBarHeight = 56.0F;
                }
                rememberedHeight = new DpValue(actionBarHeight);
                composerImpl.updateRememberedValue(rememberedHeight);
            }
            float toolbarHeight = ((DpValue) rememberedHeight).value;
            // Converts 48 dp to pixels with the current density (96 px at density 2.0); the result
            // is handed to the scroll-offset state together with the list state.
            float scrollThreshold = ((Density) composerImpl.consume(UiLocals.LocalDensity)).toPx(48.0F);
            ListState listState = ListStates.rememberListState(0, composerImpl, 3);
            ScrollBehavior scrollBehavior = ListBehaviors.rememberScrollBehavior(listState, composerImpl);
            ScrollOffsetState offsetState = ScrollOffsets.rememberScrollOffset(listState, scrollThreshold,
                    composerImpl);
            // Each rememberedValue call takes the next slot in order. Inserting or reordering
            // these three blocks would hand a slot's old value to a different variable.
            Object rememberedMenu = composerImpl.rememberedValue();
            if (rememberedMenu == empty) {
                rememberedMenu = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedMenu);
            }
            MutableState menuExpanded = (MutableState) rememberedMenu;
            Object rememberedDialog = composerImpl.rememberedValue();
            if (rememberedDialog == empty) {
                rememberedDialog = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedDialog);
            }
            MutableState dialogVisible = (MutableState) rememberedDialog;
            Object rememberedExportMenu = composerImpl.rememberedValue();
            if (rememberedExportMenu == empty) {
                rememberedExportMenu = SnapshotStates.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(rememberedExportMenu);
            }
            MutableState exportMenuExpanded = (MutableState) rememberedExportMenu;
            // Uses the non-short-circuit |, so every changed call runs on every pass and reads its
            // own slot; short-circuiting would shift the slots that follow. The handler is rebuilt
            // when callbacks' changed bit (256 in 0x380) is set, or when location, limit,
            // selectionMode or dateFormat differ from the values seen last time.
            boolean handlerChanged = (dirty & 0x380) == 256 | composerImpl.changed(location)
                    | composerImpl.changed(limit) | composerImpl.changed(selectionMode)
                    | composerImpl.changed(dateFormat);
            Object rememberedHandler = composerImpl.rememberedValue();
            if (handlerChanged || rememberedHandler == empty) {
                // The third argument is true only when limit equals 6.
                SelectionHandler created = new SelectionHandler(callbacks, location, limit == 6,
                        uiState.selectionMode, dateFormat);
                composerImpl.updateRememberedValue(created);
                rememberedHandler = created;
            }
            SelectionHandler selectionHandler = (SelectionHandler) rememberedHandler;
            FillModifier fillMaxSize = SizeModifiers.fillMaxSize;
            long background = ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).background;
            Shape rectangle = Shapes.RectangleShape;
            // The column fills the screen on the theme background. Its children are the status-bar
            // spacer, the weighted content box and, conditionally, the navigation-bar spacer.
            Modifier screenModifier = Backgrounds.background(fillMaxSize, background, rectangle);
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Top, Alignments.Start,
                    composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
            Modifier columnModifier = ModifierMaterializer.materialize(composerImpl, screenModifier);
            NodeFactory constructor = UiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SetMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = UiNodeSetters.SetResolvedCompositionLocals;
            NodeUpdater.set(composerImpl, setLocals, columnLocals);
            Integer columnKeyHashValue = columnKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.SetCompositeKeyHash;
            NodeUpdater.set(composerImpl, setKeyHash, columnKeyHashValue);
            NodeAction applyDeferred = UiNodeSetters.ApplyDeferred;
            NodeUpdater.apply(composerImpl, applyDeferred);
            NodeSetter setModifier = UiNodeSetters.SetModifier;
            NodeUpdater.set(composerImpl, setModifier, columnModifier);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            // Status bar area
            Spacers.spacer(composerImpl, Backgrounds.background(
                    SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F), insets.topHeight),
                    ((BarColors) composerImpl.consume(BarLocals.LocalBarColors)).statusBar, rectangle));
            // Weight 1 with fill lets the content box take all the height the spacers leave.
            WeightModifier weight = new WeightModifier(1.0F, true);
            Alignment topStart = Alignments.TopStart;
            MeasurePolicy contentPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int contentKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap contentLocals = composerImpl.currentCompositionLocalMap();
            Modifier contentModifier = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, contentPolicy);
            NodeUpdater.set(composerImpl, setLocals, contentLocals);
            LayoutHelpers.setKeyHashAndApply(contentKeyHash, composerImpl, setKeyHash, composerImpl, applyDeferred);
            NodeUpdater.set(composerImpl, setModifier, contentModifier);
            // The list area starts below the toolbar height. The search bar is emitted inside this
            // same top-start box after the list, so it is drawn over the list's 48 dp top content
            // padding.
            Modifier belowToolbar = PaddingModifiers.padding(modifierCompanion, 0.0F, toolbarHeight, 0.0F, 0.0F, 13);
            MeasurePolicy listPolicy = BoxLayouts.boxMeasurePolicy(topStart, false);
            int listKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap listLocals = composerImpl.currentCompositionLocalMap();
            Modifier listAreaModifier = ModifierMaterializer.materialize(composerImpl, belowToolbar);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, listPolicy);
            NodeUpdater.set(composerImpl, setLocals, listLocals);
            LayoutHelpers.setKeyHashAndApply(listKeyHash, composerImpl, setKeyHash, composerImpl, applyDeferred);
            NodeUpdater.set(composerImpl, setModifier, listAreaModifier);
            // The card is always composed and only its visibility follows items.isEmpty(), so it
            // fades out as soon as items arrive. Its bottom padding matches the insets' bottom
            // padding.
            contentCard(items.isEmpty(),
                    PaddingModifiers.padding(modifierCompanion, 0.0F, 0.0F, 0.0F, insets.bottomPadding(), 7),
                    composerImpl, 0);
            if (!items.isEmpty()) {
                composerImpl.startReplaceGroup(-1539388371);
                List listItems = uiState.items;
                int focusedIndex = uiState.focusedElementIndex;
                int stateFlags = dirty & 0xe;
                // stateFlags == 4 means uiState's changed bit is set. The selection check is then
                // rebuilt as a member reference to isSelected bound to the new uiState, so lookups
                // always go to the current state object.
                int stateChanged = stateFlags == 4 ? 1 : 0;
                Object rememberedSelection = composerImpl.rememberedValue();
                if (stateChanged != 0 || rememberedSelection == empty) {
                    MemberReference reference = new MemberReference(1, uiState, MeasuresUiState.class, "isSelected",
                            "isSelected(Llt/bratero/fieldsareameasure/viewmodel/measures/MeasuresListItem;)Z", 0,
                            (byte) 9);
                    composerImpl.updateRememberedValue(reference);
                    rememberedSelection = reference;
                }
                UnaryFunction isSelected = (UnaryFunction) (CallableReference) rememberedSelection;
                // The list's content padding is 48 dp at the top and the insets' bottom padding at
                // the bottom, with no horizontal padding.
                PaddingValues contentPadding = PaddingModifiers.paddingValues(0.0F, 48.0F, 0.0F,
                        insets.bottomPadding(), 5);
                ItemHandler onClick = actions.onClick;
                ItemHandler onLongClick = actions.onLongClick;
                // The item action is rebuilt when actions (bit 5) or uiState (bit 2) reports a
                // change.
                int itemActionChanged = ((dirty & 0x70) == 32 ? 1 : 0) | (stateFlags == 4 ? 1 : 0);
                Object onItemAction = composerImpl.rememberedValue();
                if (itemActionChanged != 0 || onItemAction == empty) {
                    onItemAction = new ItemClickLambda(uiState, actions, (byte) 15);
                    composerImpl.updateRememberedValue(onItemAction);
                }
                MeasuresList.measuresList(listItems, focusedIndex, isSelected, selectionHandler, listState,
                        scrollBehavior, contentPadding, onClick, onLongClick, (SuspendFunction2) onItemAction,
                        NestedScrollModifiers.nestedScroll(fillMaxSize, offsetState.nestedScrollConnection, null),
                        composerImpl, 4096);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1538335115);
                composerImpl.end(false);
            }
            boolean isLoading = uiState.isLoading;
            String searchQuery = uiState.searchQuery;
            ItemHandler search = actions.search;
            ActionSlot back = actions.back;
            ActionSlot clear = actions.clear;
            ActionSlot showValues = actions.showValues;
            // The offset lambda captures offsetState and is rebuilt only when that object changes;
            // the search bar's offset modifier calls it on each use.
            boolean offsetChanged = composerImpl.changed(offsetState);
            Object rememberedOffset = composerImpl.rememberedValue();
            if (offsetChanged || rememberedOffset == empty) {
                rememberedOffset = new PredicateLambda(offsetState, (byte) 1);
                composerImpl.updateRememberedValue(rememberedOffset);
            }
            Modifier searchBarModifier = OffsetModifiers.offset(modifierCompanion, (UnaryFunction) rememberedOffset);
            // menuToggle captures only menuExpanded, which is itself remembered, so it is created
            // once and never rebuilt.
            Object menuToggle = composerImpl.rememberedValue();
            if (menuToggle == empty) {
                menuToggle = new ContentLambda(menuExpanded, (byte) 24);
                composerImpl.updateRememberedValue(menuToggle);
            }
            // isLoading becomes searchBar's toggled flag, which picks its toggle icon. The menu
            // slot captures menuExpanded and the extra slot captures dialogVisible, each
            // remembered under its own fixed key.
            searchBar(isLoading, searchQuery, search, back, clear, showValues, (ActionFunction) menuToggle,
                    ComposableLambda.rememberComposableLambda(1465648365,
                            new ContentFactory(uiState, actions, menuExpanded, (byte) 0), composerImpl),
                    ComposableLambda.rememberComposableLambda(-1246966866,
                            new ContentFactory(uiState, actions, dialogVisible, (byte) 1), composerImpl),
                    searchBarModifier, composerImpl, 114819072);
            // Closes the list-area box. The bar below becomes a child of the weighted content box
            // and is drawn at zIndex 1, above the list.
            composerImpl.end(true);
            if (selectionMode) {
                composerImpl.startReplaceGroup(-1390554143);
                // allSelected is true only for a non-empty list whose selected map has as many
                // entries as there are items: 3 of 3 gives true, 0 of 0 gives false. dirty << 6 &
                // 0x1c00 moves the actions group (bits 4–6) to progress's actions group (bits
                // 10–12), and 0x6000 marks its modifier group as given.
                progress(toolbarHeight, selected.size(), !items.isEmpty() && selected.size() == items.size(), actions,
                        ZIndexModifiers.zIndex(modifierCompanion, 1.0F), composerImpl, dirty << 6 & 0x1c00 | 0x6000);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1390218258);
                ActionSlot showPdf = actions.showPdf;
                ActionSlot previewPdf = actions.previewPdf;
                Object exportToggle = composerImpl.rememberedValue();
                if (exportToggle == empty) {
                    exportToggle = new ContentLambda(exportMenuExpanded, (byte) 25);
                    composerImpl.updateRememberedValue(exportToggle);
                }
                // 224256 (0x36C00) fills the onMenuClick, menuContent and modifier groups, so
                // labeledBox compares only height and the two PDF actions.
                labeledBox(toolbarHeight, showPdf, previewPdf, (ActionFunction) exportToggle,
                        ComposableLambda.rememberComposableLambda(-1424730718,
                                new ActionPanelLambda(actions, exportMenuExpanded, dialogVisible, (byte) 22),
                                composerImpl),
                        ZIndexModifiers.zIndex(modifierCompanion, 1.0F), composerImpl, 224256);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            // The navigation spacer appears only when hideBottom is false and bottomHeight is
            // above 0 dp. With hideBottom true the compared height is 0, and the empty replace
            // group is used instead.
            if (DpValue.compare(hideBottom ? 0.0F : bottomHeight, 0.0F) > 0) {
                composerImpl.startReplaceGroup(-1153367493);
                // Navigation bar area
                Spacers.spacer(composerImpl, Backgrounds.background(
                        SizeModifiers.height(SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F),
                                hideBottom ? 0.0F : bottomHeight),
                        ColorValues.insetBackground, rectangle));
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1153177215);
                composerImpl.end(false);
            }
            composerImpl.end(true);
            // When the body ran, the restart lambda receives the bare companion modifier; when the
            // body was skipped, it receives the incoming modifier unchanged.
            resultModifier = modifierCompanion;
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ScreenContent(uiState, actions, callbacks, location, dateFormat,
                    resultModifier, flags, (byte) 1);
        }
    }

    /**
     * Renders a bottomBar of the given height. Its row content is a LabeledBoxContent built from
     * the two PDF actions, the menu click and the menu content.
     */
    public static final void labeledBox(float height, ActionSlot onShowPdf, ActionSlot onPreviewPdf,
            ActionFunction onMenuClick, ContentSlot menuContent, Modifier modifier, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1995350066);
        int dirty = flags | (composerImpl.changed(height) ? 4 : 2) | (composerImpl.changedInstance(onShowPdf) ? 32 : 16)
                | (composerImpl.changedInstance(onPreviewPdf) ? 256 : 128);
        if (composerImpl.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            // dirty & 0xe forwards height's group. 0x1b0 fills bottomBar's modifier (0x30) and
            // content (0x180) groups, so bottomBar does not compare them and its skip rests on
            // height and bit 0.
            bottomBar(height, dirty & 0xe | 0x1b0,
                    ComposableLambda.rememberComposableLambda(-499625756,
                            new LabeledBoxContent(onShowPdf, onPreviewPdf, onMenuClick, menuContent, (byte) 4),
                            composerImpl),
                    composerImpl, modifier);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new LabeledBoxLambda(height, onShowPdf, onPreviewPdf, onMenuClick,
                    menuContent, modifier, flags);
        }
    }

    /**
     * Builds a TextLayout for plain text. The same EmptyItems instance goes in for both list
     * arguments, maxLines and constraints pass straight through, and unusedFlags is never read.
     */
    public static TextLayout createTextLayout(String text, TextStyle style, long constraints, Density density,
            FontFamilyResolver fontFamilyResolver, int maxLines, int unusedFlags) {
        EmptyItems none = EmptyItems.INSTANCE;
        return new TextLayout(new TextLayoutParams(text, style, none, none, fontFamilyResolver, density), maxLines, 1,
                constraints);
    }

    /**
     * Lays out a row of a leading search icon, an 8 dp gap and a weighted box in which a hint and
     * a full-width text field are stacked at top-start. The hint is drawn only while query is
     * empty. The field shows query, reports edits through onValueChange and reports focus changes
     * through a remembered wrapper around onFocusChange.
     */
    public static final void searchField(String query, UnaryFunction onValueChange, ActionSlot onFocusChange,
            Modifier modifier, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(93234751);
        int dirty;
        // searchBar fills only the onFocusChange group here, so query, onValueChange and modifier
        // are compared in this function.
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changed(query) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composerImpl.changedInstance(onValueChange) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(onFocusChange) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composerImpl.changed(modifier) ? 2048 : 1024;
        }
        // 0x493 checks bit 0 and the "unchanged" bits 1, 4, 7 and 10 of the four groups. Only 1170
        // (2 + 16 + 128 + 1024), with all four unchanged and bit 0 clear, skips the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            long textColor = ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).onSurface;
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.Start, centerVertically,
                    composerImpl, 48);
            int rowKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap rowLocals = composerImpl.currentCompositionLocalMap();
            Modifier rowModifier = ModifierMaterializer.materialize(composerImpl, modifier);
            NodeFactory constructor = UiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = UiNodeSetters.SetMeasurePolicy;
            NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
            NodeSetter setLocals = UiNodeSetters.SetResolvedCompositionLocals;
            NodeUpdater.set(composerImpl, setLocals, rowLocals);
            Integer rowKeyHashValue = rowKeyHash;
            NodeSetter setKeyHash = UiNodeSetters.SetCompositeKeyHash;
            NodeUpdater.set(composerImpl, setKeyHash, rowKeyHashValue);
            NodeAction applyDeferred = UiNodeSetters.ApplyDeferred;
            NodeUpdater.apply(composerImpl, applyDeferred);
            NodeSetter setModifier = UiNodeSetters.SetModifier;
            NodeUpdater.set(composerImpl, setModifier, rowModifier);
            Icons.icon(PainterResources.painterResource(2131231272, composerImpl, 6), null, null, textColor,
                    composerImpl, 56, 4);
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Spacers.spacer(composerImpl, SizeModifiers.width(modifierCompanion, 8.0F));
            WeightModifier weight = new WeightModifier(1.0F, true);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.TopStart, false);
            int boxKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
            Modifier boxModifier = ModifierMaterializer.materialize(composerImpl, weight);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, setLocals, boxLocals);
            LayoutHelpers.setKeyHashAndApply(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyDeferred);
            NodeUpdater.set(composerImpl, setModifier, boxModifier);
            // The hint uses the ambient text style with the text colour at alpha 0.6. It is
            // emitted before the field in the same box, so the field is drawn over it.
            if (query.length() == 0) {
                composerImpl.startReplaceGroup(-990218640);
                String hint = StringResources.stringResource(2132017840, composerImpl);
                TextStyle hintStyle = (TextStyle) composerImpl.consume(Texts.LocalTextStyle);
                Texts.text(hint, null, ColorValues.withAlpha(textColor, 0.6F), 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, hintStyle, composerImpl, 0, 0, 131066);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-990011591);
                composerImpl.end(false);
            }
            // Input text copies the ambient style with only the colour replaced; the cursor is a
            // solid brush of that same colour.
            TextStyle inputStyle = TextStyle.copy((TextStyle) composerImpl.consume(Texts.LocalTextStyle), textColor,
                    0L, null, null, 0L, null, 0L, null, null, 16777214);
            SolidBrush cursorBrush = new SolidBrush(textColor);
            KeyboardSettings keyboardSettings = new KeyboardSettings(0, 0, 3, 119);
            Modifier fillWidth = SizeModifiers.fillMaxWidth(modifierCompanion, 1.0F);
            // (dirty & 0x380) == 256 tests onFocusChange's changed bit; the wrapper is rebuilt
            // only then or on first composition.
            int focusHandlerChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object focusHandler = composerImpl.rememberedValue();
            if (focusHandlerChanged != 0 || focusHandler == ComposerCompanion.Empty) {
                focusHandler = new DispatchingLambda2(onFocusChange, (byte) 3);
                composerImpl.updateRememberedValue(focusHandler);
            }
            // dirty & 0xe and dirty & 0x70 forward the query and onValueChange groups, so the
            // field can rely on the comparisons already made for them.
            TextFields.basicTextField(query, onValueChange,
                    FocusModifiers.onFocusChanged(fillWidth, (UnaryFunction) focusHandler), false, inputStyle,
                    keyboardSettings, null, true, 0, 0, null, null, null, cursorBrush, null, composerImpl,
                    dirty & 0xe | 0x6180000 | dirty & 0x70, 0, 48792);
            // The first end(true) closes the weighted box and the second closes the row.
            composerImpl.end(true);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new SearchFieldLambda(query, onValueChange, onFocusChange, modifier, flags);
        }
    }

    /**
     * Shows the selection bar: a bottomBar of the given height whose content is a ProgressContent
     * built from actions, the selected count and allSelected. Each of the five parameters is
     * compared only if the caller left its group at zero.
     */
    public static final void progress(float height, int selectedCount, boolean allSelected, MeasuresActions actions,
            Modifier modifier, Composer composer, int flags) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-726787303);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changed(height) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composerImpl.changed(selectedCount) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composerImpl.changed(allSelected) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            dirty |= composerImpl.changed(actions) ? 2048 : 1024;
        }
        if ((flags & 0x6000) == 0) {
            dirty |= composerImpl.changed(modifier) ? 16384 : 8192;
        }
        // 0x2493 checks bit 0 and the "unchanged" bits of all five groups; only 9362 (all five
        // unchanged, bit 0 clear) skips the body.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // dirty >> 9 & 0x70 moves the modifier group (bits 13–15) into bottomBar's modifier
            // group (bits 4–6). Height's group passes through unchanged, and 0x180 fills the
            // content group.
            bottomBar(height, dirty >> 9 & 0x70 | (dirty & 0xe | 0x180),
                    ComposableLambda.rememberComposableLambda(-664059069,
                            new ProgressContent(actions, selectedCount, allSelected), composerImpl),
                    composerImpl, modifier);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new ProgressLambda(height, selectedCount, allSelected, actions, modifier,
                    flags);
        }
    }

    /**
     * Uses the same clickable box and 24 dp ripple as toggleIconButton, but the box side is size
     * and the 24 dp icon is drawn in the primary colour at iconAlpha. Bits 0x8 and 0x10 of
     * defaults request size 48 and alpha 1.0 instead of the passed values.
     */
    public static final void labeledIcon(int iconRes, ActionFunction onClick, Modifier modifier, float size,
            float iconAlpha, Composer composer, int flags, int defaults) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(504891976);
        // 0x180 is always added for the modifier group, so modifier is never compared. A defaulted
        // size or alpha fills its group (0xc00 or 0x6000) instead of having its value compared.
        // Example: defaults 0x18 fills both groups, and the body then uses 48 and 1.0.
        int dirty = ((flags & 6) == 0 ? (composerImpl.changed(iconRes) ? 4 : 2) | flags : flags)
                | (composerImpl.changedInstance(onClick) ? 32 : 16);
        int dirtyWithSize = dirty | 0x180;
        int sizeDefault = defaults & 8;
        if (sizeDefault != 0) {
            dirtyWithSize = dirty | 0xd80;
        } else if ((flags & 0xc00) == 0) {
            dirtyWithSize |= composerImpl.changed(size) ? 2048 : 1024;
        }
        int alphaDefault = defaults & 0x10;
        int dirtyAll;
        if (alphaDefault != 0) {
            dirtyAll = dirtyWithSize | 0x6000;
        } else {
            dirtyAll = dirtyWithSize | (composerImpl.changed(iconAlpha) ? 16384 : 8192);
        }
        Modifier resultModifier;
        if (composerImpl.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // Defaults are resolved after the skip check. The restart lambda therefore gets the
            // resolved values when the body ran and the caller's values when it was skipped,
            // together with defaults.
            if (sizeDefault != 0) {
                size = 48.0F;
            }
            if (alphaDefault != 0) {
                iconAlpha = 1.0F;
            }
            ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
            Modifier sized = SizeModifiers.size(modifierCompanion, size);
            Object rememberedSource = composerImpl.rememberedValue();
            Modifier clickableModifier = ClickableModifiers.clickable(sized,
                    (InteractionSource) (rememberedSource == ComposerCompanion.Empty
                            ? LayoutHelpers.rememberInteractionSource(composerImpl)
                            : rememberedSource),
                    Ripples.ripple(24.0F, 4, 0L, false), false, null, onClick, 28);
            MeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(Alignments.Center, false);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, clickableModifier);
            NodeFactory constructor = UiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.SetMeasurePolicy, boxPolicy);
            NodeUpdater.set(composerImpl, UiNodeSetters.SetResolvedCompositionLocals, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.SetCompositeKeyHash, keyHashValue);
            NodeUpdater.apply(composerImpl, UiNodeSetters.ApplyDeferred);
            NodeUpdater.set(composerImpl, UiNodeSetters.SetModifier, materialized);
            Painter painter = PainterResources.painterResource(iconRes, composerImpl, dirtyAll & 0xe);
            long tint = ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).primary;
            Modifier iconModifier = AlphaModifiers.alpha(SizeModifiers.size(modifierCompanion, 24.0F), iconAlpha);
            resultModifier = modifierCompanion;
            Icons.icon(painter, null, iconModifier, tint, composerImpl, 56, 0);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
            resultModifier = modifier;
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new LabeledIconLambda(iconRes, onClick, resultModifier, size, iconAlpha,
                    flags, defaults);
        }
    }

    /**
     * Draws a full-width row of the given height with a 6 dp shadow on the surface colour, centres
     * its children vertically and runs content in the row scope. Unlike the other functions, flags
     * comes second and modifier last; the groups are height (bits 1–3), modifier (bits 4–6) and
     * content (bits 7–9).
     */
    public static final void bottomBar(float height, int flags, ContentSlot content, Composer composer,
            Modifier modifier) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-684934234);
        int dirty;
        if ((flags & 6) == 0) {
            dirty = (composerImpl.changed(height) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 0x30) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        if ((flags & 0x180) == 0) {
            dirty |= composerImpl.changedInstance(content) ? 256 : 128;
        }
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Modifier barModifier = Backgrounds.background(
                    ShadowModifiers.shadow(SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), height),
                            6.0F, null, 30),
                    ((AppColors) composerImpl.consume(ThemeLocals.LocalColors)).surface, Shapes.RectangleShape);
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.Start, centerVertically,
                    composerImpl, 48);
            int keyHash = Long.hashCode(composerImpl.compoundKeyHash);
            CompositionLocalMap locals = composerImpl.currentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composerImpl, barModifier);
            NodeFactory constructor = UiNodeSetters.Constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }
            NodeUpdater.set(composerImpl, UiNodeSetters.SetMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImpl, UiNodeSetters.SetResolvedCompositionLocals, locals);
            Integer keyHashValue = keyHash;
            NodeUpdater.set(composerImpl, UiNodeSetters.SetCompositeKeyHash, keyHashValue);
            NodeUpdater.apply(composerImpl, UiNodeSetters.ApplyDeferred);
            NodeUpdater.set(composerImpl, UiNodeSetters.SetModifier, materialized);
            // dirty >> 3 & 0x70 moves content's group (bits 7–9) down to bits 4–6 for the lambda,
            // and 6 fills the group of the fixed RowScopeImpl argument.
            Integer contentFlags = dirty >> 3 & 0x70 | 6;
            content.invoke(RowScopeImpl.INSTANCE, composerImpl, contentFlags);
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        Updater endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope = new BottomBarLambda(height, modifier, content, flags);
        }
    }

    // 32-bit MurmurHash3 (seed 0) of the UTF-8 bytes of the string.
    public static int murmurHash3(String s) {
        // Encodes to UTF-8 first, so a non-ASCII character contributes its 2–4 bytes. The result
        // does not depend on the platform's default charset.
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        int tail = 0;
        int offset = 0;
        int hash = 0;
        int blockEnd;
        while (true) {
            // blockEnd is the byte length rounded down to a multiple of 4; for example, 7 bytes
            // give blockEnd 4 and one full block.
            blockEnd = length & ~3;
            if (offset >= blockEnd) {
                break;
            }
            // Each block is read little-endian. The top byte needs no mask, because shifting it
            // left by 24 pushes its sign-extension bits out of the int. The block is multiplied,
            // rotated left by 15 and multiplied again, then XORed into hash, which is rotated left
            // by 13, multiplied by 5 and offset by a constant.
            int block = (bytes[offset] & 0xff | (bytes[offset + 1] & 0xff) << 8 | (bytes[offset + 2] & 0xff) << 16
                    | bytes[offset + 3] << 24) * -862048943;
            int mixed = hash ^ (block >>> 17 | block << 15) * 461845907;
            hash = (mixed >>> 19 | mixed << 13) * 5 - 430675100;
            offset += 4;
        }
        // The 0–3 leftover bytes form a tail: with 3 bytes, the last goes to bits 16–23, the
        // middle to bits 8–15 and the first to bits 0–7. The tail gets the same
        // multiply-rotate-multiply step but is XORed in without the rotate-by-13 step; with no
        // leftover bytes nothing is added.
        int remainder = length & 3;
        int tailBlock;
        if (remainder != 1) {
            if (remainder != 2) {
                if (remainder == 3) {
                    tail = (bytes[blockEnd + 2] & 0xff) << 16;
                    tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                    tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                    hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
                }
            } else {
                tail |= (bytes[blockEnd + 1] & 0xff) << 8;
                tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
                hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
            }
        } else {
            tailBlock = (bytes[blockEnd] & 0xff | tail) * -862048943;
            hash ^= (tailBlock >>> 17 | tailBlock << 15) * 461845907;
        }
        // Finalization XORs in the byte length, then alternates shift-XORs with two
        // multiplications to spread the bits across the whole result.
        int finalHash = hash ^ length;
        int mixed1 = (finalHash ^ finalHash >>> 16) * -2048144789;
        int mixed2 = (mixed1 ^ mixed1 >>> 13) * -1028477387;
        return mixed2 ^ mixed2 >>> 16;
    }

    // Splits text into words; each CJK, kana or hangul character becomes a token of its own.
    public static String[] splitWords(String text, boolean allowApostrophe) {
        // Null input returns null rather than an empty array; a string with no word characters
        // returns an empty array.
        if (text == null) {
            return null;
        }
        ArrayList list = new ArrayList<>();
        // The loop walks code points, not chars: index advances by charCount, which is 2 for a
        // supplementary character. wordStart and index remain char offsets into chars, so
        // substrings are always cut on code-point boundaries.
        char[] chars = text.toCharArray();
        int index = 0;
        int inWord = 0;
        int wordStart = 0;
        int charCount;
        for (; index < text.length(); index += charCount) {
            int codePoint = Character.codePointAt(chars, index);
            charCount = Character.charCount(codePoint);
            // Inside this labelled block, continue keeps the current word open and skips the reset
            // of inWord below. Breaking out or falling through closes the word.
            classify: {
                if (Character.isLetter(codePoint)) {
                    Character.UnicodeBlock block = Character.UnicodeBlock.of(codePoint);
                    // A letter from the listed Unicode blocks or the two explicit code-point
                    // ranges first emits any open word, then becomes a one-code-point token of its
                    // own. Example: "ab漢c" gives "ab", "漢", "c".
                    if (block.equals(Character.UnicodeBlock.BOPOMOFO)
                            || block.equals(Character.UnicodeBlock.BOPOMOFO_EXTENDED)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS_SUPPLEMENT)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                            || block.equals(Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B)
                            || block.equals(Character.UnicodeBlock.ENCLOSED_CJK_LETTERS_AND_MONTHS)
                            || block.equals(Character.UnicodeBlock.HANGUL_JAMO)
                            || block.equals(Character.UnicodeBlock.HANGUL_SYLLABLES)
                            || block.equals(Character.UnicodeBlock.HIRAGANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA)
                            || block.equals(Character.UnicodeBlock.KATAKANA_PHONETIC_EXTENSIONS)
                            || codePoint >= 65382 && codePoint <= 65437
                            || codePoint >= 65441 && codePoint <= 65500) {
                        if (inWord != 0) {
                            list.add(new String(chars, wordStart, index - wordStart));
                        }
                        list.add(new String(chars, index, charCount));
                        break classify;
                    }
                }
                // Letters, digits and marks of Character type 6 (NON_SPACING_MARK) or 8
                // (COMBINING_SPACING_MARK) extend a word. A new word starts at the first such code
                // point after a separator.
                if (Character.isLetterOrDigit(codePoint) || Character.getType(codePoint) == 6
                        || Character.getType(codePoint) == 8) {
                    if (1 != inWord) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // With allowApostrophe, a plain apostrophe is a word character: "can't stop"
                // splits into "can't" and "stop", while without it the result is "can", "t",
                // "stop". An apostrophe after a separator starts a word, so "'tis" stays whole.
                if (allowApostrophe && Character.charCount(codePoint) == 1
                        && Character.toChars(codePoint)[0] == '\'') {
                    if (1 != inWord) {
                        wordStart = index;
                    }
                    inWord = 1;
                    continue;
                }
                // Any other code point, such as a space or punctuation, emits the open word and is
                // itself dropped, so consecutive separators never produce empty strings.
                if (inWord != 0) {
                    list.add(new String(chars, wordStart, index - wordStart));
                }
            }
            inWord = 0;
        }
        // A word still open when the text ends is emitted here, since no separator followed it.
        if (inWord != 0) {
            list.add(new String(chars, wordStart, index - wordStart));
        }
        return (String[]) list.toArray(new String[list.size()]);
    }
}
