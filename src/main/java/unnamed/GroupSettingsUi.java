/*
 * Builds the map filter panel from composable functions that all run against one composer.
 * FilterPanelContent reads a MapFilterState and emits a scrolling column holding a drag handle,
 * section cards for geometry kinds and groups, three mode sections, a value summary and two range
 * sliders, followed by an action row with clear and apply buttons. SectionCard is the shared
 * header for these sections, ToggleSetting wraps it for the mode fields, and the round dot from
 * Spacer marks a section whose filter is active. Each function opens a restart group and folds
 * every parameter's change state into a dirty bit mask. It then either emits layout nodes or skips
 * to the group end, and finally registers a restart callback holding its arguments. Callers
 * forward slices of their own mask so that children need not compare those values again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Composable UI of the map filter panel: geometry kinds, work groups, description, photo and note modes,
 * a value summary, two range sliders and the bottom action row.
 */
public abstract class GroupSettingsUi {
    /**
     * Packed into the long colour form that the background modifier takes; within this class only
     * the active-filter dot reads it.
     */
    public static final long PANEL_COLOR = ColorValues.fromArgb(4294912040L);

    static {
        // Sample state and formatters; the instances are not kept.
        new MapFilterState(SetUtils.setOf(GeometryKind.AREA),
                ListUtils.listOf(new WorkGroup[]{new WorkGroup(-1L, "Without group", -7829368, true, false),
                new WorkGroup(1L, "North block", -11751600, true, false), new WorkGroup(2L, "Hidden block", -14575885, false, true)}),
                1, 3, 2, new SliderRange(2.0F, 40.0F, 0.0F, 100.0F, true, true),
                new SliderRange(0.0F, 500.0F, 0.0F, 500.0F, true, false), 0L, 0L, 0L, 0L, 384);
        // These constructors run in the static initializer, so any work they do happens once, when
        // the class is first initialised.
        new FilterFormatters(new FormatterFunction((byte) 17), new FormatterFunction((byte) 18), new FormatterFunction((byte) 16));
    }

