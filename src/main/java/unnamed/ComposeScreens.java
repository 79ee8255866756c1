/*
 * Builds a session screen from composable functions that drive a ComposerImpl by hand. Each one
 * opens a restart group, folds per-argument change bits into a mask, lets shouldExecute decide
 * whether to skip its body, and otherwise lays out its content and registers a restart block that
 * reruns it with the same arguments. ScreenContent is the root: it stacks a top spacer, then an
 * overlay box holding either InfoBanner or a one-column lazy grid, followed by SessionCard,
 * SelectionBar and an optional EmptyState pill, then an optional bottom spacer. SelectionBar
 * builds its buttons from IconLabel and shows LabeledText while a name is being edited. A
 * remembered scroll offset and dragging flag live in ScreenContent and are handed to the card
 * placement and the selection bar lambdas, while refreshSession, openReader and
 * checkNoNullElements stand apart from composition.
 */
package unnamed;

import android.view.View;

import java.io.InputStream;

import lt.aldeto.libraries.map.R;

public abstract class ComposeScreens {
    /**
     * Filled by refreshSession on its first successful lookup and reused by every later call;
     * being public and static, it is shared process-wide and may also be assigned from elsewhere.
     */
    public static SessionRepository sharedSessionRepository;

    /**
     * Draws a full-width column on the theme background: a clickable title row that calls
     * theme.onHeaderClick, a one-unit divider, and a circular progress indicator only while
     * state.loading is set. Change bits use three bits per argument: state in bits 1-3, theme in
     * 4-6 and modifier in 7-9, with bit 0 handed to shouldExecute on its own.
     */
    public static final void SessionCard(SessionState3 state, SessionTheme theme, Modifier2 modifier, Composer composer, int changed) {
        int changed1;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1759626542);
        // A slot whose bits 1-2 are already set was resolved by the caller, so only an unset slot
        // is compared here; bit 3 switches the state check to instance comparison. The slot then
        // holds 4 when different and 2 when the same.
        if ((changed & 6) == 0) {
            changed1 = changed | (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2);
        } else {
            changed1 = changed;
        }
        if ((changed & 0x30) == 0) {
            changed1 |= impl.changed(theme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed1 |= impl.changed(modifier) ? 256 : 128;
        }
        // The second argument is false only when all three slots carry their same value: 2 | 16 |
        // 128 = 146, masked by 0x93, stays 146, so shouldExecute may skip. If theme differs, its
        // slot holds 32 instead of 16, the masked value becomes 2 | 128 = 130 and the body runs.
        if (!impl.shouldExecute(changed1 & 1, (changed1 & 0x93) != 146)) {
            impl.skipToGroupEnd();
        } else {
            // The caller's modifier shapes only this outer column; the row and divider below start
            // again from ModifierCompanion.NONE.
            Modifier2 modifier1 = ModifierOffset.fillMaxWidth(modifier, 1.0F);
            long j = ((AppColors) impl.consume(ColorsLocal.current)).background;
            ColorType colorType = ColorFilter2.rectangle;
            Modifier2 modifier2 = BackgroundModifier.background(modifier1, j, colorType);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, impl, 0);
            // Key hash, locals and the materialized modifier are gathered before the node starts,
            // then written onto it by the setters below.
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context = impl.currentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(impl, modifier2);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory constructor = ComposeUiNodeCompanion.constructor;
            // Node emission order: create a node when the composer is inserting, otherwise reuse
            // the current one, then set the measure policy, locals and key hash, run the attach
            // block and set the modifier. Children follow, and end(true) closes the node.
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context);
            Integer integer = hashCode;
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setKeyHash, integer);
            ComposeSetter setBlock = ComposeUiNodeCompanion.onAttach;
            NodeUpdater.apply(impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed);
            VerticalAlignment alignment = Alignments.rowCenter;
            ModifierCompanion modifierNone = ModifierCompanion.NONE;
            Modifier2 fill = ModifierOffset.fillMaxWidth(modifierNone, 1.0F);
            // The whole row is clickable and invokes theme.onHeaderClick, with symmetric padding
            // of 16 and 8 applied around the clickable area.
            Modifier2 paddedModifier = PaddingModifier.symmetricPadding(UiHelpers.clickable(15, theme.onHeaderClick, fill, null, false), 16.0f, 8.0f);
            LayoutMeasure rowMeasure = RowPolicies.rowPolicy(Arrangements.start, alignment, impl, 48);
            int hashCode1 = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context1 = impl.currentLocals();
            Modifier2 composed1 = ModifierMaterializer.materialize(impl, paddedModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, rowMeasure);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context1);
            // Receives the same key-hash setter and attach block that the outer node applies one
            // at a time.
            ComposerUtils.applyKeyHash(hashCode1, impl, ComposeUiNodeCompanion.setKeyHash, impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed1);
            String title = state.title;
            TextStyleSpec textStyle = ((TypographyTheme) impl.consume(TypographyLocal.current)).headerStyle;
            // The title is drawn in the content color at 60% alpha and takes weight 1, so the
            // trailing icon keeps its own width at the row end.
            long textColor = ColorAlpha.withAlpha(((AppColors) impl.consume(ColorsLocal.current)).content, 0.6f);
            TextComposable.text(title, new LayoutWeight(1.0f, true), textColor, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, textStyle, impl, 0, 24576, 114680);
            IconView.icon(IconResolver.painter(2131231218, impl, 6), null, null, ((AppColors) impl.consume(ColorsLocal.current)).content, impl, 56, 4);
            // Closes the row node, so the divider and the spinner below become siblings inside the
            // column.
            impl.end(true);
            // Divider: full width, height 1, content color at 12% alpha, drawn with the same
            // rectangle shape as the column background.
            BasicViews.spacer(impl, BackgroundModifier.background(ModifierOffset.height(ModifierOffset.fillMaxWidth(modifierNone, 1.0f), 1.0F), ColorAlpha.withAlpha(((AppColors) impl.consume(ColorsLocal.current)).content, 0.12f), colorType));
            // Each branch opens its own replace group with a distinct key; the empty else group
            // keeps the slot structure consistent when loading toggles.
            if (state.loading) {
                impl.startReplaceGroup(293357726);
                long primary = ((AppColors) impl.consume(ColorsLocal.current)).primary;
                long b = ColorResolver.color(2131099897, impl);
                Modifier2 spinnerModifier = ModifierOffset.fillMaxWidth(ModifierCompanion.NONE, 1.0F);
                // The progress action is rebuilt when the caller reported state as different (slot
                // value 4) or, with bit 3 set, the composer sees a new instance; otherwise the
                // cached DispatchingAction is reused.
                boolean changed1Check = (changed1 & 0xe) == 4 || ((changed1 & 8) != 0 && impl.changedInstance(state));
                Object value = impl.rememberedValue();
                if (changed1Check || value == ComposerEmpty.EMPTY) {
                    value = new DispatchingAction(state, (byte) 15);
                    impl.updateRememberedValue(value);
                }
                // The remembered action is passed to the indicator together with the primary color
                // and a resource color as its two colors.
                CircularProgress.indicator((ActionFunction) value, spinnerModifier, primary, b, 0, 0.0F, null, impl, 48, 112);
                impl.end(false);
            } else {
                impl.startReplaceGroup(293717450);
                impl.end(false);
            }
            impl.end(true);
        }
        // A non-null scope means this call can be restarted by itself; the block reruns
        // SessionCard with the original arguments and the caller's changed mask, not changed1.
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda((byte) 10, changed, state, theme, modifier);
        }
    }

    /**
     * Draws a 50-high row with elevation 6, rounded corners and the theme background, padded by
     * 20, clickable through summary, holding a 24-size tinted image and a message text. Both slots
     * are computed without checking the caller's bits: summary by instance (4 or 2) and modifier
     * by changed (32 or 16).
     */
    public static final void EmptyState(SessionSummary summary, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1513246618);
        int changedValue = changed | (impl.changedInstance(summary) ? 4 : 2) | (impl.changed(modifier) ? 32 : 16);
        // An unchanged summary gives 2 and an unchanged modifier 16, so 2 | 16 = 18 makes the
        // second argument false; a 4 or a 32 in either slot makes it true.
        if (impl.shouldExecute(changedValue & 1, (changedValue & 0x13) != 18)) {
            VerticalAlignment alignment = Alignments.rowCenter;
            Modifier2 modifier1 = ShadowModifier.shadow(ModifierOffset.height(modifier, 50.0f), 6.0f, CornerShapes.rounded(), 28);
            // The clickable wraps the shadowed, rounded background, so the padding is applied
            // inside the clickable area.
            Modifier2 modifier2 = PaddingModifier.symmetricPaddingOf(UiHelpers.clickable(15, summary, BackgroundModifier.background(modifier1, ((AppColors) impl.consume(ColorsLocal.current)).background, CornerShapes.rounded()), null, false), 20.0f, 0.0f, 2);
            LayoutMeasure rowMeasure = RowPolicies.rowPolicy(Arrangements.center, alignment, impl, 54);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context = impl.currentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(impl, modifier2);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory constructor = ComposeUiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, rowMeasure);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context);
            Integer integer = hashCode;
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setKeyHash, integer);
            NodeUpdater.apply(impl, ComposeUiNodeCompanion.onAttach);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed);
            PainterHolder icon = IconResolver.painter(2131231263, impl, 6);
            long iconTint = ((AppColors) impl.consume(ColorsLocal.current)).content;
            ColorFilterValue colorFilter = new ColorFilterValue(iconTint, 5);
            ModifierCompanion modifierNone = ModifierCompanion.NONE;
            // The image is fixed at 24 and tinted through a ColorFilterValue built from the
            // content color.
            BasicViews.image(icon, ModifierOffset.size(modifierNone, 24.0f), null, null, 0.0f, colorFilter, impl, 440, 56);
            String message = StringResources.string(2132017961, impl);
            TextStyleSpec textStyle = ((TypographyTheme) impl.consume(TypographyLocal.current)).bannerStyle;
            long messageColor = ((AppColors) impl.consume(ColorsLocal.current)).content;
            // The message comes from a string resource and uses the banner style from the
            // typography theme, padded by 12 from the image.
            TextComposable.text(message, PaddingModifier.padding(modifierNone, 12.0f, 0.0f, 0.0f, 0.0f, 14), messageColor, 0L, null, FontStyles.defaultStyle, 0L, null, null, 0L, 0, false, 0, 0, textStyle, impl, 48, 0, 130936);
            impl.end(true);
        } else {
            impl.skipToGroupEnd();
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block captures summary, modifier and the caller's changed mask, so a
            // restart recomputes the slots from scratch.
            scope.block = new ItemClickLambda(summary, modifier, changed, (byte) 6);
        }
    }

    /**
     * Centered column of an untinted image above a full-width message text. Its only argument, the
     * modifier, sits in bits 1-2: a value of 4 means changed and 2 means same, so the skip test
     * compares (mask & 3) with 2.
     */
    public static final void InfoBanner(Modifier2 modifier, Composer composer, int changed) {
        int changedValue;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1590869524);
        changedValue = changed | (impl.changed(modifier) ? 4 : 2);
        if (!impl.shouldExecute(changedValue & 1, (changedValue & 3) != 2)) {
            impl.skipToGroupEnd();
        } else {
            HorizontalAlignment alignment = Alignments.columnCenter;
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.center, alignment, impl, 54);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context = impl.currentLocals();
            Modifier2 modifier1 = ModifierMaterializer.materialize(impl, modifier);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory constructor = ComposeUiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context);
            Integer integer = hashCode;
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setKeyHash, integer);
            NodeUpdater.apply(impl, ComposeUiNodeCompanion.onAttach);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, modifier1);
            BasicViews.image(IconResolver.painter(2131231080, impl, 6), null, null, null, 0.0f, null, impl, 56, 124);
            String message = StringResources.string(2132017959, impl);
            TextStyleSpec textStyle = ((TypographyTheme) impl.consume(TypographyLocal.current)).noticeStyle;
            long textColor = ((AppColors) impl.consume(ColorsLocal.current)).content;
            // The message fills the width so the text indent value has a full line to apply to,
            // using the notice style from the typography theme.
            TextComposable.text(message, ModifierOffset.fillMaxWidth(ModifierCompanion.NONE, 1.0F), textColor, 0L, null, null, 0L, null, new TextIndentValue(3), 0L, 0, false, 0, 0, textStyle, impl, 48, 0, 130040);
            impl.end(true);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block reruns InfoBanner with the same modifier and the caller's mask.
            scope.block = new InfoBannerRecompose(modifier, changed, (byte) 1);
        }
    }

    /**
     * Root of the screen. theme, selectionHandler and view are null-checked through getClass, so a
     * null one throws NullPointerException before the restart group opens.
     */
    public static final void ScreenContent(SessionState3 state, SessionTheme theme, SelectionHandler selectionHandler, View view, Modifier2 modifier, Composer composer, int changed) {
        int changed1;
        theme.getClass();
        selectionHandler.getClass();
        view.getClass();
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(275367231);
        // state, theme, selectionHandler and view fill slots 1-4; the modifier slot is always ORed
        // with 0x6000 and never compared.
        changed1 = changed | (impl.changed(state) ? 4 : 2)
                | (impl.changed(theme) ? 32 : 16)
                | (impl.changedInstance(selectionHandler) ? 256 : 128)
                | (impl.changedInstance(view) ? 2048 : 1024)
                | 0x6000;
        // This is the modifier stored in the restart block: the caller's modifier when the body is
        // skipped, ModifierCompanion.NONE after a full pass.
        Modifier2 result;
        // 0x2493 keeps bit 0 and the low bit of each of the five slots; 9362 is 2 | 16 | 128 |
        // 1024 | 8192, reached when the four compared arguments are unchanged, since 0x6000
        // already supplies 8192.
        if (!impl.shouldExecute(changed1 & 1, (changed1 & 0x2493) != 9362)) {
            impl.skipToGroupEnd();
            result = modifier;
        } else {
            // holder supplies topHeight, bottomHeight, bottomPadding() and bottomTransparent for
            // the spacers and paddings below; actionBarHeight sets both the bar height and the
            // content top offsets.
            ColorsHolder holder = ResponsiveSizing.current(impl);
            float actionBarHeight = ButtonComposable.actionBarHeight(impl);
            DensityHolder density = (DensityHolder) impl.consume(DensityLocal.current);
            ListState listState = Presenter.rememberListState(0, impl, 3);
            // reorderState wraps listState and later serves as the key for both the launched
            // effect and the pointer input.
            ReorderState reorderState = TransitionHelper.rememberState(listState, impl);
            // rememberedValue takes no key, so each cache slot is matched by call order within the
            // group; inserting or reordering a remember step shifts every later slot.
            Object m = impl.rememberedValue();
            // Created once with value 0; the same holder feeds scrollState, offsetPx and the
            // onPlaced lambda of SessionCard.
            if (m == ComposerEmpty.EMPTY) {
                m = LazyFactory2.create(0.0f);
                impl.updateRememberedValue(m);
            }
            MutableValue scrollOffset = (MutableValue) m;
            ScrollInfo scrollState = RememberScroll.remember(listState, ((Number) scrollOffset.getValue()).floatValue(), impl);
            // offsetPx is the stored offset passed through density.toDp. It is added to
            // actionBarHeight for the top padding of InfoBanner and the grid, so a bar of 56 and
            // an offset converting to 8 give 64.
            float offsetPx = density.toDp(((Number) scrollOffset.getValue()).floatValue());
            Object m2 = impl.rememberedValue();
            if (m2 == ComposerEmpty.EMPTY) {
                // The dragging flag starts false and is shared by the selection bar action and the
                // content lambda given to SelectionBar.
                m2 = LazyFactory2.create(Boolean.FALSE);
                impl.updateRememberedValue(m2);
            }
            MutableValue dragging = (MutableValue) m2;
            Modifier2 modifier2 = BackgroundModifier.background(ModifierOffset.fillMaxSize, ((AppColors) impl.consume(ColorsLocal.current)).background, ColorFilter2.rectangle);
            ColumnPolicy columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.columnStart, impl, 0);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context = impl.currentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(impl, modifier2);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory constructor = ComposeUiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, columnPolicy);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context);
            Integer integer = hashCode;
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setKeyHash, integer);
            ComposeSetter setBlock = ComposeUiNodeCompanion.onAttach;
            NodeUpdater.apply(impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed);
            ModifierCompanion modifierNone = ModifierCompanion.NONE;
            // The top spacer spans the width at holder.topHeight and is painted with the bar color
            // from ViewStateLocals.
            BasicViews.spacer(impl, BackgroundModifier.background(ModifierOffset.height(ModifierOffset.fillMaxWidth(modifierNone, 1.0f), holder.topHeight), ((ViewState2) impl.consume(ViewStateLocals.current)).barColor, ColorFilter2.rectangle));
            // The box takes weight 1 of the column's remaining height and stacks its children in
            // emission order with the overlay alignment.
            LayoutWeight fillModifier = new LayoutWeight(1.0f, true);
            Alignment2 alignment = Alignments.overlay;
            BoxLayoutPolicy boxLayout = BoxLayouts.boxPolicy(alignment, false);
            int hashCode2 = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context2 = impl.currentLocals();
            Modifier2 composed2 = ModifierMaterializer.materialize(impl, fillModifier);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, boxLayout);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context2);
            ComposerUtils.applyKeyHash(hashCode2, impl, ComposeUiNodeCompanion.setKeyHash, impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed2);
            boolean viewChanged = impl.changedInstance(view);
            Object m4 = impl.rememberedValue();
            // The view-hosting lambda is rebuilt only when a different View instance arrives.
            if (viewChanged || m4 == ComposerEmpty.EMPTY) {
                m4 = new ViewLambda(view, (byte) 0);
                impl.updateRememberedValue(m4);
            }
            UnaryFunction onDraw = (UnaryFunction) m4;
            ButtonCore buttonCore = ButtonCore.INSTANCE;
            // The hosted view is aligned with the overlay alignment, offset by -125 on its first
            // axis and sized 120.
            ScrimBox.viewHost(onDraw, ModifierOffset.size(SelectableModifier.offset(buttonCore.align(modifierNone, Alignments.overlay), -125.0f, 0.0f, 2), 120.0f), null, impl, 0, 4);
            if (state.showNotice) {
                impl.startReplaceGroup(404520758);
                InfoBanner(PaddingModifier.padding(ModifierOffset.fillMaxSize, 0.0f, actionBarHeight + offsetPx, 0.0f, 50.0f, 5), impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(404805276);
                // Both remembered suspend lambdas are rebuilt when changed1 marks state as
                // different (4 in bits 1-3) or theme as different (32 in bits 4-6).
                boolean overScrollRight = (changed1 & 0xe) == 4 || (changed1 & 0x70) == 32;
                Object m5 = impl.rememberedValue();
                if (overScrollRight || m5 == ComposerEmpty.EMPTY) {
                    m5 = new SessionActionLambda(state, theme, (byte) 0);
                    impl.updateRememberedValue(m5);
                }
                // The first lambda runs as an effect keyed to reorderState.
                TransitionHelper.launchEffect(reorderState, (SuspendFunction2) m5, impl, 0);
                GridColumns gridColumns = new GridColumns(1);
                // The top padding matches InfoBanner's, so the first item starts below the
                // actionBarHeight-tall SelectionBar. The bottom padding is holder.bottomPadding()
                // + 72, so a bottom padding of 24 gives 96.
                InsetValues padding = PaddingModifier.paddingValues(0.0f, actionBarHeight + offsetPx, 0.0f, holder.bottomPadding() + 72.0f, 5);
                Modifier2 scrollable = NestedScrollModifier.nestedScroll(ModifierOffset.fillMaxSize, scrollState.nestedConnection, null);
                boolean overScrollRight1 = (changed1 & 0xe) == 4 || (changed1 & 0x70) == 32;
                Object m7 = impl.rememberedValue();
                if (overScrollRight1 || m7 == ComposerEmpty.EMPTY) {
                    m7 = new SessionActionLambda(state, theme, (byte) 1);
                    impl.updateRememberedValue(m7);
                }
                SuspendFunction2 lb = (SuspendFunction2) m7;
                scrollable.getClass();
                lb.getClass();
                // Nested scrolling goes through scrollState's connection, and pointer input keyed
                // by reorderState runs the second lambda through a PointerInputHandler.
                Modifier2 pointerModifier = PointerInputModifiers.pointerInput(scrollable, reorderState, new PointerInputHandler(reorderState, lb, (byte) 1));
                boolean z = (changed1 & 0xe) == 4;
                boolean z2 = (changed1 & 0x380) == 256 || impl.changedInstance(selectionHandler);
                // The item-content lambda depends on state, theme, selectionHandler and
                // reorderState. The non-short-circuit | makes impl.changed(reorderState) run on
                // every pass, so the composer sees the same sequence of comparison calls each
                // time.
                boolean z3 = z | z2 | ((changed1 & 0x70) == 32) | impl.changed(reorderState);
                Object m8 = impl.rememberedValue();
                if (z3 || m8 == ComposerEmpty.EMPTY) {
                    m8 = new DrawerLambda(state, selectionHandler, theme, reorderState, (byte) 4);
                    impl.updateRememberedValue(m8);
                }
                // The one-column grid scrolls listState and draws each item through the remembered
                // DrawerLambda.
                LazyGrid.grid(gridColumns, pointerModifier, listState, padding, null, null, null, false, null, (UnaryFunction) m8, impl, 0, 1008);
                impl.end(false);
            }
            // SessionCard is placed actionBarHeight below the box top, then shifted by the
            // PredicateLambda result, which is rebuilt whenever scrollState changes.
            Modifier2 mH = PaddingModifier.padding(modifierNone, 0.0f, actionBarHeight, 0.0f, 0.0f, 13);
            boolean overScrollLeft = impl.changed(scrollState);
            Object m6 = impl.rememberedValue();
            if (overScrollLeft || m6 == ComposerEmpty.EMPTY) {
                m6 = new PredicateLambda(scrollState, (byte) 0);
                impl.updateRememberedValue(m6);
            }
            Modifier2 mH2 = SelectableModifier.offsetBy(mH, (UnaryFunction) m6);
            // This reuses the name m7 but reads a new remember slot: the onPlaced lambda is
            // created once and holds scrollOffset.
            Object m7 = impl.rememberedValue();
            if (m7 == ComposerEmpty.EMPTY) {
                m7 = new StateLambda(scrollOffset, (byte) 8);
                impl.updateRememberedValue(m7);
            }
            Modifier2 mH3 = LayoutModifiers.onPlaced(mH2, (UnaryFunction) m7);
            // changed1 & 0x7e forwards the state and theme slots (bits 1-6), so SessionCard does
            // not compare them again and compares only its modifier.
            SessionCard(state, theme, mH3, impl, changed1 & 0x7e);
            Object m8 = impl.rememberedValue();
            if (m8 == ComposerEmpty.EMPTY) {
                // Created once: the selection bar's action holds the dragging flag that the toggle
                // content lambda also captures.
                m8 = new StateHolder(dragging, (byte) 25);
                impl.updateRememberedValue(m8);
            }
            // 0x36c00 marks the slots of actionHandler (0xc00), toggleThemeLambda (0x6000) and
            // modifier (0x30000) as already resolved, so SelectionBar compares only
            // actionBarHeight itself. The state and theme slots are taken from changed1.
            SelectionBar(state, theme, actionBarHeight, (ActionFunction) m8, ComposableLambdas.lambda(-1416473860, new ActionPanelLambda(state, theme, dragging, (byte) 9), impl), WeightDefaults.weight(modifierNone, 1.0F), impl, 0x36c00 | (changed1 & 0xe) | (changed1 & 0x70));
            if (state.showBanner) {
                impl.startReplaceGroup(407899107);
                // EmptyState receives theme.onBannerClick as its click target, aligned with
                // bannerBottom and raised by holder.bottomPadding() + 16.
                EmptyState(theme.onBannerClick, PaddingModifier.padding(buttonCore.align(modifierNone, Alignments.bannerBottom), 0.0f, 0.0f, 0.0f, holder.bottomPadding() + 16.0f, 7), impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(408172031);
                impl.end(false);
            }
            // Closes the box; the bottom spacer that follows is a column child again.
            impl.end(true);
            // The bottom spacer appears only when the bottom is not transparent; it uses
            // holder.bottomHeight and baseColor.
            if (!holder.bottomTransparent) {
                impl.startReplaceGroup(-1618820489);
                BasicViews.spacer(impl, BackgroundModifier.background(ModifierOffset.height(ModifierOffset.fillMaxWidth(modifierNone, 1.0f), holder.bottomHeight), ColorAlpha.baseColor, ColorFilter2.rectangle));
                impl.end(false);
            } else {
                impl.startReplaceGroup(-1618634055);
                impl.end(false);
            }
            // Closes the outer column opened after the remembers.
            impl.end(true);
            result = modifierNone;
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ScreenContentRecompose(state, theme, selectionHandler, view, result, changed, (byte) 4);
        }
    }

    /**
     * A full-width row at actionBarHeight with a shadow of 1: leading icon, a 16 spacer, either
     * the name editor or a weighted label, two action icons, and a box overlaying the
     * actionHandler icon with the toggle content. The six arguments occupy bits 1-3, 4-6, 7-9,
     * 10-12, 13-15 and 16-18.
     */
    public static final void SelectionBar(SessionState3 state, SessionTheme theme, float actionBarHeight, ActionFunction actionHandler, ContentSlot toggleThemeLambda, Modifier2 modifier, Composer composer, int changed) {
        int changed1;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(596513464);
        if ((changed & 6) == 0) {
            changed1 = changed | (((changed & 8) == 0 ? impl.changed(state) : impl.changedInstance(state)) ? 4 : 2);
        } else {
            changed1 = changed;
        }
        if ((changed & 0x30) == 0) {
            changed1 |= impl.changed(theme) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            changed1 |= impl.changedFloat(actionBarHeight) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            changed1 |= impl.changedInstance(actionHandler) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            changed1 |= impl.changedInstance(toggleThemeLambda) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            changed1 |= impl.changed(modifier) ? 131072 : 65536;
        }
        // 0x12493 keeps bit 0 and the low bit of each slot; the second argument is false only at
        // 74898 = 2 | 16 | 128 | 1024 | 8192 | 65536, meaning every slot is marked same.
        if (!impl.shouldExecute(changed1 & 1, (0x12493 & changed1) != 74898)) {
            impl.skipToGroupEnd();
        } else {
            // The selection count picks both the label text and its font size below.
            int size = state.selectedItems.size();
            Modifier2 modifier1 = ShadowModifier.shadow(ModifierOffset.height(ModifierOffset.fillMaxWidth(modifier, 1.0F), actionBarHeight), 1.0f, null, 30);
            long j = ((AppColors) impl.consume(ColorsLocal.current)).background;
            ColorType colorType = ColorFilter2.rectangle;
            Modifier2 modifier2 = BackgroundModifier.background(modifier1, j, colorType);
            VerticalAlignment alignment = Alignments.rowCenter;
            LayoutMeasure rowMeasure = RowPolicies.rowPolicy(Arrangements.start, alignment, impl, 48);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context = impl.currentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(impl, modifier2);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory constructor = ComposeUiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, rowMeasure);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context);
            Integer integer = hashCode;
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setKeyHash, integer);
            ComposeSetter setBlock = ComposeUiNodeCompanion.onAttach;
            NodeUpdater.apply(impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed);
            IconLabel(2131231208, theme.onLeadingClick, impl, 6);
            ModifierCompanion modifierNone = ModifierCompanion.NONE;
            BasicViews.spacer(impl, ModifierOffset.width(modifierNone, 16.0f));
            if (state.editingName) {
                impl.startReplaceGroup(-911490849);
                String heading = state.name;
                NameFieldValue labelState = theme.nameField;
                if (!(1.0f > 0.0f)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                // The editor gets state.name and theme.nameField and takes weight 1 of the row,
                // like the plain label.
                LabeledText(heading, labelState, new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f, true), impl, 0);
                impl.end(false);
            } else {
                impl.startReplaceGroup(-911260085);
                String label;
                // With 3 selected items the label reads "3 " followed by the selected string
                // resource; each alternative sits in its own replace group.
                if (size > 0) {
                    impl.startReplaceGroup(-911224280);
                    label = size + " " + StringResources.string(R.string.selected, impl);
                    impl.end(false);
                } else {
                    impl.startReplaceGroup(-911125545);
                    label = StringResources.string(2132017841, impl);
                    impl.end(false);
                }
                // The font size is 16 sp while a selection exists and 20 sp otherwise.
                long fontSize = size > 0 ? ResourceColor.sp(16) : ResourceColor.sp(20);
                FontWeights weight = FontWeights.titleWeight;
                long textColor = ((AppColors) impl.consume(ColorsLocal.current)).content;
                int textDensity = 1;
                if (!(1.0f > 0.0f)) {
                    Checks.fail("invalid weight; must be greater than zero");
                }
                TextComposable.text(label, new LayoutWeight(1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : (float) textDensity, true), textColor, fontSize, weight, null, 0L, null, null, 0L, 0, false, 1, 0, null, impl, 1572864, 24576, 245672);
                impl.end(false);
            }
            IconLabel(2131231272, theme.onFirstActionClick, impl, 6);
            IconLabel(2131231273, theme.onSecondActionClick, impl, 6);
            BoxLayoutPolicy boxLayout = BoxLayouts.boxPolicy(Alignments.overlay, false);
            int hashCode2 = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context2 = impl.currentLocals();
            Modifier2 composed2 = ModifierMaterializer.materialize(impl, modifierNone);
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, boxLayout);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context2);
            ComposerUtils.applyKeyHash(hashCode2, impl, ComposeUiNodeCompanion.setKeyHash, impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed2);
            // changed1 >> 6 & 0x70 moves actionHandler's slot (bits 10-12) into IconLabel's
            // onClick slot (bits 4-6), so 2048 becomes 32; the | 6 marks iconRes as already
            // resolved so it is not compared.
            IconLabel(2131231219, actionHandler, impl, changed1 >> 6 & 0x70 | 6);
            // changed1 >> 12 & 0xe moves the toggle slot (bits 13-15) into bits 1-3, so 16384
            // becomes 4, before invoking the lambda inside the box.
            toggleThemeLambda.invoke(impl, changed1 >> 12 & 0xe);
            // The first end closes the overlay box and the second closes the row.
            impl.end(true);
            impl.end(true);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new SelectionBarRecompose(state, theme, actionBarHeight, actionHandler, toggleThemeLambda, modifier, changed);
        }
    }

    /**
     * A text field for label and value in the content color at 18 sp, with a primary-color cursor
     * and a label slot built from the same label. The three slots are computed unconditionally and
     * forwarded as (i & 0xe) | (i & 0x70) | (i & 0x380), with 0x6000000 added.
     */
    public static final void LabeledText(String label, NameFieldValue value, Modifier2 modifier, Composer composer, int changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1236990733);
        int i = changed | (impl.changed(label) ? 4 : 2) | (impl.changedInstance(value) ? 32 : 16) | (impl.changed(modifier) ? 256 : 128);
        if (!impl.shouldExecute(i & 1, (i & 0x93) != 146)) {
            impl.skipToGroupEnd();
        } else {
            long fontSize = ResourceColor.sp(18);
            long textColor = ((AppColors) impl.consume(ColorsLocal.current)).content;
            TextInputs.textField(label, value, modifier, false, new TextStyleSpec(textColor, fontSize, null, null, 0L, 0, 0, 0L, null, 16777212), null, null, true, 0, 0, null, null, null, new CursorBrush(((AppColors) impl.consume(ColorsLocal.current)).primary), ComposableLambdas.lambda(-2628342, new TextFieldLabelLambda((byte) 1, label), impl), impl, (i & 0xe) | 0x6000000 | (i & 0x70) | (i & 0x380), 196608, 16088);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new ActionPanelLambda((byte) 8, changed, label, value, modifier);
        }
    }

    /**
     * A 48-size clickable box that centers an icon tinted with the content color. iconRes is
     * compared with changedInt and onClick by instance, each only when the caller left its slot
     * unset; the calls in SelectionBar pass 6, so iconRes is never compared there.
     */
    public static final void IconLabel(int iconRes, ActionFunction onClick, Composer composer, int changed) {
        int changed1;
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1187374117);
        if ((changed & 6) == 0) {
            changed1 = changed | (impl.changedInt(iconRes) ? 4 : 2);
        } else {
            changed1 = changed;
        }
        if ((changed & 0x30) == 0) {
            changed1 |= impl.changedInstance(onClick) ? 32 : 16;
        }
        if (!impl.shouldExecute(changed1 & 1, (changed1 & 0x13) != 18)) {
            impl.skipToGroupEnd();
        } else {
            Modifier2 modifier = ModifierOffset.size(ModifierCompanion.NONE, 48.0f);
            Object m = impl.rememberedValue();
            // The interaction handle comes from the cache, or from
            // ComposerUtils.newInteractionSource when the slot is empty, and is paired with a
            // ripple indication of 24.
            Modifier2 clickable = UiHelpers.clickableWithSource(modifier, (InteractionHandle) (m == ComposerEmpty.EMPTY ? ComposerUtils.newInteractionSource(impl) : m), ElevationSpec.ripple(24.0f, 4, 0L, false), false, null, onClick, 28);
            BoxLayoutPolicy boxLayout = BoxLayouts.boxPolicy(Alignments.iconCenter, false);
            int hashCode = Long.hashCode(impl.compoundKeyHash);
            LocalsMap context = impl.currentLocals();
            Modifier2 composed = ModifierMaterializer.materialize(impl, clickable);
            ComposeMaterialTheme.companion.getClass();
            ComposeUiNodeFactory constructor = ComposeUiNodeCompanion.constructor;
            impl.startReusableNode();
            if (impl.inserting) {
                impl.createNode(constructor);
            } else {
                impl.useNode();
            }
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setMeasurePolicy, boxLayout);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setLocals, context);
            Integer integer = hashCode;
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setKeyHash, integer);
            ComposeSetter setBlock = ComposeUiNodeCompanion.onAttach;
            NodeUpdater.apply(impl, setBlock);
            NodeUpdater.set(impl, ComposeUiNodeCompanion.setModifier, composed);
            // changed1 & 0xe forwards the iconRes slot to the painter lookup.
            IconView.icon(IconResolver.painter(iconRes, impl, changed1 & 0xe), null, null, ((AppColors) impl.consume(ColorsLocal.current)).content, impl, 56, 4);
            impl.end(true);
        }
        RestartScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.block = new IconLabelRecompose(iconRes, onClick, changed);
        }
    }

    // Resolves the shared repository lazily and refreshes it when requested; any failure is ignored.
    public static final void refreshSession() {
        try {
            SessionRepository repository = sharedSessionRepository;
            if (repository == null) {
                // On the first call the repository is looked up through the ComponentRegistry
                // singleton's ComponentProvider, cast to AppComponent, and cached in
                // sharedSessionRepository; later calls reuse the field.
                repository = (SessionRepository) ((AppComponent) (ComponentProvider) ComponentRegistry.getInstance().get(ComponentProvider.class)).sessionRepositoryProvider.get();
                sharedSessionRepository = repository;
            }
            // If the provider yields null, throwUninitialized is called, and whatever it throws,
            // or the throw null after it, lands in the catch. The field stays null, so the next
            // call repeats the lookup.
            if (repository == null) {
                UiHelpers.throwUninitialized("sharedSessionRepository");
                throw null;
            }
            // The repository is refreshed only when needsRefresh is set; otherwise the method ends
            // without any effect.
            if (repository.needsRefresh) {
                if (repository == null) {
                    UiHelpers.throwUninitialized("sharedSessionRepository");
                    throw null;
                }
                repository.refresh();
                return;
            }
        } catch (Exception ignored) {}
    }

    /**
     * getClass throws NullPointerException for a null stream before anything is built; each call
     * pairs the stream with a new StreamReader.
     */
    public static final InputStreamSource openReader(InputStream uri) {
        uri.getClass();
        return new InputStreamSource(uri, new StreamReader());
    }

    // Reports the first null among the first count elements.
    public static void checkNoNullElements(int count, Object[] elements) {
        // If count exceeds elements.length and no null appears first, the scan throws
        // ArrayIndexOutOfBoundsException; a zero or negative count checks nothing.
        for (int i2 = 0; i2 < count; i2++) {
            if (elements[i2] == null) {
                // The builder capacity is the index's digit count plus 9, the length of "at index
                // ", so index 12 gives 2 + 9 = 11.
                int length = String.valueOf(i2).length();
                ErrorReporter2.report(TextConcat.concat(i2, "at index ", new StringBuilder(length + 9)));
                // Only the first null is reported; later elements are not examined.
                break;
            }
        }
    }
}
