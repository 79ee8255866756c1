/*
 * Builds the autocomplete screen as a tree of layout nodes: an outer box with a background and a
 * position callback, an inner column with a header spacer, a top bar, a progress area, the form
 * and a bottom spacer. AutocompleteContent chooses a side-by-side row or a stacked layout from the
 * device orientation, then passes its state and actions down to ProgressIndicator, FormFields and
 * HelperTextRow. Each composable packs per-argument change flags into an int, forwards the
 * relevant bits to its children, and skips its body when nothing tracked changed. Callback objects
 * are kept in remembered slots and rebuilt only when the values they capture change. forEachWindow
 * is separate from the UI code: it turns keyed lists into TimedList entries spanning the gap to
 * the next key.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;

import java.util.ArrayList;

public abstract class AutocompleteComposables {
    /**
     * Composes the whole screen in one restart group; when it skips, the previous output stays in
     * place and only the restart listener is refreshed. Every startNode below is matched by an
     * endGroup(true) and every startReplaceableGroup by an endGroup(false), so the open/close
     * order must stay balanced on both orientation branches.
     */
    public static final void AutocompleteContent(
            AutocompleteState state,
            final AutocompleteActions actions,
            final View inputSecondaryView,
            final View inputPrimaryView,
            Modifier2 modifier,
            ComposeHost composer,
            int i) {
        Modifier2 modifier2;
        ComposeHostImpl jn1 = (ComposeHostImpl) composer;
        jn1.startRestartGroup(-1864685385);
        // Each argument takes a 3-bit slot above bit 0: state 2/4, actions 16/32,
        // inputSecondaryView 128/256, inputPrimaryView 1024/2048, with the higher value meaning
        // changed; 0x6000 fills the modifier slot as if unchanged. For example, with i = 0 and
        // nothing changed the result is 0x6492, and if only state changed it is 0x6494.
        int changedBits = i | (jn1.changed(state) ? 4 : 2) | (jn1.changed(actions) ? 32 : 16)
                | (jn1.changedInstance(inputSecondaryView) ? 256 : 128)
                | (jn1.changedInstance(inputPrimaryView) ? 2048 : 1024) | 0x6000;
        // Masking with 0x2493 keeps bit 0 plus the low "unchanged" bit of each slot; the body runs
        // unless that equals 0x2492, so 0x6492 & 0x2493 = 0x2492 may skip, while 0x6494 & 0x2493 =
        // 0x2490 runs.
        if (!jn1.shouldExecute(changedBits & 1, (changedBits & 0x2493) != 9362)) {
            jn1.skipToGroupEnd();
            modifier2 = modifier;
        } else {
            ColorsHolder colors = ResponsiveSizing.rememberColors(jn1);
            Object resources = jn1.consume(LocalResources.key);
            // The consumed local is cast to an Android Configuration, and orientation 2 is
            // Configuration.ORIENTATION_LANDSCAPE, so this flag selects the row layout further
            // down.
            boolean isLandscape = ((Configuration) resources).orientation == 2;
            final DensityInfo density = (DensityInfo) jn1.consume(UiLocals.density);

            // Animated focus state
            FloatAnimation animation = Animations.animateFloat(
                    state.focused ? 1.0f : 0.0f,
                    ComposeDefaults3.tween(300, 0, null, 6),
                    "focusMeasures",
                    jn1,
                    0xc30);

            // Background modifier
            FillModifier shapeModifier = SizeModifiers.shape;
            long surfaceColor = ((AppColors) jn1.consume(LocalColors.key)).surfaceColor;
            BackgroundShape rectShape = ColorFilter2.outline;
            // This modifier fills the shape modifier with the surface colour from LocalColors over
            // the outline shape, and it is also the base for the position callback attached below.
            Modifier2 bgModifier = CommonUtils.background(
                    shapeModifier,
                    surfaceColor,
                    rectShape);

            // Position callback
            boolean changedLandscape = jn1.changed(isLandscape);
            // Keeps only the actions slot; a value of 32 means actions was reported changed, and
            // the same test drives the rebuild of the rectCb further down.
            int actionsBits = changedBits & 0x70;
            // The non-short-circuit | makes the density changed() call run on every pass, whatever
            // the earlier operands returned.
            boolean changedPosition = changedLandscape | actionsBits == 32 | jn1.changed(density);
            Object positionCallback = jn1.rememberedValue();
            EmptyMarker2 emptyMarker = ComposeDefaults.empty;
            // The callback captures isLandscape, actions and density, so it is rebuilt when any of
            // them changes, or when the slot still holds the empty marker on the first pass.
            if (changedPosition || positionCallback == emptyMarker) {
                positionCallback = new posLambda(isLandscape, actions, density, (byte) 0);
                jn1.updateRememberedValue(positionCallback);
            }
            // The outer box reports its global position to posLambda, so the captured orientation
            // and density are the ones used for that report.
            Modifier2 positionedModifier = LayoutModifiers.onGloballyPositioned(
                    bgModifier,
                    (UiCallback) positionCallback);

            // Outer box layout
            Alignment2 topStart = ColorTokens.topStart;
            // The outer box stacks children from the top-start corner; the false argument is
            // passed the same way to every boxPolicy call in this file.
            Alignment3 boxLayout = BoxLayouts.boxPolicy(topStart, false);

            // The compound key hash is folded to an int and stored on the node through setHash
            // below.
            int h1 = Long.hashCode(jn1.compoundKeyHash);
            LocalsSnapshot ctx = jn1.currentCompositionContext();
            Modifier2 combinedModifier = ComposeUi.applyModifier(jn1, positionedModifier);

            ApplierFunction constructor = ComposeUi.constructor;
            // On the first pass the composer is inserting and creates a fresh node from the
            // constructor; on later passes it reuses the existing node, and the setters below then
            // update its properties in place.
            jn1.startNode();
            if (jn1.inserting) {
                jn1.createNode(constructor);
            } else {
                jn1.useNode();
            }

            // The node is configured in a fixed sequence: measure policy, composition context,
            // hash, updater init, and finally the resolved modifier.
            SemanticsMerger policy = ComposeUi.setMeasurePolicy;
            ComposerUpdater.set(jn1, policy, boxLayout);
            SemanticsMerger setCtx = ComposeUi.setCompositionContext;
            ComposerUpdater.set(jn1, setCtx, ctx);
            Integer i1 = h1;
            SemanticsMerger setHash = ComposeUi.setHash;
            ComposerUpdater.set(jn1, setHash, i1);
            ComposeSetter updater = ComposeUi.updateSetter;
            ComposerUpdater.init(jn1, updater);
            SemanticsMerger modSetter = ComposeUi.setModifier;
            ComposerUpdater.set(jn1, modSetter, combinedModifier);

            // Hosted view placed off-screen
            boolean changedView = jn1.changedInstance(inputPrimaryView);
            // viewCb wraps inputPrimaryView and is recreated only when a different view instance
            // arrives, so the same instance keeps the same canvas callback.
            Object zLayerState = jn1.rememberedValue();
            if (changedView || zLayerState == emptyMarker) {
                zLayerState = new viewCb(inputPrimaryView, (byte) 1);
                jn1.updateRememberedValue(zLayerState);
            }
            // The primary view's canvas is aligned to top-start and then shifted 4000 units on x
            // with no y shift, while wrapContent lets it keep its own size.
            Canvases.canvas(
                    (UiCallback) zLayerState,
                    SizeModifiers.wrapContent(
                            OffsetModifiers.offset(
                                    BoxAligner.INSTANCE.align(ModifierNone.INSTANCE, topStart),
                                    -4000.0f, 0.0f, 2),
                            topStart,
                            true),
                    null,
                    jn1,
                    0, 4);

            // Inner content column (header + form)
            HorizontalAlign centerCol = ColorTokens.centerHorizontally;
            VerticalArrangement arrangement = ColorScheme2.top;
            // The column policy is built from top arrangement and horizontal centring; the
            // returned object is what gets installed as the measure policy of the inner column
            // node.
            IconColors iconColors = ContentColorProvider.provideColors(arrangement, centerCol, jn1, 0);

            int h2 = Long.hashCode(jn1.compoundKeyHash);
            final Object[] cachedCtx2 = new Object[1];
            cachedCtx2[0] = jn1.currentCompositionContext();
            Modifier2 innerModifier = ComposeUi.applyModifier(jn1, shapeModifier);

            jn1.startNode();
            if (jn1.inserting) {
                jn1.createNode(constructor);
            } else {
                jn1.useNode();
            }
            ComposerUpdater.set(jn1, policy, iconColors);
            ComposerUpdater.set(jn1, setCtx, cachedCtx2[0]);
            // HashUpdater.apply does the work that the outer node did with separate setHash and
            // updater init calls, using the hash h2 captured before the node started.
            HashUpdater.apply(h2, jn1, setHash, jn1, updater);
            ComposerUpdater.set(jn1, modSetter, innerModifier);

            // Top spacer with background
            Modifier2 headerBg = CommonUtils.background(
                    SizeModifiers.sized(
                            SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0f),
                            colors.primaryColor),
                    ((TextStyleData) jn1.consume(LocalAppColors.key)).headerColor,
                    rectShape);
            // The header spacer fills the width, takes its height from colors.primaryColor and its
            // colour from the header colour of LocalAppColors.
            IconResources.drawRow(jn1, headerBg);

            // The top bar receives a resolved icon and actions.topBarAction, so it acts through
            // the same actions object as the rest of the screen.
            TopBarHelper.TopBar(
                    null,
                    null,
                    IconResolver.resolve(2131231202, jn1, 6),
                    actions.topBarAction,
                    null,
                    jn1,
                    0x200,
                    0x13);

            // Both branches open a replaceable group with a different key, which keeps the
            // landscape and portrait subtrees apart when the orientation flips.
            if (isLandscape) {
                jn1.startReplaceableGroup(-282396340);

                // Landscape: side-by-side layout
                Modifier2 flexGrow = WeightFactory.ofWeight(1.0f);

                // The row lays its children from the start edge, centred vertically, and the row
                // itself carries a weight of 1.0 inside the inner column.
                RowPolicy rowConfig = RememberHelper.rememberRowPolicy(
                        ColorScheme2.start,
                        ColorTokens.centerVertically,
                        jn1, 0);
                int h3 = Long.hashCode(jn1.compoundKeyHash);
                final Object[] rowCtxArr1 = new Object[1];
                rowCtxArr1[0] = jn1.currentCompositionContext();
                Modifier2 rowModifier = ComposeUi.applyModifier(jn1, flexGrow);

                jn1.startNode();
                if (jn1.inserting) {
                    jn1.createNode(constructor);
                } else {
                    jn1.useNode();
                }
                ComposerUpdater.set(jn1, policy, rowConfig);
                ComposerUpdater.set(jn1, setCtx, rowCtxArr1[0]);
                HashUpdater.apply(h3, jn1, setHash, jn1, updater);
                ComposerUpdater.set(jn1, modSetter, rowModifier);

                // Weighted progress area
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                float validW = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                // The progress box gets a ColumnWeight of 1.0, and the form column below gets the
                // same weight, so the two children of the row carry equal weights.
                ColumnWeight innerWeight = new ColumnWeight(validW, true);
                Modifier2 weightMod = SizeModifiers.weighted(innerWeight, 1.0f);

                // rectCb depends only on actions, so it is rebuilt only when the actions slot
                // reads 32.
                boolean changedPrimary = actionsBits == 32;
                Object oldPrimaryCoords = jn1.rememberedValue();
                if (changedPrimary || oldPrimaryCoords == emptyMarker) {
                    // The progress box reports its global position through this callback, which
                    // captures actions.
                    oldPrimaryCoords = new rectCb(actions, (byte) 4);
                    jn1.updateRememberedValue(oldPrimaryCoords);
                }

                Modifier2 primaryPositioned = LayoutModifiers.onGloballyPositioned(
                        weightMod,
                        (UiCallback) oldPrimaryCoords);

                Alignment3 primaryLayout = BoxLayouts.boxPolicy(ColorTokens.center, false);
                int h5 = Long.hashCode(jn1.compoundKeyHash);
                final Object[] prCtxArr = new Object[1];
                prCtxArr[0] = jn1.currentCompositionContext();
                Modifier2 primaryFinal = ComposeUi.applyModifier(jn1, primaryPositioned);

                jn1.startNode();
                if (jn1.inserting) {
                    jn1.createNode(constructor);
                } else {
                    jn1.useNode();
                }
                ComposerUpdater.set(jn1, policy, primaryLayout);
                ComposerUpdater.set(jn1, setCtx, prCtxArr[0]);
                HashUpdater.apply(h5, jn1, setHash, jn1, updater);
                ComposerUpdater.set(jn1, modSetter, primaryFinal);

                // The animated focus value, which moves toward 1 when state.focused is true and
                // toward 0 otherwise, becomes the icon alpha in ProgressIndicator. Shifting
                // changedBits right by 3 moves the inputSecondaryView slot onto
                // ProgressIndicator's inputView slot, for example 256 >> 3 = 32 (changed). The 6
                // fills the aligner slot so the child does not check it again.
                ProgressIndicator(
                        inputSecondaryView,
                        ((Number) animation.getValue()).floatValue(),
                        actions.primaryProgress,
                        jn1,
                        6 | ((changedBits >> 3) & 0x70));
                // Closes the progress box node; the row and the form column still stay open at
                // this point.
                jn1.endGroup(true); // progress box

                // Form column in landscape
                if (!(1.0f > 0.0)) {
                    Requirements.fail("invalid weight; must be greater than zero");
                }
                float sVal = 1.0f > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0f;
                ColumnWeight secWeight = new ColumnWeight(sVal, true);

                IconColors secIconColors = ContentColorProvider.provideColors(arrangement, centerCol, jn1, 0);

                final Object[] secCtxArr = new Object[1];
                int h6 = Long.hashCode(jn1.compoundKeyHash);
                secCtxArr[0] = jn1.currentCompositionContext();
                Modifier2 secModifier = ComposeUi.applyModifier(jn1, secWeight);

                jn1.startNode();
                if (jn1.inserting) {
                    jn1.createNode(constructor);
                } else {
                    jn1.useNode();
                }
                ComposerUpdater.set(jn1, policy, secIconColors);
                ComposerUpdater.set(jn1, setCtx, secCtxArr[0]);
                HashUpdater.apply(h6, jn1, setHash, jn1, updater);
                ComposerUpdater.set(jn1, modSetter, secModifier);

                Modifier2 fillMod = WeightFactory.ofWeight(1.0f);
                // Masking with 0x7e forwards only the state and actions slots, so FormFields
                // checks the modifier itself and never sees this caller's bit 0.
                FormFields(state, actions, fillMod, jn1, 0x7e & changedBits);

                // The helper row sits below the form and is given actions.secondaryProgress as its
                // callback.
                HelperTextRow(actions.secondaryProgress, jn1, 0);
                jn1.endGroup(true); // form column
                jn1.endGroup(true); // horizontal row
                // The nodes close in reverse order (form column, then row) before the landscape
                // replaceable group ends.
                jn1.endGroup(false);
            } else {
                // The stacked layout puts the progress box, the form and the helper row straight
                // into the inner column instead of a row.
                jn1.startReplaceableGroup(-281578374);

                // Portrait: vertical layout
                ThemeTypography typography = new ThemeTypography(ColorTokens.end);

                // The portrait progress box uses the top-start policy, and its modifier is the
                // ThemeTypography built from ColorTokens.end.
                Alignment3 portraitLayout = BoxLayouts.boxPolicy(topStart, false);
                int h7 = Long.hashCode(jn1.compoundKeyHash);
                final Object[] prPortCtx1 = new Object[1];
                prPortCtx1[0] = jn1.currentCompositionContext();
                Modifier2 portModifier1 = ComposeUi.applyModifier(jn1, typography);

                jn1.startNode();
                if (jn1.inserting) {
                    jn1.createNode(constructor);
                } else {
                    jn1.useNode();
                }
                ComposerUpdater.set(jn1, policy, portraitLayout);
                ComposerUpdater.set(jn1, setCtx, prPortCtx1[0]);
                HashUpdater.apply(h7, jn1, setHash, jn1, updater);
                ComposerUpdater.set(jn1, modSetter, portModifier1);

                ProgressIndicator(
                        inputSecondaryView,
                        ((Number) animation.getValue()).floatValue(),
                        actions.primaryProgress,
                        jn1,
                        6 | ((changedBits >> 3) & 0x70));

                jn1.endGroup(true); // progress box

                Modifier2 portFormMod = WeightFactory.ofWeight(1.0f);
                // The form gets the same masked flags as in landscape; only the parent differs.
                FormFields(state, actions, portFormMod, jn1, 0x7e & changedBits);

                HelperTextRow(actions.secondaryProgress, jn1, 0);
                jn1.endGroup(false);
            }

            // Bottom spacer with background
            Modifier2 resultBg = CommonUtils.background(
                    SizeModifiers.sized(
                            SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0f),
                            colors.bottomHeight),
                    colors.darkBottom ? Palette.ACTIVE : Palette.INACTIVE,
                    rectShape);

            // The bottom spacer takes its height from colors.bottomHeight and picks Palette.ACTIVE
            // or Palette.INACTIVE depending on colors.darkBottom.
            IconResources.drawRow(jn1, resultBg);
            // Closes the inner column; the outer box opened first is closed last, on the next
            // line.
            jn1.endGroup(true); // inner column

            jn1.endGroup(true); // outer box
            // modifier2 records which modifier the restart listener captures: the caller's
            // modifier when the body was skipped, ModifierNone otherwise.
            modifier2 = ModifierNone.INSTANCE;
        }

        // A non-null session means this group can be restarted, so a ContentLambda is stored with
        // the same arguments to run the composable again.
        ViewSession session = jn1.endRestartGroup();
        if (session != null) {
            session.innerListener =
                    new ContentLambda(state, actions, inputSecondaryView, inputPrimaryView, modifier2, i, (byte) 5);
        }
    }

    // Form with pickers
    public static final void FormFields(
            AutocompleteState state,
            AutocompleteActions actions,
            Modifier2 modifier,
            ComposeHost composer,
            int forwardBits) {
        // Composes the scrollable form: two labelled pickers that each open an item list, two
        // checkbox rows, optional weight sliders and a 70-unit spacer at the end. The two show
        // flags live in remembered slots and survive recomposition.
        ComposeHostImpl jn1 = (ComposeHostImpl) composer;
        jn1.startRestartGroup(-1397929747);

        int changedBits;
        // When the caller left the state slot empty, it is filled here; bit 8 set means identity
        // comparison through changedInstance, otherwise changed() is used.
        if ((forwardBits & 6) == 0) {
            changedBits = (((forwardBits & 8) == 0 ? jn1.changed(state) : jn1.changedInstance(state)) ? 4 : 2)
                    | forwardBits;
        } else {
            changedBits = forwardBits;
        }
        // The actions and modifier slots are computed only if the caller forwarded nothing for
        // them; from AutocompleteContent the actions slot is already filled and only the modifier
        // is checked here.
        if ((forwardBits & 0x30) == 0) {
            changedBits |= jn1.changed(actions) ? 0x20 : 0x10;
        }
        if ((forwardBits & 0x180) == 0) {
            changedBits |= jn1.changed(modifier) ? 256 : 128;
        }

        // Skips when state, actions and modifier are all unchanged and bit 0 is clear; for
        // example, state changed (4) | 16 | 128 = 0x94, and & 0x93 gives 0x90, so the body runs.
        if (!jn1.shouldExecute(changedBits & 1, (changedBits & 0x93) != 0x92)) {
            jn1.skipToGroupEnd();
        } else {
            Object fakeLateInit = jn1.rememberedValue();
            EmptyMarker2 emptyMarker = ComposeDefaults.empty;

            // Each flag is created only when its slot holds the empty marker, starting as FALSE,
            // and is never replaced, so its value carries over between passes.
            if (fakeLateInit == emptyMarker) {
                fakeLateInit = LazyFactory2.create(Boolean.FALSE);
                jn1.updateRememberedValue(fakeLateInit);
            }
            // The same flag object is shared by the picker callback, the list callback and the
            // visibility check below.
            final ChannelSink showPrimary = (ChannelSink) fakeLateInit;

            Object lateInit2 = jn1.rememberedValue();
            if (lateInit2 == emptyMarker) {
                lateInit2 = LazyFactory2.create(Boolean.FALSE);
                jn1.updateRememberedValue(lateInit2);
            }
            final ChannelSink showSecondary = (ChannelSink) lateInit2;

            // The form column scrolls within the modifier passed by the caller, and the scope
            // comes from the composer.
            Modifier2 scrollModifier = ViewUtils.applyScrollLayout(
                    modifier,
                    ViewUtils.getOrCreateScope(jn1),
                    true, true);

            VerticalArrangement formArrangement = ColorScheme2.top;
            HorizontalAlign formAlign = ColorTokens.centerHorizontally;
            // This object becomes the measure policy of the form column node: top arrangement,
            // centred horizontally.
            IconColors formIconColors = ContentColorProvider.provideColors(formArrangement, formAlign, jn1, 0);

            final Object[] formCtxArr = new Object[1];
            int h8 = Long.hashCode(jn1.compoundKeyHash);
            formCtxArr[0] = jn1.currentCompositionContext();
            Modifier2 formModifier = ComposeUi.applyModifier(jn1, scrollModifier);

            ApplierFunction constructor = ComposeUi.constructor;
            jn1.startNode();
            if (jn1.inserting) {
                jn1.createNode(constructor);
            } else {
                jn1.useNode();
            }
            SemanticsMerger policy = ComposeUi.setMeasurePolicy;
            ComposerUpdater.set(jn1, policy, formIconColors);
            SemanticsMerger setCtx = ComposeUi.setCompositionContext;
            ComposerUpdater.set(jn1, setCtx, formCtxArr[0]);
            Integer i2 = h8;
            SemanticsMerger setHash = ComposeUi.setHash;
            ComposerUpdater.set(jn1, setHash, i2);
            ComposeSetter updater = ComposeUi.updateSetter;
            ComposerUpdater.init(jn1, updater);
            SemanticsMerger modSetter = ComposeUi.setModifier;
            ComposerUpdater.set(jn1, modSetter, formModifier);

            // Primary selection box
            Alignment2 colMainAlign = ColorTokens.topStart;
            Alignment3 boxLayout = BoxLayouts.boxPolicy(colMainAlign, false);
            int h9 = Long.hashCode(jn1.compoundKeyHash);
            final Object[] boxCtxArr = new Object[1];
            boxCtxArr[0] = jn1.currentCompositionContext();
            Modifier2 boxModifier = ComposeUi.applyModifier(jn1, ModifierNone.INSTANCE);

            jn1.startNode();
            if (jn1.inserting) {
                jn1.createNode(constructor);
            } else {
                jn1.useNode();
            }
            ComposerUpdater.set(jn1, policy, boxLayout);
            ComposerUpdater.set(jn1, setCtx, boxCtxArr[0]);
            HashUpdater.apply(h9, jn1, setHash, jn1, updater);
            ComposerUpdater.set(jn1, modSetter, boxModifier);

            String primaryLabel = StringResources.getString(2132017743, jn1);
            String primaryText = state.primaryText;
            // The picker callback wraps showPrimary and is stored once, so the choice row keeps
            // the same callback instance across passes.
            Object colState3 = jn1.rememberedValue();
            if (colState3 == emptyMarker) {
                colState3 = new colorCb(showPrimary, (byte) 27);
                jn1.updateRememberedValue(colState3);
            }

            // The choice row shows the resolved label and state.primaryText; the bit arguments
            // 0x30 and 0x34 are passed as given.
            CardUi.labeledChoice(
                    primaryLabel,
                    (ValueProducer) colState3,
                    null,
                    primaryText,
                    null,
                    false,
                    jn1, 0x30, 0x34);

            // The item list is composed only while showPrimary reads true; it gets
            // state.primaryItems, actions.primaryCallback and a second callback wrapping the same
            // flag.
            if ((Boolean) showPrimary.getValue()) {
                jn1.startReplaceableGroup(1274789547);
                ArrayList items = state.primaryItems;
                final JpgExportCallback callback = actions.primaryCallback;

                Object stateCallback = jn1.rememberedValue();
                if (stateCallback == emptyMarker) {
                    stateCallback = new colorCb(showPrimary, (byte) 28);
                    jn1.updateRememberedValue(stateCallback);
                }

                ItemLists.itemList(
                        items,
                        true,
                        callback,
                        (ValueProducer) stateCallback,
                        jn1,
                        0xc30);
                jn1.endGroup(false);
            } else {
                // The empty group with its own key keeps the group structure the same whether or
                // not the list was shown.
                jn1.startReplaceableGroup(1275072081);
                jn1.endGroup(false);
            }
            jn1.endGroup(true); // primary box

            // Secondary selection box
            Alignment3 boxLayout2 = BoxLayouts.boxPolicy(colMainAlign, false);
            int h10 = Long.hashCode(jn1.compoundKeyHash);
            final Object[] boxCtxArr2 = new Object[1];
            boxCtxArr2[0] = jn1.currentCompositionContext();
            Modifier2 boxModifier2 = ComposeUi.applyModifier(jn1, ModifierNone.INSTANCE);

            jn1.startNode();
            if (jn1.inserting) {
                jn1.createNode(constructor);
            } else {
                jn1.useNode();
            }
            ComposerUpdater.set(jn1, policy, boxLayout2);
            ComposerUpdater.set(jn1, setCtx, boxCtxArr2[0]);
            HashUpdater.apply(h10, jn1, setHash, jn1, updater);
            ComposerUpdater.set(jn1, modSetter, boxModifier2);

            String secondaryLabel = StringResources.getString(2132018115, jn1);
            String secondaryText = state.secondaryText;
            Object colState2 = jn1.rememberedValue();
            if (colState2 == emptyMarker) {
                colState2 = new colorCb(showSecondary, (byte) 29);
                jn1.updateRememberedValue(colState2);
            }

            CardUi.labeledChoice(
                    secondaryLabel,
                    (ValueProducer) colState2,
                    null,
                    secondaryText,
                    null,
                    false,
                    jn1, 0x30, 0x34);

            // The secondary picker follows the same flag, callback and group pattern as the
            // primary one, using showSecondary, state.secondaryItems and
            // actions.secondaryCallback.
            if ((Boolean) showSecondary.getValue()) {
                jn1.startReplaceableGroup(17028425);
                ArrayList secItems = state.secondaryItems;
                final JpgExportCallback secCallback = actions.secondaryCallback;

                Object secStateCl = jn1.rememberedValue();
                if (secStateCl == emptyMarker) {
                    secStateCl = new colorCb(showSecondary, (byte) 26);
                    jn1.updateRememberedValue(secStateCl);
                }

                ItemLists.itemList(
                        secItems,
                        true,
                        secCallback,
                        (ValueProducer) secStateCl,
                        jn1,
                        0xc30);
                jn1.endGroup(false);
            } else {
                jn1.startReplaceableGroup(17304232);
                jn1.endGroup(false);
            }
            jn1.endGroup(true); // secondary box

            // Checkbox rows
            CardUi.labeledChoice(
                    StringResources.getString(2132017239, jn1),
                    actions.checkedAction,
                    null,
                    null,
                    state.checked,
                    false, jn1, 0, 0x2c);

            // The second checkbox row receives state.checked as the argument where the first row
            // passes false, which ties it to the first row's checked value.
            CardUi.labeledChoice(
                    StringResources.getString(2132017240, jn1),
                    actions.secondaryCheckedAction,
                    null,
                    null,
                    state.secondaryChecked,
                    state.checked, jn1, 0, 0xc);

            // The first slider section is composed only when state.showPrimary is set; it shows a
            // padded label and then a slider bound to state.primaryWeight and
            // actions.primaryWeightCallback.
            if (state.showPrimary) {
                jn1.startReplaceableGroup(-327220304);
                String sliderLabel = StringResources.getString(2132017241, jn1);
                TextStyles2 tColor = (TextStyles2) jn1.consume(LocalTextColor.key);

                Modifier2 sliderMod = ModifierNone.INSTANCE;
                // The label takes its style from the LocalTextColor local and is padded 16, 8 and
                // 16 on three sides.
                Text.text(
                        sliderLabel,
                        GeometryUtils.paddingFromDefault(sliderMod, 16.0f, 8.0f, 16.0f, 0.0f, 8),
                        0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0,
                        0,
                        tColor.style,
                        jn1, 0x30, 0, 0x1fffc);

                float w1 = state.primaryWeight;
                final JpgExportCallback cb1 = actions.primaryWeightCallback;
                ProgressSpec spec1 = new ProgressSpec(0.3f, 4.0f);

                // The slider gets 8 units of symmetric padding and a ProgressSpec built from 0.3
                // and 4.0, and reports changes through the weight callback.
                GeometryConverter.slider(
                        w1, cb1,
                        GeometryUtils.paddingSymmetricDefault(sliderMod, 8.0f, 0.0f, 2),
                        false, spec1,
                        0x24, null, null,
                        null,
                        jn1, 0x30180, 0x1c8);

                jn1.endGroup(false);
            } else {
                jn1.startReplaceableGroup(-326702325);
                jn1.endGroup(false);
            }

            // The second slider section mirrors the first, using state.showSecondary,
            // state.secondaryWeight and actions.secondaryWeightCallback.
            if (state.showSecondary) {
                jn1.startReplaceableGroup(-326649780);
                String sliderLabel2 = StringResources.getString(2132017238, jn1);
                TextStyles2 tColor1 = (TextStyles2) jn1.consume(LocalTextColor.key);

                Modifier2 sliderMod2 = ModifierNone.INSTANCE;
                Text.text(
                        sliderLabel2,
                        GeometryUtils.paddingFromDefault(sliderMod2, 16.0f, 8.0f, 16.0f, 0.0f, 8),
                        0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0,
                        0,
                        tColor1.style,
                        jn1, 0x30, 0, 0x1fffc);

                float w2 = state.secondaryWeight;
                final JpgExportCallback cb2 = actions.secondaryWeightCallback;
                ProgressSpec spec2 = new ProgressSpec(0.3f, 4.0f);

                GeometryConverter.slider(
                        w2, cb2,
                        GeometryUtils.paddingSymmetricDefault(sliderMod2, 8.0f, 0.0f, 2),
                        false, spec2,
                        0x24, null, null,
                        null,
                        jn1, 0x30180, 0x1c8);

                jn1.endGroup(false);
            } else {
                jn1.startReplaceableGroup(-326127957);
                jn1.endGroup(false);
            }

            // Bottom spacer
            Modifier2 sepMod = ModifierNone.INSTANCE;
            // The final 70-unit spacer adds room at the end of the scrollable column.
            Modifier2 sizedMod = SizeModifiers.sized(sepMod, 70.0f);

            IconResources.drawRow(jn1, sizedMod);
            jn1.endGroup(true); // form column
        }

        // The restart lambda captures the original forwardBits rather than the bits computed here,
        // so a rerun works out the missing slots again.
        ViewSession session = jn1.endRestartGroup();
        if (session != null) {
            session.innerListener =
                    new CardLambda((byte) 11, forwardBits, state, actions, modifier);
        }
    }

    /**
     * Draws a full-width text field padded 16 on three sides, coloured with the accent and
     * on-accent colours from LocalColors, wired to the given callback.
     */
    public static final void HelperTextRow(
            final JpgExportAction callback,
            ComposeHost composer,
            int flags) {
        ComposeHostImpl jn1 = (ComposeHostImpl) composer;
        jn1.startRestartGroup(-1644284262);

        // The callback's slot takes bits 1-3 (2 unchanged, 4 changed); with the bit-0 check below,
        // the body is skipped only when the callback is the same instance and bit 0 is clear.
        int i2 = flags | (jn1.changedInstance(callback) ? 4 : 2);
        if (!jn1.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
            jn1.skipToGroupEnd();
        } else {
            String label = StringResources.getString(2132017748, jn1);

            ProvidableLocal key1 = LocalColors.key;
            long c1 = ((AppColors) jn1.consume(key1)).accentColor;
            long c2 = ((AppColors) jn1.consume(key1)).onAccentColor;

            Modifier2 fillMod = SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0f);
            Modifier2 paddedMod = GeometryUtils.paddingFromDefault(fillMod, 16.0f, 0.0f, 16.0f, 16.0f, 2);

            // Shifting left by 3 moves the callback slot into bits 4-6 to match its
            // second-argument position, for example 4 << 3 = 32 (changed) and 2 << 3 = 16
            // (unchanged).
            TextFields.TextField(
                    label,
                    callback,
                    paddedMod,
                    false,
                    c1,
                    c2,
                    14.0f,
                    0.0f,
                    jn1,
                    0x180180 | (i2 << 3) & 0x70, 0x88);
        }

        // Stores a restart lambda with the callback and the original flags so the row can be
        // composed again alone.
        ViewSession session = jn1.endRestartGroup();
        if (session != null) {
            session.innerListener = new DeviceInfoHeaderLambda(callback, flags, (byte) 26);
        }
    }

    /**
     * Draws the given view's canvas and, over its top-end corner, a rotated clickable icon whose
     * alpha is the value argument, so at 0 the icon is fully transparent.
     */
    public static final void ProgressIndicator(
            View inputView,
            float value,
            final JpgExportAction callback,
            ComposeHost composer,
            int flags) {
        ComposeHostImpl jn1 = (ComposeHostImpl) composer;
        jn1.startRestartGroup(1000426528);
        // The shared BoxAligner is tracked as the first slot even though it is not a parameter;
        // from AutocompleteContent that slot arrives pre-filled with 6.
        BoxAligner aligner = BoxAligner.INSTANCE;

        int forwards = flags;
        // Each slot is computed only when the caller left it empty: the aligner in bits 1-2, the
        // view in 4-6, the value in 7-9 and the callback in 10-12.
        if ((flags & 6) == 0) {
            forwards |= jn1.changed(aligner) ? 4 : 2;
        }
        if ((flags & 0x30) == 0) {
            forwards |= jn1.changedInstance(inputView) ? 0x20 : 0x10;
        }
        if ((flags & 0x180) == 0) {
            forwards |= jn1.changed(value) ? 256 : 128;
        }
        if ((flags & 0xc00) == 0) {
            forwards |= jn1.changedInstance(callback) ? 2048 : 1024;
        }

        // The skip test compares the low "unchanged" bits with 0x492; a forwarded 6 masks down to
        // 2, so the aligner always counts as unchanged when it is forwarded that way.
        if (!jn1.shouldExecute(forwards & 1, (forwards & 0x493) != 0x492)) {
            jn1.skipToGroupEnd();
        } else {
            boolean changedView = jn1.changedInstance(inputView);
            Object primState = jn1.rememberedValue();
            EmptyMarker2 emptyMarker = ComposeDefaults.empty;

            // viewCb here wraps inputView and is rebuilt only when a different view instance is
            // passed.
            if (changedView || primState == emptyMarker) {
                primState = new viewCb(inputView, (byte) 2);
                jn1.updateRememberedValue(primState);
            }

            Modifier2 baseMod = ModifierNone.INSTANCE;
            Modifier2 fillMod = SizeModifiers.wrapContent(baseMod, ColorTokens.topStart, true);

            Canvases.canvas((UiCallback) primState, fillMod, null, jn1, 0x30, 4);

            // Clickable icon in the top end corner
            Modifier2 arrowOuter = aligner.align(baseMod, ColorTokens.topEnd);
            // The icon is aligned to the top end, then padded, rotated 45 degrees, faded by value
            // and made clickable with the callback; each wrapper applies on top of the previous
            // one.
            Modifier2 arrowPadded = GeometryUtils.paddingFromDefault(arrowOuter, 0.0f, 8.0f, 8.0f, 0.0f, 9);
            Modifier2 arrowRotated = SizeModifiers.rotate(arrowPadded, 45.0f);
            Modifier2 arrowFinal = WeightModifier.alpha(arrowRotated, value);
            Modifier2 clickNode = ClickModifiers.clickable(15, callback, arrowFinal, null, false);

            Alignment3 boxLayout = BoxLayouts.boxPolicy(ColorTokens.center, false);
            int h1 = Long.hashCode(jn1.compoundKeyHash);
            final Object[] boxCtx = new Object[1];
            boxCtx[0] = jn1.currentCompositionContext();
            Modifier2 applied = ComposeUi.applyModifier(jn1, clickNode);

            ApplierFunction constructor = ComposeUi.constructor;

            jn1.startNode();
            if (jn1.inserting) {
                jn1.createNode(constructor);
            } else {
                jn1.useNode();
            }
            SemanticsMerger policy = ComposeUi.setMeasurePolicy;
            ComposerUpdater.set(jn1, policy, boxLayout);
            SemanticsMerger ctxSetter = ComposeUi.setCompositionContext;
            ComposerUpdater.set(jn1, ctxSetter, boxCtx[0]);
            Integer h2 = h1;
            SemanticsMerger hashSet = ComposeUi.setHash;
            ComposerUpdater.set(jn1, hashSet, h2);
            ComposeSetter updater = ComposeUi.updateSetter;
            ComposerUpdater.init(jn1, updater);
            SemanticsMerger modSetter = ComposeUi.setModifier;
            ComposerUpdater.set(jn1, modSetter, applied);

            // The icon resource is resolved through the composer and drawn as the only child of
            // the clickable box.
            IconResources.drawIcon(IconResolver.resolve(2131231298, jn1, 6), null, null, null, 0.0f, null, jn1, 0x38, 0x7c);
            jn1.endGroup(true); // box
        }

        // The restart lambda captures the arguments and the original flags so the indicator can
        // recompose by itself.
        ViewSession viewSession = jn1.endRestartGroup();
        if (viewSession != null) {
            viewSession.innerListener = new PaddedLambda(inputView, value, callback, flags);
        }
    }

    /**
     * For each key, emits its list together with that key and the gap to the next key. Empty lists
     * are skipped, and a gap of zero or less emits nothing. For example, keys 10 and 25 give a
     * TimedList with start 10 and span 15.
     */
    public static void forEachWindow(ItemSource itemSource, ItemConsumer itemConsumer) {
        for (int i = 0; i < itemSource.size(); i++) {
            long ts1 = itemSource.keyAt(i);
            ArrayList subList = itemSource.valuesAt(ts1);

            // A non-empty list at the last key has no following key to measure against, so
            // throwIllegalState is called and the loop stops there; an empty list at the last key
            // just ends the loop.
            if (!subList.isEmpty()) {
                if (i == itemSource.size() - 1) {
                    MixedRoleAdapter.throwIllegalState();
                    return;
                }
                long ts2 = itemSource.keyAt(i + 1);
                // The gap is measured against the next key; if the keys are not increasing at this
                // point, the check below drops the entry.
                long delta = ts2 - itemSource.keyAt(i);
                if (delta > 0L) {
                    itemConsumer.accept(new TimedList(subList, ts1, delta));
                }
            }
        }
    }

    public int alignOffset(int size, int space, DirectionMode direction) {
        return Math.round((1.0F + -1.0F) * ((size - space) / 2.0F));
    }
}
