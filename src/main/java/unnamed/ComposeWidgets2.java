/*
 * Builds composable UI pieces and two BigInteger-to-bytes helpers. The UI pieces are a two-button
 * action row, a title and subtitle row, a top bar with a navigation button and a clickable title,
 * a blinking red dot with a label, a selectable themed panel, a padded list-item box, and a row
 * whose children overlap their borders. Every composable follows one protocol: open a restart
 * group, build change flags from dep, and ask shouldExecute whether to run. If it runs, it creates
 * or reuses a layout node, sets it up, closes it, and stores a lambda on the restart scope.
 * ConfirmButtons calls LabelButton twice, and ScrollableSection hands its content a remembered
 * PanelRowScope, the scope type that ThemedPanel takes first.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class ComposeWidgets2 {
    public static final KeyedLambda defaultSpec = new KeyedLambda((byte) 20);

    /**
     * Lays out a full-width row on the theme background, padded by the default safe-area insets,
     * holding two LabelButtons. dep packs three bits per parameter after bit 0: isDestruct at bits
     * 1-3, onPrimary at 4-6 and onSecondary at 7-9.
     */
    public static final void ConfirmButtons(boolean isDestruct, ActionFunction onPrimary, ActionFunction onSecondary,
            ComposeContext composer, int dep) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(1328667755);
        int flags;
        // When the caller left a parameter's slot at zero, the method checks the value itself and
        // records 4 if it changed or 2 if not; otherwise the caller's bits are kept as they are.
        if ((dep & 6) == 0) {
            flags = (compose.changedBoolean(isDestruct) ? 4 : 2) | dep;
        } else {
            flags = dep;
        }
        if ((dep & 0x30) == 0) {
            flags |= compose.changedInstance(onPrimary) ? 32 : 16;
        }
        if ((dep & 0x180) == 0) {
            flags |= compose.changedInstance(onSecondary) ? 256 : 128;
        }
        // The second argument is false only when bit 0 is clear and every slot reports unchanged:
        // 2 + 16 + 128 = 146 = 0x92, which is what flags & 0x93 yields in that case. Otherwise the
        // row is emitted; if not, the group's earlier content is skipped.
        if (compose.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            UiModifier rowModifier = SafeAreaPadding.pad(
                    BackgroundModifiers.background(SizeModifiers.fillWidth(EmptyModifier.INSTANCE, 1.0F),
                            ((ThemeColors) compose.consume(ThemeLocals.colors)).background, ShapeDefaults.rectangle),
                    SafeAreaPadding.defaultInsets);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy policy = RowPolicies.forRow(Arrangements.start, centerVertically, compose, 48);
            // The 64-bit compound key is folded to an int with Long.hashCode and stored on the
            // node below.
            int keyHash = Long.hashCode(compose.compoundKeyHash);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            // A new node is created only while inserting, that is on the first composition at this
            // position; on later passes the existing node is reused and the setters below update
            // it.
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            // Setters run in the order policy, local map, key hash, reset, modifier, which is the
            // order the other nodes in this class use.
            NodeUpdater.set(compose, NodeSetters.setPolicy, policy);
            NodeUpdater.set(compose, NodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(compose, NodeSetters.setKeyHash, boxedKeyHash);
            NodeUpdater.init(compose, NodeSetters.applyReset);
            NodeUpdater.set(compose, NodeSetters.setModifier, materialized);
            // The primary button's icon and label resources depend on isDestruct, and it is always
            // enabled. 0xc06 presets the row-scope slot (bits 1-2) and the enabled slot (bits
            // 10-11) so LabelButton does not check them. flags << 9 & 0xe000 moves onPrimary's
            // bits 4-6 into LabelButton's onClick slot at bits 13-15.
            LabelButton(isDestruct ? 2131231130 : 2131231134, 0xc06 | flags << 9 & 0xe000, compose, onPrimary,
                    StringRes.stringOf(isDestruct ? 2132017810 : 2132018138, compose), true);
            // The icon is fixed, so 0x36 presets both the row-scope and icon slots. flags << 6 &
            // 0xe000 moves onSecondary's bits 7-9 into the onClick slot. This button is enabled
            // only when isDestruct is false, and that is checked inside LabelButton.
            LabelButton(2131231035, 0x36 | flags << 6 & 0xe000, compose, onSecondary,
                    StringRes.stringOf(2132018097, compose), !isDestruct);
            // Closes the row node opened by startReusableNode.
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        // endRestartGroup can return null; when it returns a scope, its block gets the original
        // arguments and the caller's dep, not the computed flags.
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new FlagActionsLambda(isDestruct, onPrimary, onSecondary, dep, (byte) 2);
        }
    }

    /**
     * Emits a clickable row, horizontally centred, given weight 1 inside RowScopeInstance and a
     * height of 50. It holds a 24-unit icon and the label text, both tinted with the theme content
     * colour. The slots in dep are row scope 1-3, icon 4-6, label 7-9, enabled 10-12 and onClick
     * 13-15.
     */
    public static final void LabelButton(int icon, int dep, ComposeContext composer, ActionFunction onClick,
            String label, boolean enabled) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(1167483109);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        int flags;
        if ((dep & 6) == 0) {
            flags = (compose.changed(rowScope) ? 4 : 2) | dep;
        } else {
            flags = dep;
        }
        if ((dep & 0x30) == 0) {
            flags |= compose.changedInt(icon) ? 32 : 16;
        }
        if ((dep & 0x180) == 0) {
            flags |= compose.changed(label) ? 256 : 128;
        }
        if ((dep & 0xc00) == 0) {
            flags |= compose.changedBoolean(enabled) ? 2048 : 1024;
        }
        if ((dep & 0x6000) == 0) {
            flags |= compose.changedInstance(onClick) ? 16384 : 8192;
        }
        // 0x2493 selects bit 0 and the unchanged bit of each of the five slots; 2 + 16 + 128 +
        // 1024 + 8192 = 9362 means nothing changed and bit 0 is clear.
        if (compose.shouldExecute(flags & 1, (flags & 0x2493) != 9362)) {
            // Disabled buttons draw icon and text at 0.6 alpha of the content colour, enabled ones
            // at 1.0.
            long tint = ColorUtils.withAlpha(((ThemeColors) compose.consume(ThemeLocals.colors)).content,
                    enabled ? 1.0F : 0.6F);
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            // enabled is passed to the clickable modifier as well as to the tint, and the weight
            // and height are applied whether or not the button is enabled.
            UiModifier clickArea = UiHelpers.clickable(14, onClick,
                    SizeModifiers.height(rowScope.weight(modifier, 1.0F, true), 50.0F), null, enabled);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy policy = RowPolicies.forRow(Arrangements.center, centerVertically, compose, 54);
            int keyHash = Long.hashCode(compose.compoundKeyHash);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, clickArea);
            NodeConstructor constructor = NodeSetters.constructor;
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, NodeSetters.setPolicy, policy);
            NodeUpdater.set(compose, NodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(compose, NodeSetters.setKeyHash, boxedKeyHash);
            NodeUpdater.init(compose, NodeSetters.applyReset);
            NodeUpdater.set(compose, NodeSetters.setModifier, materialized);
            // shifted & 0xe moves the icon's bits 4-6 to 1-3 for painterResource. shifted & 0x70
            // moves the label's bits 7-9 to 4-6, the second slot of icon, where the label is
            // passed.
            int shifted = flags >> 3;
            IconViews.icon(Painters.painterResource(icon, compose, shifted & 0xe), label,
                    SizeModifiers.size(modifier, 24.0F), tint, compose, 0x188 | shifted & 0x70, 0);
            // flags >> 6 & 0xe moves the label's bits 7-9 into text's first slot, where it takes
            // the string, and | 0x30 presets the second slot for the modifier.
            TextViews.text(label, PaddingModifiers.paddingEdges(modifier, 8.0F, 0.0F, 0.0F, 0.0F, 14), tint, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0,
                    ((TextStyles) compose.consume(TextStyleLocals.local)).buttonLabel, compose,
                    flags >> 6 & 0xe | 0x30, 0, 131064);
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelButtonLambda(icon, label, enabled, onClick, dep);
        }
    }

    /**
     * Emits a full-width row on the theme background, padded 15, 10, 0, 10, holding a
     * caption-styled title at 0.6 content alpha and a body-styled subtitle. Both parameters are
     * change-checked on every call, and the results are ORed into dep (title bits 1-3, subtitle
     * 4-6).
     */
    public static final void TitleWithSubtitle(String title, String subtitle, ComposeContext composer, int dep) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(-1106112982);
        int flags = dep | (compose.changed(title) ? 4 : 2) | (compose.changed(subtitle) ? 32 : 16);
        // Skips only when bit 0 is clear and both parameters report unchanged: 2 + 16 = 18 = 0x12
        // under mask 0x13.
        if (compose.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
            CompositionKey colorsLocal = ThemeLocals.colors;
            UiModifier rowModifier = PaddingModifiers.paddingEdges(
                    BackgroundModifiers.background(fullWidth,
                            ((ThemeColors) compose.consume(colorsLocal)).background, ShapeDefaults.rectangle),
                    15.0F, 10.0F, 0.0F, 10.0F, 4);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy policy = RowPolicies.forRow(Arrangements.start, centerVertically, compose, 48);
            int keyHash = Long.hashCode(compose.compoundKeyHash);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, NodeSetters.setPolicy, policy);
            NodeUpdater.set(compose, NodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(compose, NodeSetters.setKeyHash, boxedKeyHash);
            NodeUpdater.init(compose, NodeSetters.applyReset);
            NodeUpdater.set(compose, NodeSetters.setModifier, materialized);
            UiModifier titleModifier = PaddingModifiers.paddingEdges(modifier, 0.0F, 0.0F, 5.0F, 0.0F, 11);
            CompositionKey stylesLocal = TextStyleLocals.local;
            TextStyleSpec captionStyle = ((TextStyles) compose.consume(stylesLocal)).caption;
            TextViews.text(title, titleModifier,
                    ColorUtils.withAlpha(((ThemeColors) compose.consume(colorsLocal)).content, 0.6F), 0L, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, captionStyle, compose, flags & 0xe | 0x30, 0, 131064);
            UiModifier subtitleModifier = PaddingModifiers.paddingEdges(new FillModifier(1.0F, true), 0.0F, 0.0F,
                    15.0F, 0.0F, 11);
            TextStyleSpec bodyStyle = ((TextStyles) compose.consume(stylesLocal)).body;
            // flags >> 3 & 0xe moves the subtitle's bits 4-6 into text's first slot.
            TextViews.text(subtitle, subtitleModifier, ((ThemeColors) compose.consume(colorsLocal)).content, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, compose, flags >> 3 & 0xe, 0, 131064);
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemClickLambda(title, subtitle, dep, (byte) 2);
        }
    }

    /**
     * Emits a full-width column. It holds a spacer padded by the status-bar insets on the surface
     * colour, then a 56-high bar on the scheme's primary colour. The bar holds a navigation icon
     * button that runs onConfirm, a flexible spacer, and the upper-cased title in onPrimary, whose
     * clickable modifier receives onDismiss. Slots are title 1-3, onConfirm 4-6 and onDismiss 7-9.
     */
    public static final void DialogWithActions(String title, ActionFunction onConfirm, ActionFunction onDismiss,
            ComposeContext composer, int dep) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(-929432578);
        int flags;
        if ((dep & 6) == 0) {
            flags = (compose.changed(title) ? 4 : 2) | dep;
        } else {
            flags = dep;
        }
        if ((dep & 0x30) == 0) {
            flags |= compose.changedInstance(onConfirm) ? 32 : 16;
        }
        if ((dep & 0x180) == 0) {
            flags |= compose.changedInstance(onDismiss) ? 256 : 128;
        }
        if (compose.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            EmptyModifier modifier = EmptyModifier.INSTANCE;
            UiModifier fullWidth = SizeModifiers.fillWidth(modifier, 1.0F);
            ColumnPolicy columnPolicy = ColumnPolicies.forColumn(Arrangements.top, Alignments.start, compose, 0);
            int keyHash = Long.hashCode(compose.compoundKeyHash);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, fullWidth);
            NodeConstructor constructor = NodeSetters.constructor;
            // This is the outer column node; the bar row below is a second node nested inside it.
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            // The setters are held in locals so the nested row can reuse the same ones.
            NodeSetter setPolicy = NodeSetters.setPolicy;
            NodeUpdater.set(compose, setPolicy, columnPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.set(compose, setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            NodeUpdater.set(compose, setKeyHash, boxedKeyHash);
            NodeInit applyReset = NodeSetters.applyReset;
            NodeUpdater.init(compose, applyReset);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(compose, setModifier, materialized);
            UiModifier insetWidth = SizeModifiers.fillWidth(modifier, 1.0F);
            WeakHashMap insetViews = InsetsHolder.views;
            UiModifier insetPadded = InsetPaddings.pad(insetWidth, SystemInsets.current(compose).statusBars);
            long insetColor = ((ThemeColors) compose.consume(ThemeLocals.colors)).surface;
            UiShape rectangle = ShapeDefaults.rectangle;
            Spacers.spacer(compose, BackgroundModifiers.background(insetPadded, insetColor, rectangle));
            UiModifier barSize = SizeModifiers.height(SizeModifiers.fillWidth(modifier, 1.0F), 56.0F);
            CompositionKey schemeLocal = ColorSchemeLocals.local;
            UiModifier barModifier = BackgroundModifiers.background(barSize,
                    ((SchemeColors) compose.consume(schemeLocal)).primary, rectangle);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy rowPolicy = RowPolicies.forRow(Arrangements.start, centerVertically, compose, 48);
            int rowKeyHash = Long.hashCode(compose.compoundKeyHash);
            LocalMap rowLocalMap = compose.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(compose, barModifier);
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setPolicy, rowPolicy);
            NodeUpdater.set(compose, setLocalMap, rowLocalMap);
            // The row gets its own key hash, with the same key-hash setter and reset used for the
            // column.
            ComposeHelpers.setKeyHashAndInit(rowKeyHash, compose, setKeyHash, compose, applyReset);
            NodeUpdater.set(compose, setModifier, rowMaterialized);
            // flags >> 3 & 0xe moves onConfirm's bits 4-6 into iconButton's first slot.
            IconButtons.iconButton(onConfirm, null, false, null, null, null, NavigationIconContent.icon, compose,
                    flags >> 3 & 0xe | 0x180000, 62);
            Spacers.spacer(compose, new FillModifier(1.0F, true));
            // Locale.ROOT keeps upper-casing independent of the device locale, so a Turkish locale
            // cannot turn "i" into a dotted capital İ.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            UiModifier titleModifier = SizeModifiers.wrapContent(PaddingModifiers.paddingSymmetric(
                    UiHelpers.clickable(15, onDismiss, SizeModifiers.fillHeight(modifier, 1.0F), null, false), 15.0F,
                    0.0F, 2), 2);
            TextStyleSpec captionStyle = ((TextStyles) compose.consume(TextStyleLocals.local)).caption;
            TextViews.text(upperTitle, titleModifier, ((SchemeColors) compose.consume(schemeLocal)).onPrimary, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, compose, 0, 0, 131064);
            // The first end closes the bar row and the second closes the outer column. They must
            // stay two, matching the two startReusableNode calls.
            compose.end(true);
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new TitleActionsLambda((byte) 9, dep, title, onConfirm, onDismiss);
        }
    }

    /**
     * Emits a row with spacing 8, vertically centred, holding a 16-unit red circle whose alpha
     * animates between 1.0 and 0.2. A bold caption label with a black text shadow follows it. Only
     * modifier is change-checked (bits 1-3).
     */
    public static final void BlinkingLabel(int dep, ComposeContext composer, UiModifier modifier,
            String animationLabel) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(1188670672);
        int flags = dep | (compose.changed(modifier) ? 4 : 2);
        if (compose.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            // A 700 ms tween is repeated. The transition and value are labelled by appending
            // "-blink" and "-alpha" to animationLabel; for example, "live" gives "live-blink" and
            // "live-alpha".
            AnimatedValue blink = InfiniteAnimations.animateFloat(
                    InfiniteAnimations.transition(animationLabel.concat("-blink"), compose, 0), 1.0F, 0.2F,
                    AnimationSpecs.repeating(AnimationSpecs.tween(700, 0, null, 6), 4),
                    animationLabel.concat("-alpha"), compose, 4536, 0);
            VerticalAlignment centerVertically = Alignments.centerVertically;
            RowPolicy policy = RowPolicies.forRow(new RowSpacing(8.0F, true, new ImageVectorKey((byte) 21)),
                    centerVertically, compose, 54);
            int keyHash = Long.hashCode(compose.compoundKeyHash);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, modifier);
            NodeConstructor constructor = NodeSetters.constructor;
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, NodeSetters.setPolicy, policy);
            NodeUpdater.set(compose, NodeSetters.setLocalMap, localMap);
            Integer boxedKeyHash = keyHash;
            NodeUpdater.set(compose, NodeSetters.setKeyHash, boxedKeyHash);
            NodeUpdater.init(compose, NodeSetters.applyReset);
            NodeUpdater.set(compose, NodeSetters.setModifier, materialized);
            // The animated value is read from blink.state and applied as the dot's alpha.
            Boxes.box(BackgroundModifiers.background(
                    AlphaModifiers.alpha(SizeModifiers.size(EmptyModifier.INSTANCE, 16.0F),
                            ((Number) blink.state.getValue()).floatValue()),
                    ColorUtils.red, RoundShapes.circle), compose, 0);
            String label = StringRes.stringOf(2132018608, compose);
            // The caption style is copied with a black text shadow of radius 6 added.
            TextStyleSpec style = TextStyleSpec.copy(((TextStyles) compose.consume(TextStyleLocals.local)).caption,
                    0L, 0L, null, null, 0L, new TextShadow(ColorUtils.black, 0L, 6.0F), 0L, null, null, 16769023);
            FontWeights weight = FontWeights.bold;
            TextViews.text(label, null, ((ThemeColors) compose.consume(ThemeLocals.colors)).content, 0L, weight, null,
                    0L, null, null, 0L, 0, false, 0, 0, style, compose, 1572864, 0, 131002);
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new BlinkingLabelLambda(modifier, animationLabel, dep);
        }
    }

    /**
     * Emits one selectable panel in a PanelRowScope. It resolves default colours, border, padding,
     * leading content and modifier, and picks container and content colours from the enabled and
     * selected pair. It also tracks interactions in a remembered int state and passes everything
     * to ButtonComposableKt.draw. The slots in dep, three bits each from bit 1, are scope,
     * selected, onClick, shape, modifier, enabled, colors, border, contentPadding and leading;
     * content has no slot.
     */
    public static final void ThemedPanel(PanelRowScope scope, boolean selected, ActionFunction onClick,
            PanelShape shape, UiModifier modifier, boolean enabled, PanelColors colors, BorderSpec border,
            ContentPadding contentPadding, ContentFunction leading, ComposableLambda2 content,
            ComposeContext composer, int dep) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(1532041126);
        int flags;
        if ((dep & 6) == 0) {
            flags = (compose.changed(scope) ? 4 : 2) | dep;
        } else {
            flags = dep;
        }
        if ((dep & 0x30) == 0) {
            flags |= compose.changedBoolean(selected) ? 32 : 16;
        }
        if ((dep & 0x180) == 0) {
            flags |= compose.changedInstance(onClick) ? 256 : 128;
        }
        if ((dep & 0xc00) == 0) {
            flags |= compose.changed(shape) ? 2048 : 1024;
        }
        // Modifier and enabled are never change-checked: 0x6000 and 0x30000 fill their slots (bits
        // 13-14 and 16-17). colors gets the unchanged bit 0x80000 only when the caller left its
        // slot empty, and border likewise gets 0x400000.
        int withDefaults = 0x36000 | flags;
        if ((0x180000 & dep) == 0) {
            withDefaults = 0xb6000 | flags;
        }
        // 0x36000000 fills the contentPadding and leading slots, so neither is change-checked.
        int allFlags = 0x36000000 | ((0xc00000 & dep) == 0 ? withDefaults | 0x400000 : withDefaults);
        BorderSpec resolvedBorder;
        PanelColors resolvedColors;
        ContentFunction resolvedLeading;
        ContentPadding resolvedPadding;
        UiModifier resolvedModifier;
        // 0x12492493 selects bit 0 plus bits 1, 4, 7 and so on up to 28, the unchanged bit of each
        // of the ten slots. 306783378 is 0x12492492, so the panel skips only when all ten report
        // unchanged and bit 0 is clear.
        if (compose.shouldExecute(allFlags & 1, (0x12492493 & allFlags) != 306783378)) {
            compose.startDefaults();
            int callFlags;
            ContentPadding paddingChoice;
            // With bit 0 of dep set and defaults still valid, every caller-supplied optional value
            // is kept. Otherwise colors, border, padding, leading and modifier are replaced by
            // defaults, and enabled is forced to true.
            if ((dep & 1) != 0 && !compose.getDefaultsInvalid()) {
                compose.skipToGroupEnd();
                resolvedColors = colors;
                resolvedBorder = border;
                paddingChoice = contentPadding;
                resolvedLeading = leading;
                // The mask clears bits 19-24, the colors and border slots, before the flags are
                // forwarded.
                callFlags = allFlags & 0xfe07ffff;
                resolvedModifier = modifier;
            } else {
                PanelDefaults defaults = PanelDefaults.INSTANCE;
                SchemeColors scheme = (SchemeColors) compose.consume(ColorSchemeLocals.local);
                resolvedColors = scheme.panelColors;
                if (resolvedColors == null) {
                    ColorToken primaryToken;
                    ColorToken outlineToken;
                    long transparent;
                    ColorToken onSurfaceToken;
                    float containerAlpha;
                    float outlineAlpha;
                    // built once from the scheme's tokens and cached on it
                    resolvedColors = scheme.panelColors = new PanelColors(
                            ColorSchemeLocals.fromToken(scheme, primaryToken = PanelTokens.primaryColor),
                            ColorSchemeLocals.fromToken(scheme, PanelTokens.onPrimaryColor),
                            ColorSchemeLocals.fromToken(scheme, outlineToken = PanelTokens.outlineColor),
                            transparent = ColorUtils.transparent,
                            ColorSchemeLocals.fromToken(scheme, PanelTokens.onSurfaceVariantColor),
                            ColorSchemeLocals.fromToken(scheme, outlineToken),
                            ColorSchemeLocals.fromToken(scheme, primaryToken),
                            ColorUtils.withAlpha(
                                    ColorSchemeLocals.fromToken(scheme, onSurfaceToken = PanelTokens.onSurfaceColor),
                                    containerAlpha = PanelTokens.containerAlpha),
                            ColorUtils.withAlpha(ColorSchemeLocals.fromToken(scheme, outlineToken),
                                    outlineAlpha = PanelTokens.outlineAlpha),
                            transparent,
                            ColorUtils.withAlpha(ColorSchemeLocals.fromToken(scheme, onSurfaceToken), containerAlpha),
                            ColorUtils.withAlpha(ColorSchemeLocals.fromToken(scheme, outlineToken), outlineAlpha));
                }
                // The border colour follows selected, and its width is PanelDefaults.borderWidth.
                resolvedBorder = BorderStrokes.of(selected ? resolvedColors.selectedBorder
                        : !selected ? resolvedColors.unselectedBorder : resolvedColors.disabledBorder,
                        PanelDefaults.borderWidth);
                FixedPadding defaultPadding = PanelDefaults.contentPadding;
                // The default leading content is built from selected and remembered under its own
                // key.
                ComposableLambda2 defaultLeading = ComposableLambdas.remember(-643804033, new PanelContent(selected),
                        compose);
                EmptyModifier defaultModifier = EmptyModifier.INSTANCE;
                paddingChoice = defaultPadding;
                resolvedLeading = defaultLeading;
                callFlags = allFlags & 0xfe07ffff;
                resolvedModifier = defaultModifier;
                enabled = true;
            }
            compose.endDefaults();
            compose.startReplaceGroup(-1579561419);
            Object rememberedSource = compose.rememberedValue();
            EmptySentinel empty = ComposeEmpty.VALUE;
            // rememberedValue returns ComposeEmpty.VALUE when nothing is stored yet, and only then
            // is a new source made with newInteractionSource.
            PointerCallback interactions = (PointerCallback) (rememberedSource == empty
                    ? ComposeHelpers.newInteractionSource(compose) : rememberedSource);
            compose.end(false);
            long containerColor;
            // There are four cases: for example, enabled false and selected true gives
            // disabledSelectedContainer, and both false gives disabledContainer. The content
            // colour below uses the same table.
            if (enabled && selected) {
                containerColor = resolvedColors.selectedContainer;
            } else {
                containerColor = enabled && !selected ? resolvedColors.unselectedContainer
                        : !enabled && selected ? resolvedColors.disabledSelectedContainer
                                : resolvedColors.disabledContainer;
            }
            long contentColor;
            if (enabled && selected) {
                contentColor = resolvedColors.selectedContent;
            } else if (enabled && !selected) {
                contentColor = resolvedColors.unselectedContent;
            } else if (!enabled && selected) {
                contentColor = resolvedColors.disabledSelectedContent;
            } else {
                contentColor = resolvedColors.disabledContent;
            }
            // The int state starts at 0 and is remembered once; the interaction effect and the
            // draw-behind lambda both receive it.
            Object rememberedState = compose.rememberedValue();
            if (rememberedState == empty) {
                rememberedState = new IntStateHolder(0);
                compose.updateRememberedValue(rememberedState);
            }
            IntStateHolder indicatorState = (IntStateHolder) rememberedState;
            boolean sourceChanged = compose.changed(interactions);
            Object rememberedEffect = compose.rememberedValue();
            // The collecting lambda is rebuilt on first composition or when the interaction source
            // changes, and the same source is passed to launchEffect.
            if (sourceChanged || rememberedEffect == empty) {
                rememberedEffect = new InteractionCollectLambda(interactions, indicatorState, null, (byte) 10);
                compose.updateRememberedValue(rememberedEffect);
            }
            Constants2.launchEffect(compose, (ContentFunction) rememberedEffect, interactions);
            // The panel gets weight 1 in the row scope, is drawn behind from indicatorState and
            // selected, and is held to at least PanelSizes.minWidth by minHeight.
            UiModifier panelModifier = SizeModifiers.minSize(
                    DrawModifiers.drawBehind(scope.weight(resolvedModifier, 1.0F, true),
                            new PanelDrawLambda(indicatorState, selected, (byte) 0)),
                    PanelSizes.minWidth, PanelSizes.minHeight);
            Object rememberedSemantics = compose.rememberedValue();
            if (rememberedSemantics == empty) {
                rememberedSemantics = new SemanticsLambda((byte) 27);
                compose.updateRememberedValue(rememberedSemantics);
            }
            resolvedPadding = paddingChoice;
            // callFlags >> 3 & 0x7e moves selected (bits 4-6) and onClick (bits 7-9) into draw's
            // first two slots, bits 1-6.
            ButtonComposableKt.draw(selected, onClick,
                    SemanticsModifiers.semantics(panelModifier, false, (SingleArgFunction) rememberedSemantics),
                    enabled, shape, containerColor, contentColor, resolvedBorder, interactions,
                    ComposableLambdas.remember(-1208080836,
                            new PanelPlaceholder(resolvedLeading, content, resolvedPadding, (byte) 3), compose),
                    compose, callFlags >> 6 & 0x1c00 | callFlags >> 3 & 0x7e | 0xe000 & callFlags << 3, 384);
        } else {
            // When skipped, the caller's own values, not defaults, go to the restart lambda.
            compose.skipToGroupEnd();
            resolvedModifier = modifier;
            resolvedColors = colors;
            resolvedBorder = border;
            resolvedPadding = contentPadding;
            resolvedLeading = leading;
        }
        RestartScope restartScope = compose.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ThemedPanelLambda(scope, selected, onClick, shape, resolvedModifier, enabled,
                    resolvedColors, resolvedBorder, resolvedPadding, resolvedLeading, content, dep);
        }
    }

    /**
     * Emits a box padded by padding. It passes the resolved panel label style, together with a
     * remembered lambda built from leading, content and a fast spatial motion spec, to
     * TextViews.provideStyle. All three parameters are change-checked on every call and ORed into
     * dep.
     */
    public static final void ListItemRow(ContentFunction leading, ComposableLambda2 content, ContentPadding padding,
            ComposeContext composer, int dep) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(-1069265073);
        int flags = (compose.changedInstance(leading) ? 4 : 2) | dep | (compose.changedInstance(content) ? 32 : 16)
                | (compose.changed(padding) ? 256 : 128);
        if (compose.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            BoxAlignment alignment = Alignments.boxDefault;
            UiModifier padded = PaddingModifiers.paddingValues(EmptyModifier.INSTANCE, padding);
            BoxPolicy policy = Boxes.boxPolicy(alignment, false);
            int keyHash = ComposeKeys.currentHash(compose);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, padded);
            NodeConstructor constructor = NodeSetters.constructor;
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, NodeSetters.setPolicy, policy);
            NodeUpdater.set(compose, NodeSetters.setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            // The key hash is written only when inserting or when the remembered value differs
            // from keyHash, which avoids a node update when it has not changed.
            if (compose.inserting || !UiHelpers.isEqual(compose.rememberedValue(), keyHash)) {
                KeyHashHelper.apply(keyHash, compose, keyHash, setKeyHash);
            }
            NodeUpdater.set(compose, NodeSetters.setModifier, materialized);
            TextStyleSpec style = TextStyleLocals.resolve(PanelTokens.labelStyle, compose);
            MotionSpec motion = MotionSpecs.resolve(MotionSpeed.FastSpatial, compose);
            TextViews.provideStyle(style, ComposableLambdas.remember(-1372614088,
                    new PanelPlaceholder(leading, content, motion, (byte) 4), compose), compose, 48);
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new ItemClickLambda3((byte) 27, dep, leading, content, padding);
        }
    }

    /**
     * Emits a row with a height range of 0 to 40 and minimum intrinsic height, whose children are
     * spaced by minus the panel border width. content receives a remembered PanelRowScope. The
     * spacing slot is preset by | 0x30 and so is never change-checked.
     */
    public static final void ScrollableSection(float spacing, int dep, ComposableLambda2 content,
            ComposeContext composer, UiModifier modifier) {
        ComposeContextImpl compose = (ComposeContextImpl) composer;
        compose.startRestartGroup(2041406825);
        int flags = dep | 0x30;
        if (compose.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
            // Whatever spacing was passed, composition uses PanelDefaults.borderWidth, and after
            // composing the restart lambda captures this value rather than the argument.
            spacing = PanelDefaults.borderWidth;
            UiModifier rowModifier = IntrinsicModifiers.height(SizeModifiers.heightRange(
                    SemanticsModifiers.semantics(modifier, false, new SemanticsLambda((byte) 28)), 0.0F, 40.0F, 1),
                    IntrinsicKind.Min);
            // negative spacing lets neighbouring borders overlap
            RowPolicy policy = RowPolicies.forRow(new RowSpacing(-spacing, true, new ImageVectorKey((byte) 21)),
                    Alignments.centerVertically, compose, 48);
            int keyHash = ComposeKeys.currentHash(compose);
            LocalMap localMap = compose.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(compose, rowModifier);
            NodeConstructor constructor = NodeSetters.constructor;
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(constructor);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, NodeSetters.setPolicy, policy);
            NodeUpdater.set(compose, NodeSetters.setLocalMap, localMap);
            NodeSetter setKeyHash = NodeSetters.setKeyHash;
            if (compose.inserting || !UiHelpers.isEqual(compose.rememberedValue(), keyHash)) {
                KeyHashHelper.apply(keyHash, compose, keyHash, setKeyHash);
            }
            NodeUpdater.set(compose, NodeSetters.setModifier, materialized);
            // One PanelRowScope is kept per position: it is created on first composition and
            // reused afterwards, so content gets the same object on every recomposition.
            Object rememberedScope = compose.rememberedValue();
            if (rememberedScope == ComposeEmpty.VALUE) {
                rememberedScope = new PanelRowScope();
                compose.updateRememberedValue(rememberedScope);
            }
            content.invoke((PanelRowScope) rememberedScope, compose, 54);
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new ScrollableSectionLambda(modifier, spacing, content, dep, (byte) 0);
        }
    }

    /**
     * Returns the big-endian two's-complement bytes from toByteArray, which may start with a zero
     * sign byte; for example, 128 gives {0x00, 0x80}. Negative input goes to ArgumentErrors.fail.
     */
    public static byte[] toBytes(BigInteger integer) {
        if (integer.signum() != -1) {
            return integer.toByteArray();
        }
        ArgumentErrors.fail("n must not be negative");
        return null;
    }

    /**
     * Produces exactly size big-endian bytes for a nonnegative value. A shorter array is
     * left-padded with zeros, so 1 with size 4 gives {0, 0, 0, 1}. An array one byte too long
     * drops its zero sign byte, so 255 with size 1 turns {0x00, 0xFF} into {0xFF}. Anything
     * longer, or one extra byte that is not zero such as 256 with size 1 ({0x01, 0x00}), goes to
     * ExceptionThrowers.fail.
     */
    public static byte[] toFixedLengthBytes(BigInteger integer, int size) {
        if (integer.signum() != -1) {
            byte[] bytes = integer.toByteArray();
            int length = bytes.length;
            if (length == size) {
                return bytes;
            }
            // toByteArray may add a leading zero sign byte
            int withSignByte = size + 1;
            if (length <= withSignByte) {
                if (length == withSignByte) {
                    // Zero with size 0 also lands here, since toByteArray gives {0}, and the
                    // result is an empty array.
                    if (bytes[0] == 0) {
                        return Arrays.copyOfRange(bytes, 1, length);
                    }
                    ExceptionThrowers.fail("integer too large");
                    return null;
                }
                // New byte arrays start as zeros, so copying to offset size - length leaves the
                // leading bytes zero.
                byte[] padded = new byte[size];
                System.arraycopy(bytes, 0, padded, size - length, length);
                return padded;
            }
            ExceptionThrowers.fail("integer too large");
            return null;
        }
        ArgumentErrors.fail("integer must be nonnegative");
        return null;
    }
}