    /** Small round dot that marks an active filter. */
    public static final void Spacer(int changed, UiComposer composer) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        // Both the emitting path and the skipping path reach endRestartGroup below, so this start
        // is always paired with an end.
        impl.startRestartGroup(43507630);
        // Spacer takes no value parameters, so only the caller's flags matter: with changed 0 the
        // body gets no change signal, and with any non-zero flag it is told to run.
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            // An 8 by 8 circle filled with PANEL_COLOR; section headers place it after their title
            // when their filter is active.
            Boxes.box(Backgrounds.background(SizeModifiers.squareSize(EmptyModifier.INSTANCE, 8.0F), PANEL_COLOR, Shapes.CIRCLE), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The callback keeps the original changed flags, so recomposing just this scope calls
            // Spacer again with them.
            scope.onRestart = new IntArgRestart((byte) 9, changed);
        }
    }

    /**
     * Clickable column with a title row, which carries the dot when active, and two small value
     * lines below it; FilterPanelContent uses it for the filtered or total minimum and maximum.
     */
    public static final void SummaryItem(boolean active, String first, String second, Action onClick, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(924606848);
        // Each parameter owns a three-bit slot: active at bits 1-3, first at 4-6, second at 7-9
        // and onClick at 10-12. The low value of a slot (2, 16, 128, 1024) means unchanged and the
        // doubled value (4, 32, 256, 2048) means changed, and the caller's flags are OR-ed on top.
        int dirty = changed | (impl.changedBoolean(active) ? 4 : 2) | (impl.changed(first) ? 32 : 16) | (impl.changed(second) ? 256 : 128) | (impl.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the unchanged bit of each slot. When all four are unchanged,
        // dirty & 0x493 equals 2|16|128|1024 = 1170, so the composer is told nothing differs. If
        // only active changed, its slot holds 4, the masked value becomes 1168, and the body runs.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The whole full-width column is the tap target for onClick, with 16 horizontal and 8
            // vertical padding.
            UiModifier columnModifier = Paddings.symmetric(Clickables.clickable(15, onClick, SizeModifiers.fillMaxWidth(modifier, 1.0F), null, false), 16.0F, 8.0F);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            // The key hash, the current locals and the materialized modifier are captured before
            // the node starts, and the setter calls that follow write them into that node.
            int hash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, columnModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            // While the composer is inserting, a new layout node is built from the factory.
            // Otherwise the node already at this position is reused, and the setters below update
            // it in place.
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            // Each node receives its measure policy, locals, hash (followed by the apply-hash
            // callback) and modifier in this same order.
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, locals);
            Integer boxedHash = hash;
            NodeSetter setHash = NodeOps.SET_HASH;
            NodeUpdater.set(impl, setHash, boxedHash);
            NodeCallback applyHash = NodeOps.APPLY_HASH;
            NodeUpdater.run(impl, applyHash);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // The inner row centres the title and the optional dot vertically, using the same
            // factory and setters as the column.
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap rowLocals = impl.currentLocals();
            UiModifier rowModifier = ModifierMaterializer.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(impl, setLocals, rowLocals);
            // NodeHashes.update does in one call the set-hash and apply-hash steps that the outer
            // node performs separately.
            NodeHashes.update(rowHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, rowModifier);
            String title = StringResources.get(2132017725, impl);
            long titleSize = TextUnits.sp(16);
            TextWeight medium = TextWeight.MEDIUM;
            CompositionKey colorsKey = ThemeColors.LOCAL;
            // The title is a fixed string resource in medium 16sp, coloured with the theme content
            // colour read from the composition local.
            Texts.text(title, null, ((ColorPalette) impl.consume(colorsKey)).content, titleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597440, 0,
                    262058);
            // Each branch opens its own keyed replace group, so toggling active inserts or removes
            // the spacer and the dot without the branch reusing the other branch's content.
            if (active) {
                impl.startReplaceGroup(434249252);
                Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
                Spacer(0, impl);
                impl.end(false);
            } else {
                impl.startReplaceGroup(434333820);
                impl.end(false);
            }
            // Closes the title row; the two value lines below become children of the column,
            // stacked under it.
            impl.end(true);
            long firstSize = TextUnits.sp(12);
            // dirty >> 3 & 0xe shifts first's slot (bits 4-6) down to bits 1-3, the text call's
            // first-parameter slot, so the text call receives the change result already computed
            // for its string.
            Texts.text(first, null, ((ColorPalette) impl.consume(colorsKey)).content, firstSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    dirty >> 3 & 0xe | 0x6000, 0, 262122);
            long secondSize = TextUnits.sp(12);
            // Shifting by 6 likewise forwards second's slot (bits 7-9) into the text call's first
            // slot.
            Texts.text(second, null, ((ColorPalette) impl.consume(colorsKey)).content, secondSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    dirty >> 6 & 0xe | 0x6000, 0, 262122);
            // Closes the column opened at the top of the body.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The callback stores all four arguments and the original flags, so a restart redraws
            // the same item.
            scope.onRestart = new SummaryItemRestart(active, first, second, onClick, changed);
        }
    }

    /** Drag handle shown at the top of the panel. */
    public static final void ChipIcon(int changed, UiComposer composer) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-2073962151);
        if (impl.shouldExecute(changed & 1, changed != 0)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // A full-width box with 8 padding on every side that centres its only child.
            UiModifier boxModifier = Paddings.all(SizeModifiers.fillMaxWidth(modifier, 1.0F), 8.0F);
            BoxPolicy boxPolicy = Boxes.boxPolicy(Alignments.CENTER, false);
            int hash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, boxModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, NodeOps.SET_MEASURE_POLICY, boxPolicy);
            NodeUpdater.set(impl, NodeOps.SET_LOCALS, locals);
            Integer boxedHash = hash;
            NodeUpdater.set(impl, NodeOps.SET_HASH, boxedHash);
            NodeUpdater.run(impl, NodeOps.APPLY_HASH);
            NodeUpdater.set(impl, NodeOps.SET_MODIFIER, materialized);
            // The handle is a 32 by 4 bar with corners rounded by 2, coloured from a colour
            // resource.
            Boxes.box(Backgrounds.background(SizeModifiers.size(modifier, 32.0F, 4.0F), ColorResources.get(2131101048, impl), Shapes.rounded(2.0F)), impl, 0);
            // Closes the box node; the bar is its only child.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.onRestart = new IntArgRestart((byte) 10, changed);
        }
    }

    /**
     * Bottom action row: a divider, then an end-aligned row holding a clear button (icon plus
     * text) and a clickable label. FilterPanelContent passes the apply text as label and its
     * filtered flag as enabled.
     */
    public static final void ValueRow(boolean enabled, String label, Action onClearClick, Action onLabelClick, float bottomPadding, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1301096313);
        int dirty;
        // A slot is compared here only when the caller left it at zero. A non-zero slot, such as
        // the bottomPadding bits that FilterPanelContent forwards, is used as given.
        if ((changed & 6) == 0) {
            dirty = (impl.changedBoolean(enabled) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onClearClick) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onLabelClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedFloat(bottomPadding) ? 16384 : 8192;
        }
        // 0x2493 extends the mask with the fifth slot's unchanged bit (8192), so the body may be
        // skipped only when all five parameters read unchanged, which gives 9362.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int hash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier materialized = ModifierMaterializer.materialize(impl, modifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, locals);
            Integer boxedHash = hash;
            NodeSetter setHash = NodeOps.SET_HASH;
            NodeUpdater.set(impl, setHash, boxedHash);
            NodeCallback applyHash = NodeOps.APPLY_HASH;
            NodeUpdater.run(impl, applyHash);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, materialized);
            // A 0.5 divider coloured from the extra palette separates the action row from the
            // content above it.
            Dividers.divider(null, 0.5F, ((ExtraPalette) impl.consume(ExtraThemeColors.LOCAL)).divider, impl, 48, 1);
            // bottomPadding is applied only to the bottom edge of the full-width row; the other
            // three sides get 0.
            UiModifier rowModifier = Paddings.sides(SizeModifiers.fillMaxWidth(modifier, 1.0F), 0.0F, 0.0F, 0.0F, bottomPadding, 7);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            // END arrangement pushes both children to the trailing edge, with the clear button
            // before the label.
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.END, centerVertically, impl, 54);
            int rowHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap rowLocals = impl.currentLocals();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(impl, rowModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(impl, setLocals, rowLocals);
            NodeHashes.update(rowHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, rowMaterialized);
            // When enabled is false, the clear button is drawn at 0.5 alpha and enabled is passed
            // into its clickable. When true, it is fully opaque. With no filter set,
            // FilterPanelContent passes false.
            UiModifier clearModifier = Paddings.all(Clickables.clickable(14, onClearClick, AlphaModifiers.alpha(modifier, enabled ? 1.0F : 0.5F), null, enabled), 16.0F);
            RowPolicy clearPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, impl, 48);
            int clearHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap clearLocals = impl.currentLocals();
            UiModifier clearMaterialized = ModifierMaterializer.materialize(impl, clearModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, clearPolicy);
            NodeUpdater.set(impl, setLocals, clearLocals);
            NodeHashes.update(clearHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, clearMaterialized);
            // The icon and the clear text share one tint from a colour resource and are separated
            // by an 8-unit spacer.
            PainterRef icon = Painters.resource(2131231210, impl, 6);
            long iconTint = ColorResources.get(2131099780, impl);
            Icons.icon(icon, null, SizeModifiers.squareSize(modifier, 20.0F), iconTint, impl, 440, 0);
            Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
            String clearText = StringResources.get(2132017711, impl);
            long clearSize = TextUnits.sp(14);
            TextWeight medium = TextWeight.MEDIUM;
            Texts.text(clearText, null, ColorResources.get(2131099780, impl), clearSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 1597440,
                    0, 262058);
            // Closes the clear-button row, so the label that follows is its sibling inside the
            // end-aligned row.
            impl.end(true);
            long labelSize = TextUnits.sp(14);
            long labelColor = ((ColorPalette) impl.consume(ThemeColors.LOCAL)).primary;
            // The label is a separate tap target for onLabelClick, padded 16 on every side and
            // drawn in the theme primary colour. dirty >> 3 & 0xe forwards its slot.
            Texts.text(label, Paddings.all(Clickables.clickable(15, onLabelClick, modifier, null, false), 16.0F), labelColor, labelSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, impl, 0xe & dirty >> 3 | 0x186000, 0, 262056);
            // The two ends close the outer row and then the column, matching the two nodes opened
            // before the divider.
            impl.end(true);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Stores the five arguments and the original flags for a restart of this scope.
            scope.onRestart = new ValueRowRestart(enabled, label, onClearClick, onLabelClick, bottomPadding, changed);
        }
    }

    /**
     * Section header used by every panel section: a clickable column with a title row, which
     * carries the dot when active, a dimmed summary line, and then whatever content emits.
     */
    public static final void SectionCard(String title, String summary, boolean active, Action onClick, BinaryFunction content, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(1259204218);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(summary) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedBoolean(active) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changedInstance(content) ? 16384 : 8192;
        }
        // Same skip rule as ValueRow: title, summary, active, onClick and content must all read
        // unchanged, giving 9362 under mask 0x2493.
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier columnModifier = Paddings.symmetric(Clickables.clickable(15, onClick, SizeModifiers.fillMaxWidth(modifier, 1.0F), null, false), 16.0F, 8.0F);
            ColumnPolicy columnPolicy = Columns.measurePolicy(Arrangements.TOP, Alignments.START, impl, 0);
            int hash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier materialized = ModifierMaterializer.materialize(impl, columnModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, locals);
            Integer boxedHash = hash;
            NodeSetter setHash = NodeOps.SET_HASH;
            NodeUpdater.set(impl, setHash, boxedHash);
            NodeCallback applyHash = NodeOps.APPLY_HASH;
            NodeUpdater.run(impl, applyHash);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, materialized);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy rowPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, impl, 48);
            int rowHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap rowLocals = impl.currentLocals();
            UiModifier rowModifier = ModifierMaterializer.materialize(impl, modifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(impl, setLocals, rowLocals);
            NodeHashes.update(rowHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, rowModifier);
            long titleSize = TextUnits.sp(16);
            TextWeight medium = TextWeight.MEDIUM;
            CompositionKey colorsKey = ThemeColors.LOCAL;
            // title is the first parameter, so its slot (dirty & 0xe) is forwarded unshifted.
            Texts.text(title, null, ((ColorPalette) impl.consume(colorsKey)).content, titleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    dirty & 0xe | 0x186000, 0, 262058);
            // The dot appears only when active. Both branches have their own keys, as in
            // SummaryItem.
            if (active) {
                impl.startReplaceGroup(-396243018);
                Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
                Spacer(0, impl);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-396158450);
                impl.end(false);
            }
            impl.end(true);
            long summarySize = TextUnits.sp(12);
            // The summary uses the content colour at 0.7 alpha, dimmer than the title above it.
            Texts.text(summary, null, ColorUtils.withAlpha(((ColorPalette) impl.consume(colorsKey)).content, 0.7F), summarySize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, dirty >> 3 & 0xe | 0x6000, 0, 262122);
            // content runs inside the column after the summary, so anything it emits sits below
            // the header. dirty >> 12 & 0xe moves its slot (bits 13-15) down to bits 1-3 for the
            // lambda's own check.
            content.invoke(impl, dirty >> 12 & 0xe);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.onRestart = new SectionCardRestart(title, summary, active, onClick, content, changed);
        }
    }

    /**
     * Top-level panel. It derives every section's summary and active flag from state, wires each
     * control to a callback in actions, and formats values through formatters. expanded names the
     * mode section to open and may be null.
     */
    public static final void FilterPanelContent(MapFilterState state, GroupSettingsActions actions, FilterFormatters formatters, SummaryField expanded, float bottomPadding, UiModifier modifier, UiComposer composer, int changed) {
        // getClass on state, and on actions and formatters below, throws NullPointerException for
        // a null argument before any group is opened.
        state.getClass();
        Set kinds = state.kinds;
        actions.getClass();
        formatters.getClass();
        UnaryFunction valueFormatter = formatters.valueFormatter;
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-266299720);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(actions) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(formatters) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            // expanded is compared by ordinal, with -1 standing for null, so switching between
            // null and any section counts as a change.
            dirty |= impl.changedInt(expanded == null ? -1 : expanded.ordinal()) ? 2048 : 1024;
        }
        // The modifier slot is forced to 0x30000. Its unchanged bit 0x10000 is therefore always
        // set, so modifier is never compared and never prevents skipping.
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (impl.changedFloat(bottomPadding) ? 16384 : 8192) : dirty) | 0x30000;
        UiModifier usedModifier;
        // 0x12493 covers bit 0 and six unchanged bits. The body may be skipped only when state,
        // actions, formatters, expanded and bottomPadding all read unchanged, giving 74898.
        if (impl.shouldExecute(dirtyAll & 1, (0x12493 & dirtyAll) != 74898)) {
            String anyText = StringResources.get(2132017670, impl);
            String firstText = StringResources.get(2132017674, impl);
            String secondText = StringResources.get(2132017675, impl);
            String ungroupedText = StringResources.get(2132018889, impl);
            List allKinds = FilterHelpers.allKinds;
            boolean filtered;
            // filtered is false only when every criterion is neutral: neither range active, no
            // effective kinds, all three modes at 3, no selected groups, ungrouped not included
            // and no summary filter. Any single criterion flips it, which changes both the apply
            // label and whether the clear button is enabled.
            if (!FilterHelpers.isRangeActive(state.distanceRange) && !FilterHelpers.isRangeActive(state.elevationRange) && ((Collection) FilterHelpers.effectiveKinds(kinds)).isEmpty() && state.notesMode == 3 && state.descriptionMode == 3 && state.photosMode == 3
                    && state.selectedGroups().isEmpty() && !state.includesUngrouped() && !state.isSummaryFiltered()) {
                filtered = false;
            } else {
                filtered = true;
            }
            KindLabel[] labels = new KindLabel[3];
            String areaLabel = StringResources.get(2132017516, impl);
            labels[0] = new KindLabel(GeometryKind.AREA, areaLabel);
            String distanceLabel = StringResources.get(2132017515, impl);
            labels[1] = new KindLabel(GeometryKind.DISTANCE, distanceLabel);
            String poiLabel = StringResources.get(2132017523, impl);
            labels[2] = new KindLabel(GeometryKind.POI, poiLabel);
            // Maps each of the three geometry kinds to its localized label. The map is built anew
            // on every pass through the body.
            Map kindNames = MapUtils.mapOf(labels);
            EmptyModifier defaultModifier = EmptyModifier.INSTANCE;
            // The outer panel is full width and rectangular, filled with the theme background
            // colour.
            UiModifier panelModifier = Backgrounds.background(SizeModifiers.fillMaxWidth(defaultModifier, 1.0F), ((ColorPalette) impl.consume(ThemeColors.LOCAL)).background, RectShape.INSTANCE);
            HorizontalAlignment start = Alignments.START;
            VerticalArrangement top = Arrangements.TOP;
            ColumnPolicy panelPolicy = Columns.measurePolicy(top, start, impl, 0);
            int hash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier panelMaterialized = ModifierMaterializer.materialize(impl, panelModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setMeasurePolicy, panelPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, locals);
            Integer boxedHash = hash;
            NodeSetter setHash = NodeOps.SET_HASH;
            NodeUpdater.set(impl, setHash, boxedHash);
            NodeCallback applyHash = NodeOps.APPLY_HASH;
            NodeUpdater.run(impl, applyHash);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, panelMaterialized);
            // On this path the restart callback receives the empty modifier; on the skip path it
            // receives the caller's modifier.
            usedModifier = defaultModifier;
            // The scrolling column takes weight 1 and 8 units of bottom padding. It holds
            // everything down to the sliders, and the action row is emitted after it closes,
            // outside the scroll area.
            UiModifier scrollModifier = Paddings.sides(Scrolling.vertical(new LayoutWeight(1.0F, false), Scrolling.rememberState(impl), true, true), 0.0F, 0.0F, 0.0F, 8.0F, 7);
            ColumnPolicy scrollPolicy = Columns.measurePolicy(top, start, impl, 0);
            int scrollHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap scrollLocals = impl.currentLocals();
            UiModifier scrollMaterialized = ModifierMaterializer.materialize(impl, scrollModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, scrollPolicy);
            NodeUpdater.set(impl, setLocals, scrollLocals);
            NodeHashes.update(scrollHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, scrollMaterialized);
            // The drag handle is the first child of the scrolling column.
            ChipIcon(0, impl);
            String kindsTitle = StringResources.get(2132018827, impl);
            boolean kindNamesChanged = impl.changed(kindNames);
            Object kindLabelCache = impl.rememberedValue();
            EmptyMarker empty = Remembered.EMPTY;
            // The label function is rebuilt only when the kind-name map is reported as changed or
            // nothing has been cached yet. Otherwise the cached instance is reused.
            if (kindNamesChanged || kindLabelCache == empty) {
                kindLabelCache = new KindLabelLambda(kindNames, (byte) 24);
                impl.updateRememberedValue(kindLabelCache);
            }
            UnaryFunction kindLabel = (UnaryFunction) kindLabelCache;
            kinds.getClass();
            anyText.getClass();
            kindLabel.getClass();
            Set selectedKinds = FilterHelpers.effectiveKinds(kinds);
            String kindsSummary;
            // With no effective kinds, the summary falls back to the any text.
            if (selectedKinds.isEmpty()) {
                kindsSummary = anyText;
            } else {
                Iterable orderedKinds = FilterHelpers.allKinds;
                ArrayList shownKinds = new ArrayList<>();
                for (Object kind : orderedKinds) {
                    if (selectedKinds.contains((GeometryKind) kind)) {
                        shownKinds.add(kind);
                    }
                }
                // Kinds are listed in FilterHelpers.allKinds order, not in the set's own order,
                // each one mapped through the cached label function and joined with ", ". For
                // example, if allKinds lists AREA before POI, the set {POI, AREA} reads as the
                // AREA label and then the POI label.
                kindsSummary = CollectionUtils.joinToString(shownKinds, ", ", null, null, kindLabel, 30);
            }
            // The dot follows the raw kind set, while the summary text above follows the effective
            // set.
            boolean kindsActive = !((Collection) kinds).isEmpty();
            int actionsDirty = dirtyAll & 0x70;
            // actionsDirty equals 32 only when the actions slot reports changed. In that case a
            // new click lambda bound to the current actions replaces the cached one; an unchanged
            // slot (16) keeps the cache.
            int kindsClickChanged = actionsDirty == 32 ? 1 : 0;
            Object kindsClick = impl.rememberedValue();
            if (kindsClickChanged != 0 || kindsClick == empty) {
                kindsClick = new ActionsLambda(actions, (byte) 2);
                impl.updateRememberedValue(kindsClick);
            }
            // The flag 24576 (0x6000) fills SectionCard's content slot, so the freshly created
            // content lambda is not compared and never blocks skipping. The remaining slots are
            // left at zero, so SectionCard compares them itself.
            SectionCard(kindsTitle, kindsSummary, kindsActive, (Action) kindsClick, ComposableLambdas.create(-1998785417, new KindsSectionContent(expanded, kindNames, actions, state, (byte) 12), impl), impl, 24576);
            String groupsTitle = StringResources.get(2132017769, impl);
            boolean includesUngrouped = state.includesUngrouped();
            ArrayList groups = state.selectedGroups();
            ArrayList groupNames = new ArrayList<>(ListUtils.sizeOrDefault(groups, 10));
            for (WorkGroup group : (ArrayList<WorkGroup>) groups) {
                groupNames.add(group.name);
            }
            ungroupedText.getClass();
            String groupsSummary;
            // The any text is used only when the ungrouped entry is excluded and no named group is
            // selected.
            if (!includesUngrouped && groupNames.isEmpty()) {
                groupsSummary = anyText;
            } else {
                ArrayList parts = new ArrayList<>();
                if (includesUngrouped) {
                    parts.add(ungroupedText);
                }
                ListMutations.addAll(parts, CollectionUtils.take(groupNames, 2));
                int hiddenCount = groupNames.size() - 2;
                String joined = CollectionUtils.joinToString(parts, ", ", null, null, null, 62);
                // At most two group names are shown, and the rest are counted after " +". For
                // example, with ungrouped included and groups A, B, C and D, the result is the
                // ungrouped text, then A, B and " +2". With only A and B, hiddenCount is 0 and no
                // suffix is added. The ungrouped entry never counts toward the number.
                groupsSummary = hiddenCount > 0 ? new StringBuilder(joined).append(" +").append(hiddenCount).toString() : joined;
            }
            // The dot is shown when the ungrouped entry is included or at least one named group is
            // selected.
            boolean groupsActive = state.includesUngrouped() || !state.selectedGroups().isEmpty();
            int groupsClickChanged = actionsDirty == 32 ? 1 : 0;
            Object groupsClick = impl.rememberedValue();
            if (groupsClickChanged != 0 || groupsClick == empty) {
                // The groups click has its own cached lambda, rebuilt under the same rule as the
                // kinds click.
                groupsClick = new ActionsLambda(actions, (byte) 3);
                impl.updateRememberedValue(groupsClick);
            }
            SectionCard(groupsTitle, groupsSummary, groupsActive, (Action) groupsClick, ComposableLambdas.create(1046875502, new GroupsSectionContent(expanded, state, actions, (byte) 12), impl), impl, 24576);
            String descriptionTitle = StringResources.get(2132017730, impl);
            int descriptionMode = state.descriptionMode;
            // Each mode section gets the two mode texts plus anyText as its third text.
            // ToggleSetting shows the third text for mode 3, the same value the filtered check
            // treats as neutral.
            TextTriple descriptionTexts = new TextTriple(firstText, secondText, anyText);
            UnaryFunction onDescriptionChange = actions.onDescriptionModeChange;
            UnaryFunction onDescriptionToggle = actions.onToggleExpanded;
            // 0x1c00 forwards the panel's expanded slot, which sits at the same bits in
            // ToggleSetting. 0x180 fills the field slot, so ToggleSetting does not compare the
            // constant SummaryField. It also makes (dirty & 0x380) equal 384 rather than 256, so
            // field alone never rebuilds the click lambda there.
            int toggleChanged = dirtyAll & 0x1c00 | 0x180;
            // The three mode sections share expanded and onToggleExpanded and differ in title,
            // mode, SummaryField and change callback.
            ToggleSetting(descriptionTitle, descriptionMode, SummaryField.DESCRIPTION, expanded, descriptionTexts, onDescriptionChange, onDescriptionToggle, impl, toggleChanged);
            String photosTitle = StringResources.get(2132017820, impl);
            int photosMode = state.photosMode;
            TextTriple photosTexts = new TextTriple(firstText, secondText, anyText);
            UnaryFunction onPhotosChange = actions.onPhotosModeChange;
            UnaryFunction onPhotosToggle = actions.onToggleExpanded;
            ToggleSetting(photosTitle, photosMode, SummaryField.PHOTOS, expanded, photosTexts, onPhotosChange, onPhotosToggle, impl, toggleChanged);
            String notesTitle = StringResources.get(2132017806, impl);
            int notesMode = state.notesMode;
            TextTriple notesTexts = new TextTriple(firstText, secondText, anyText);
            UnaryFunction onNotesChange = actions.onNotesModeChange;
            UnaryFunction onNotesToggle = actions.onToggleExpanded;
            ToggleSetting(notesTitle, notesMode, SummaryField.NOTES, expanded, notesTexts, onNotesChange, onNotesToggle, impl, toggleChanged);
            // While the summary is filtered, both values come from filteredMin and filteredMax and
            // the dot is shown. Otherwise they come from totalMin and totalMax. The same formatter
            // is used for both.
            SummaryItem(state.isSummaryFiltered(), (String) valueFormatter.invoke(state.isSummaryFiltered() ? state.filteredMin : state.totalMin), (String) valueFormatter.invoke(state.isSummaryFiltered() ? state.filteredMax : state.totalMax), actions.onSummaryClick, impl, 0);
            // Both sliders route taps on a disabled slider to the same onRangeOverlayClick.
            RangeSlider(StringResources.get(2132017671, impl), state.distanceRange, formatters.distanceFormatter, actions.onDistanceRangeChange, actions.onRangeOverlayClick, impl, 0);
            RangeSlider(StringResources.get(2132017672, impl), state.elevationRange, formatters.elevationFormatter, actions.onElevationRangeChange, actions.onRangeOverlayClick, impl, 0);
            // Closes the scrolling column; the action row below is a sibling of it inside the
            // panel column.
            impl.end(true);
            String applyText;
            if (filtered) {
                impl.startReplaceGroup(1450400181);
                // With a filter active, the match count is appended in parentheses; a count of 7
                // gives the label text followed by " (7)". Without a filter, a different string
                // resource is shown.
                applyText = StringResources.get(2132017668, impl) + " (" + state.groupMatchCount + ")";
                impl.end(false);
            } else {
                impl.startReplaceGroup(1450499629);
                applyText = StringResources.get(2132017847, impl);
                impl.end(false);
            }
            // dirtyAll & 0xe000 forwards only the bottomPadding slot, which occupies the same bits
            // in ValueRow. ValueRow compares the other four parameters itself.
            ValueRow(filtered, applyText, actions.onClearClick, actions.onApplyClick, bottomPadding, impl, dirtyAll & 0xe000);
            // Closes the panel column.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
            // The skip path records the caller's modifier for the restart callback.
            usedModifier = modifier;
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.onRestart = new FilterPanelRestart(state, actions, formatters, expanded, bottomPadding, usedModifier, changed);
        }
    }

    /**
     * Titled range slider: a header with the dot when the range is active, the slider itself with
     * an optional tap overlay, and the formatted selected start and end shown below.
     */
    public static final void RangeSlider(String title, SliderRange range, UnaryFunction formatter, UnaryFunction onChange, Action onOverlayClick, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1420627290);
        // All five slots are computed here and OR-ed with the caller's flags, as in SummaryItem.
        int dirty = changed | (impl.changed(title) ? 4 : 2) | (impl.changed(range) ? 32 : 16) | (impl.changedInstance(formatter) ? 256 : 128) | (impl.changedInstance(onChange) ? 2048 : 1024)
                | (impl.changedInstance(onOverlayClick) ? 16384 : 8192);
        if (impl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // The header row is padded 16 on the left and right and 24 on top, with no bottom
            // padding.
            UiModifier headerModifier = Paddings.sides(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 24.0F, 16.0F, 0.0F, 8);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            RowPolicy headerPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, impl, 48);
            int hash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap locals = impl.currentLocals();
            UiModifier headerMaterialized = ModifierMaterializer.materialize(impl, headerModifier);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeOps.CONSTRUCTOR;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = NodeOps.SET_MEASURE_POLICY;
            NodeUpdater.set(impl, setMeasurePolicy, headerPolicy);
            NodeSetter setLocals = NodeOps.SET_LOCALS;
            NodeUpdater.set(impl, setLocals, locals);
            Integer boxedHash = hash;
            NodeSetter setHash = NodeOps.SET_HASH;
            NodeUpdater.set(impl, setHash, boxedHash);
            NodeCallback applyHash = NodeOps.APPLY_HASH;
            NodeUpdater.run(impl, applyHash);
            NodeSetter setModifier = NodeOps.SET_MODIFIER;
            NodeUpdater.set(impl, setModifier, headerMaterialized);
            long titleSize = TextUnits.sp(16);
            TextWeight medium = TextWeight.MEDIUM;
            CompositionKey colorsKey = ThemeColors.LOCAL;
            Texts.text(title, null, ((ColorPalette) impl.consume(colorsKey)).content, titleSize, medium, null, 0L, null, null, 0L, 0, false, 0, 0, null, impl,
                    dirty & 0xe | 0x186000, 0, 262058);
            // isRangeActive decides whether the dot follows the title.
            boolean rangeActive = FilterHelpers.isRangeActive(range);
            float selectedEnd = range.selectedEnd;
            float selectedStart = range.selectedStart;
            if (rangeActive) {
                impl.startReplaceGroup(1309340948);
                Spacers.spacer(impl, SizeModifiers.width(modifier, 8.0F));
                Spacer(0, impl);
                impl.end(false);
            } else {
                impl.startReplaceGroup(1309413984);
                impl.end(false);
            }
            impl.end(true);
            // The box around the slider gets 8 units of horizontal padding.
            UiModifier sliderBoxModifier = Paddings.symmetricWithDefaults(modifier, 8.0F, 0.0F, 2);
            BoxPolicy sliderBoxPolicy = Boxes.boxPolicy(Alignments.TOP_START, false);
            int sliderBoxHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap sliderBoxLocals = impl.currentLocals();
            UiModifier sliderBoxMaterialized = ModifierMaterializer.materialize(impl, sliderBoxModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, sliderBoxPolicy);
            NodeUpdater.set(impl, setLocals, sliderBoxLocals);
            NodeHashes.update(sliderBoxHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, sliderBoxMaterialized);
            // The selection is passed as stored and is not clamped to the bounds computed below.
            FloatRange selection = new FloatRange(selectedStart, selectedEnd);
            float rangeStart = range.rangeStart;
            float rangeEnd = range.rangeEnd;
            // The slider needs an upper bound at least one unit above the lower bound.
            float minEnd = rangeStart + 1.0F;
            float boundedEnd = rangeEnd < minEnd ? minEnd : rangeEnd;
            // For example, rangeStart 2 and rangeEnd 2 give bounds 2 to 3, while rangeStart 0 and
            // rangeEnd 500 are kept as they are.
            FloatRange bounds = new FloatRange(rangeStart, boundedEnd);
            boolean enabled = range.enabled;
            SliderDefaultsHolder sliderDefaults = SliderDefaultsHolder.INSTANCE;
            // The active track and the thumb both use the theme primary colour; the inactive track
            // colour comes from the extra palette.
            SliderColors colors = SliderDefaultsHolder.colors(((ColorPalette) impl.consume(colorsKey)).primary, ((ColorPalette) impl.consume(colorsKey)).primary, ((ExtraPalette) impl.consume(ExtraThemeColors.LOCAL)).inactiveTrack, impl);
            // dirty >> 6 & 0x70 moves onChange's slot (bits 10-12) to bits 4-6, matching
            // onChange's place as the slider's second argument.
            RangeSliders.rangeSlider(selection, onChange, SizeModifiers.fillMaxWidth(modifier, 1.0F), enabled, bounds, colors, null, null, impl, dirty >> 6 & 0x70 | 0x180);
            if (!range.enabled) {
                impl.startReplaceGroup(-1936145671);
                // Emitted after the slider in the same box and filling it, the overlay lies over
                // the disabled slider and sends its taps to onOverlayClick.
                Boxes.box(Clickables.clickable(15, onOverlayClick, BoxScopeHolder.INSTANCE.fillParent(), null, false), impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1935891006);
                impl.end(false);
            }
            impl.end(true);
            UiModifier labelsModifier = Paddings.symmetricWithDefaults(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 0.0F, 2);
            // SPACE_BETWEEN places the start label at the leading edge and the end label at the
            // trailing edge.
            RowPolicy labelsPolicy = Rows.measurePolicy(Arrangements.SPACE_BETWEEN, Alignments.TOP, impl, 6);
            int labelsHash = Long.hashCode(impl.compoundKeyHash);
            LocalsMap labelsLocals = impl.currentLocals();
            UiModifier labelsMaterialized = ModifierMaterializer.materialize(impl, labelsModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, setMeasurePolicy, labelsPolicy);
            NodeUpdater.set(impl, setLocals, labelsLocals);
            NodeHashes.update(labelsHash, impl, setHash, impl, applyHash);
            NodeUpdater.set(impl, setModifier, labelsMaterialized);
            // Both labels come from the same formatter, applied to selectedStart and selectedEnd.
            // Both are drawn at 12sp with the content colour at 0.7 alpha.
            String startLabel = (String) formatter.invoke(selectedStart);
            long startSize = TextUnits.sp(12);
            Texts.text(startLabel, null, ColorUtils.withAlpha(((ColorPalette) impl.consume(colorsKey)).content, 0.7F), startSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 24576, 0, 262122);
            String endLabel = (String) formatter.invoke(selectedEnd);
            long endSize = TextUnits.sp(12);
            Texts.text(endLabel, null, ColorUtils.withAlpha(((ColorPalette) impl.consume(colorsKey)).content, 0.7F), endSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    impl, 24576, 0, 262122);
            // Closes the labels row, the last node this function opens.
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Stores the five arguments and the original flags for a restart of this scope.
            scope.onRestart = new FiveArgRestart(title, range, formatter, onChange, onOverlayClick, changed, (byte) 7);
        }
    }

    /**
     * Mode section: maps mode to one of the three texts as the card summary, marks the card active
     * unless mode is 3, and builds the click and content lambdas that carry field, expanded and
     * both callbacks.
     */
    public static final void ToggleSetting(String title, int mode, SummaryField field, SummaryField expanded, TextTriple texts, UnaryFunction onModeChange, UnaryFunction onToggleExpanded, UiComposer composer, int changed) {
        UiComposerImpl impl = (UiComposerImpl) composer;
        impl.startRestartGroup(-1677164285);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInt(mode) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInt(field.ordinal()) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInt(expanded == null ? -1 : expanded.ordinal()) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(texts) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= impl.changedInstance(onModeChange) ? 131072 : 65536;
        }
        // onToggleExpanded occupies the seventh slot, bits 19-21, with 524288 for unchanged and
        // 1048576 for changed.
        int dirtyAll = (0x180000 & changed) == 0 ? dirty | (impl.changedInstance(onToggleExpanded) ? 1048576 : 524288) : dirty;
        // 0x92493 keeps bit 0 and the unchanged bit of all seven slots, so the body may be skipped
        // only when all seven read unchanged, giving 599186.
        if (impl.shouldExecute(dirtyAll & 1, (0x92493 & dirtyAll) != 599186)) {
            String first = (String) texts.first;
            String second = (String) texts.second;
            String third = (String) texts.third;
            List allKinds = FilterHelpers.allKinds;
            NullChecks.checkAll(first, second, third);
            // Mode 1 shows the first text, 2 the second and 3 the third; any other mode gives an
            // empty summary. For example, mode 2 shows the second text and, because it is not 3,
            // also the dot.
            String summary = mode != 1 ? mode != 2 ? mode != 3 ? "" : third : second : first;
            boolean active = mode != 3;
            // The click lambda is rebuilt when the onToggleExpanded slot reads exactly changed
            // (1048576) or the field slot reads exactly changed (256), or when nothing is cached
            // yet.
            int clickChanged = ((0x380000 & dirtyAll) == 1048576 ? 1 : 0) | ((dirtyAll & 0x380) == 256 ? 1 : 0);
            Object onClick = impl.rememberedValue();
            if (clickChanged != 0 || onClick == Remembered.EMPTY) {
                onClick = new FieldToggleLambda(onToggleExpanded, field, (byte) 11);
                impl.updateRememberedValue(onClick);
            }
            // title's slot is forwarded unshifted, and 0x6000 fills the content slot so the new
            // content lambda does not block SectionCard from skipping.
            SectionCard(title, summary, active, (Action) onClick, ComposableLambdas.create(552047126, new ToggleSectionContent(expanded, field, first, mode, second, third, onModeChange, onToggleExpanded), impl), impl, dirtyAll & 0xe | 0x6000);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Stores all seven arguments and the original flags for a restart of this scope.
            scope.onRestart = new ToggleSettingRestart(title, mode, field, expanded, texts, onModeChange, onToggleExpanded, changed);
        }
    }
}
