/*
 * Builds the paywall screen and its feature list. The static initializer fills SUBSCRIPTION_PLANS,
 * where each PlanItem pairs a feature with a title and an icon looked up in KeySets.iconByFeature.
 * PaywallContent lays the plans out in a grid with an optional trial button, and PlanRow draws one
 * plan. PlanCard and PlanDetails render a current-plan surface with a badge, subtitle, status
 * message, action button and price text. Each function opens a restart group and computes change
 * bits from its arguments to run or skip its body. It then closes the group and attaches a lambda
 * holding those arguments.
 */
package unnamed;

import java.util.List;

public abstract class SubscriptionPlans {
    /**
     * Holds six plans. Cloud sync comes first, built directly and highlighted, followed by five
     * items from createPlan that are not highlighted, one of them with an empty title.
     */
    public static final List SUBSCRIPTION_PLANS;

    static {
        MessageResult v = new MessageResult("Cloud sync");
        FeatureId featureId = FeatureId.CLOUD_SYNC;
        Integer num = (Integer) KeySets.iconByFeature.get(featureId);
        // The Cloud sync entry repeats createPlan's icon lookup with the same R.drawable.i_star_2
        // fallback but passes true for highlighted. PlanRow draws a highlighted plan with a larger
        // icon and larger, heavier text.
        SUBSCRIPTION_PLANS = CollectionUtils.listOf(new PlanItem[]{new PlanItem(featureId, v, num != null ? num.intValue() : R.drawable.i_star_2, true), createPlan(FeatureId.NO_ADS, ""), createPlan(FeatureId.GROUP_COLORS, "Group colors"), createPlan(FeatureId.PDF, "PDF reports"), createPlan(FeatureId.EXTERNAL_GPS, "External GPS"), createPlan(FeatureId.MEASURE_PHOTOS, "Measurement photos")});
        CollectionUtils.singletonList(createPlan(FeatureId.NOTES, "Notes"));
        CollectionUtils.listOf(new PlanText[]{new PlanText("Then ", false), new PlanText("", true), new PlanText(" (1 year $54.00 ) Cancel anytime", false)});
    }

    /**
     * Lays out a full-width column: a 20 spacer, the title, a 30 spacer, then a box holding the
     * plan grid. When z is true the box also holds a trial button whose click invokes
     * valueProducer. A 12 spacer ends the column.
     */
    public static final void PaywallContent(int i, GroupComposer composer, ValueProducer valueProducer, List<PlanItem> list, boolean z) {
        GroupComposerImpl composerImpl = (GroupComposerImpl) composer;
        composerImpl.startRestartGroup(200437398);
        // Change bits per argument, merged with the caller's i: list gives 4 if changed and 2 if
        // not, z gives 32 or 16, and valueProducer gives 256 or 128.
        int i3 = (composerImpl.changed(list) ? 4 : 2) | i | (composerImpl.changedBoolean(z) ? 32 : 16) | (composerImpl.changedInstance(valueProducer) ? 256 : 128);
        // Mask 147 keeps bit 1 and each argument's unchanged bit. When all three arguments are
        // unchanged and i adds nothing, i3 is 2 | 16 | 128 = 146, the comparison is false and
        // skipToGroupEnd may run instead of the body.
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 147) != 146)) {
            HorizontalAlignment horizontalAlignment = ColorTokens.HORIZONTAL_CENTER;
            ModifierNone none = ModifierNone.INSTANCE;
            Modifier2 q = BackgroundModifiers.background(SizeModifiers.fillMaxWidth(none, 1.0f), PlanColors.BACKGROUND);
            // The column measure policy uses CENTER arrangement and horizontal center alignment,
            // and it is computed before the node is emitted so it can be set on that node below.
            ColumnMeasurePolicy a = ContentColorProvider.columnPolicy(ColorScheme2.CENTER, horizontalAlignment, composerImpl, 48);
            int i4 = Long.hashCode(composerImpl.compoundKeyHash);
            ContextScope m = composerImpl.currentLocalMap();
            Modifier2 c = ModifierFactory.materialize(composerImpl, q);
            ComposeHelpers2.Companion.getClass();
            ApplierFunction applierFunction = ComposeUi.constructor;
            // A new layout node is created while the composer is inserting, and the existing one
            // is reused otherwise. Each startReusableNode here is closed by an end(true) further
            // down, in reverse order.
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applierFunction);
            } else {
                composerImpl.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUi.setMeasurePolicy;
            // The node's measure policy, locals, key hash and modifier are set in this order, with
            // initCheck run between the key hash and the modifier; the box node below follows the
            // same order.
            ComposerUpdater.set(composerImpl, setMeasurePolicy, a);
            NodeSetter setLocals = ComposeUi.setLocals;
            ComposerUpdater.set(composerImpl, setLocals, m);
            NodeSetter setKeyHash = ComposeUi.setKeyHash;
            ComposerUpdater.set(composerImpl, setKeyHash, Integer.valueOf(i4));
            NodeInitializer initCheck = ComposeUi.initCheck;
            ComposerUpdater.initialize(composerImpl, initCheck);
            NodeSetter setModifier = ComposeUi.setModifier;
            ComposerUpdater.set(composerImpl, setModifier, c);
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 20.0f));
            // The title uses the paywall_title string, PlanColors.TEXT and the TITLE style.
            Text.text(StringResourcesKt.string(R.string.paywall_title, composerImpl), SizeModifiers.fillMaxWidth(none, 1.0f), PlanColors.TEXT, 0L, null, null, 0L, null, new PlanStub(3), 0L, 0, false, 0, 0, PlanTextStyles.TITLE, composerImpl, 432, 12582912, 130040);
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 30.0f));
            Modifier2 d = SizeModifiers.fillMaxWidth(none, 1.0f);
            // The box aligns its children TOP_START, so the button's own align modifier is what
            // places it at the bottom center.
            LayoutPolicy boxPolicy = BoxPolicies.boxPolicy(ColorTokens.TOP_START, false);
            int i5 = Long.hashCode(composerImpl.compoundKeyHash);
            ContextScope m2 = composerImpl.currentLocalMap();
            Modifier2 c2 = ModifierFactory.materialize(composerImpl, d);
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applierFunction);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, setMeasurePolicy, boxPolicy);
            ComposerUpdater.set(composerImpl, setLocals, m2);
            ComposeSetter.setKeyHashAndInit(i5, composerImpl, setKeyHash, composerImpl, initCheck);
            ComposerUpdater.set(composerImpl, setModifier, c2);
            GridSpec gridSpec = PaddingModifiers.gridSpec(2);
            // The grid has two columns, fills the width at a fixed 310 height and is drawn through
            // a graphics layer with RedrawingWrapper3.
            Modifier2 a2 = ComposableLambdas.drawWith(GraphicsLayers.graphicsLayer(SizeModifiers.height(SizeModifiers.fillMaxWidth(none, 1.0f), 310.0f), 0.0f, 0.0f, 0.0f, 0.0f, null, 458751), new RedrawingWrapper3((byte) 29));
            // Mask 14 isolates list's bits, so z2 is true only when list was reported changed (4)
            // rather than unchanged (2).
            boolean z2 = (i3 & 14) == 4;
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker2 empty = ComposerEmpty.EMPTY;
            // The item lambda over list is remembered across runs. It is rebuilt only when list
            // changed or nothing is stored yet, so an unchanged list hands PlanSheet.grid the same
            // lambda instance.
            if (z2 || rememberedValue == empty) {
                rememberedValue = new DispatchingLambda2(list, (byte) 7);
                composerImpl.updateRememberedValue(rememberedValue);
            }
            PlanSheet.grid(a2, null, gridSpec, null, null, null, false, null, (OneArgFunction) rememberedValue, composerImpl, 384, 506);
            // Showing and hiding the button open replace groups with different keys, and the empty
            // branch still opens and ends its group so both paths stay balanced.
            if (z) {
                composerImpl.startReplaceGroup(552443531);
                String buttonText = StringResourcesKt.string(R.string.start_free_trial, composerImpl);
                Modifier2 buttonModifier = SizeModifiers.fillMaxWidth(BoxScopes.INSTANCE.align(none, ColorTokens.BOTTOM_CENTER), 1.0f);
                Object interactionSource = composerImpl.rememberedValue();
                // The interaction source is the remembered value when one exists; otherwise
                // ComposeSetter.rememberInteractionSource supplies it.
                Text.text(buttonText, ObjectEquality.clickable(buttonModifier, (ChannelSource) (interactionSource == empty ? ComposeSetter.rememberInteractionSource(composerImpl) : interactionSource), null, false, null, valueProducer, 28), PlanColors.HIGHLIGHT, 0L, null, null, 0L, null, new PlanStub(3), 0L, 0, false, 0, 0, PlanTextStyles.BUTTON, composerImpl, 384, 12582912, 130040);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(552892752);
                composerImpl.end(false);
            }
            // This end(true) closes the box node, and the one after the trailing 12 spacer closes
            // the column.
            composerImpl.end(true);
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 12.0f));
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When endRestartGroup yields a session, its innerListener receives a LabeledTextUpdate
        // built from the same i, valueProducer, list and z.
        ViewSession s = composerImpl.endRestartGroup();
        if (s != null) {
            s.innerListener = new LabeledTextUpdate(i, valueProducer, list, z);
        }
    }

    /**
     * Draws one plan as a full-width row with start arrangement and vertical centering: a 37
     * spacer, the plan icon, a 20 spacer and the resolved title.
     */
    public static final void PlanRow(PlanItem planItem, GroupComposer composer, int i) {
        GroupComposerImpl composerImpl = (GroupComposerImpl) composer;
        composerImpl.startRestartGroup(1864708513);
        // Only planItem is tracked, giving 4 when the instance changed and 2 otherwise. So i3 & 3
        // equals 2, which allows a skip, when planItem is unchanged and i leaves bit 1 clear.
        int i3 = (composerImpl.changedInstance(planItem) ? 4 : 2) | i;
        if (composerImpl.shouldExecute(i3 & 1, (i3 & 3) != 2)) {
            VerticalAlignment verticalAlignment = ColorTokens.VERTICAL_CENTER;
            ModifierNone none = ModifierNone.INSTANCE;
            Modifier2 d = SizeModifiers.fillMaxWidth(none, 1.0f);
            RowMeasurePolicy a = RememberHelper.rowPolicy(ColorScheme2.START, verticalAlignment, composerImpl, 48);
            int i4 = Long.hashCode(composerImpl.compoundKeyHash);
            ContextScope m = composerImpl.currentLocalMap();
            Modifier2 c = ModifierFactory.materialize(composerImpl, d);
            ComposeHelpers2.Companion.getClass();
            ApplierFunction applierFunction = ComposeUi.constructor;
            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(applierFunction);
            } else {
                composerImpl.useNode();
            }
            ComposerUpdater.set(composerImpl, ComposeUi.setMeasurePolicy, a);
            ComposerUpdater.set(composerImpl, ComposeUi.setLocals, m);
            ComposerUpdater.set(composerImpl, ComposeUi.setKeyHash, Integer.valueOf(i4));
            ComposerUpdater.initialize(composerImpl, ComposeUi.initCheck);
            ComposerUpdater.set(composerImpl, ComposeUi.setModifier, c);
            IconImage.spacer(composerImpl, SizeModifiers.width(none, 37.0f));
            int iconRes = planItem.iconRes;
            boolean z = planItem.highlighted;
            // Highlighted plans get a 52 icon instead of 42.
            IconImage.image(IconResources.painter(iconRes, composerImpl, 0), SizeModifiers.size(none, z ? 52.0f : 42.0f), null, ButtonShape.DEFAULT, 0.0f, null, composerImpl, 24632, 104);
            IconImage.spacer(composerImpl, SizeModifiers.width(none, 20.0f));
            String c2 = LifecycleScopesKt.resolve(planItem.title, composerImpl);
            FontSpec baseFont = PlanTextStyles.BASE_FONT;
            TextWeight weight;
            int fontSize;
            // Highlighted titles use MEDIUM weight at 18 sp, and others use REGULAR at 16 sp.
            if (z) {
                weight = TextWeight.MEDIUM;
                fontSize = 18;
            } else {
                weight = TextWeight.REGULAR;
                fontSize = 16;
            }
            PlanTextToken planTextToken = PlanTextStyles.styleOf(weight, TextUnits.sp(fontSize));
            long b = PlanColors.TEXT;
            Text.text(c2, SizeModifiers.fillMaxWidth(none, 1.0f), b, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, planTextToken, composerImpl, 432, 0, 131064);
            // Closes the row node opened by startReusableNode above.
            composerImpl.end(true);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ViewSession s = composerImpl.endRestartGroup();
        if (s != null) {
            // The listener keeps planItem and the caller's i.
            s.innerListener = new SelectionListener(planItem, i, (byte) 22);
        }
    }

    /**
     * Wraps the plan content in a PlanSurface that uses the current surface color.
     * planCardState.onDismiss goes in as the surface's first argument, and the remembered
     * ComposeLambda4 over themeHolder and planCardState supplies the content.
     */
    public static final void PlanCard(ThemeHolder themeHolder, PlanCardState planCardState, Modifier2 modifier2, GroupComposer composer, int i) {
        Modifier2 modifier22;
        GroupComposerImpl composeValue = (GroupComposerImpl) composer;
        composeValue.startRestartGroup(103516570);
        // themeHolder gives 4 or 2 and planCardState 32 or 16, and the constant 384 always sets
        // bit 128. With both arguments unchanged, i2 & 147 is therefore 146 and the body may be
        // skipped.
        int i2 = i | (composeValue.changed(themeHolder) ? 4 : 2) | (composeValue.changed(planCardState) ? 32 : 16) | 384;
        if (composeValue.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            ValueProducer valueProducer = planCardState.onDismiss;
            long j = ((AppColors) composeValue.consume(LocalColors.CURRENT)).surface;
            ComposableBlock g = ComposableLambdas.remember(124239563, new ComposeLambda4(themeHolder, planCardState, (byte) 15), composeValue);
            ModifierNone none = ModifierNone.INSTANCE;
            PlanSurface.surface(valueProducer, none, j, g, composeValue, 3120, 0);
            // When the body runs, the restart lambda receives ModifierNone; when it is skipped, it
            // receives the incoming modifier2.
            modifier22 = none;
        } else {
            composeValue.skipToGroupEnd();
            modifier22 = modifier2;
        }
        ViewSession s = composeValue.endRestartGroup();
        if (s != null) {
            s.innerListener = new ActionPanelLambda((byte) 23, i, themeHolder, planCardState, modifier22);
        }
    }

    /**
     * Renders plan details: optional badge and subtitle text, then either a status message that
     * ends the function early or an action button followed by the price lines.
     */
    public static final void PlanDetails(ThemeHolder themeHolder, ValueProducer valueProducer, GroupComposer composer, int i) {
        GroupComposerImpl composerImpl = (GroupComposerImpl) composer;
        composerImpl.startRestartGroup(1089152969);
        // themeHolder gives 4 or 2 and valueProducer 32 or 16. With both unchanged and i adding
        // nothing, i1 & 19 is 18, which allows a skip.
        int i1 = i | (composerImpl.changed(themeHolder) ? 4 : 2) | (composerImpl.changedInstance(valueProducer) ? 32 : 16);
        if (composerImpl.shouldExecute(i1 & 1, (i1 & 19) != 18)) {
            ModifierNone none = ModifierNone.INSTANCE;
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 16.0f));
            Number number = themeHolder.badgeNumber;
            int i2;
            // Each optional part opens a replace group with its own key even when empty, so the
            // present and absent cases keep distinct group structures.
            if (number == null) {
                composerImpl.startReplaceGroup(-1521681432);
                composerImpl.end(false);
                i2 = 0;
            } else {
                composerImpl.startReplaceGroup(-1521681431);
                // The badge number is formatted into the current_plan string and drawn in the
                // CAPTION style with onSurface at 0.6 alpha. i2 is 0 on both branches.
                String planText = StringResourcesKt.formattedString(R.string.current_plan, new Object[]{String.valueOf(number.intValue())}, composerImpl);
                PlanTextToken caption = PlanTextStyles.CAPTION;
                PaintBrush background = PlanColors.BACKGROUND;
                long color = ColorValue.withAlpha(((AppColors) composerImpl.consume(LocalColors.CURRENT)).onSurface, 0.6f);
                Modifier2 padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(none, 1.0f), 8.0f);
                PlanStub textAlign = new PlanStub(3);
                i2 = 0;
                Text.text(planText, padded, color, 0L, null, null, 0L, null, textAlign, 0L, 0, false, 0, 0, caption, composerImpl, 48, 12582912, 130040);
                composerImpl.end(false);
            }
            String str = themeHolder.subtitle;
            if (str == null) {
                composerImpl.startReplaceGroup(-1521283857);
                composerImpl.end(false);
            } else {
                composerImpl.startReplaceGroup(-1521283856);
                PlanTextToken subtitleStyle = PlanTitleStyles.SUBTITLE;
                long j3 = PlanSecondaryColors.TEXT;
                Text.text(str, PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(none, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14), j3, 0L, null, null, 0L, null, new PlanStub(3), 0L, 0, false, 0, 0, subtitleStyle, composerImpl, 48, 0, 130040);
                composerImpl.end(false);
            }
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 16.0f));
            // With a status message, the text is drawn in the theme's error color. The restart
            // group is then closed here with a PlanDetailsLambda tagged byte 0 and the method
            // returns, so the button and price lines are not drawn.
            UiMessage message = themeHolder.statusMessage;
            if (message != null) {
                composerImpl.startReplaceGroup(-1520651983);
                String messageText = LifecycleScopesKt.resolve(message, composerImpl);
                PlanTextToken bodyStyle = PlanTextStyles.BODY;
                long j4 = ((AppColors) composerImpl.consume(LocalColors.CURRENT)).error;
                Text.text(messageText, PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(none, 1.0f), 16.0f, 0.0f, 2), j4, 0L, null, null, 0L, null, new PlanStub(3), 0L, 0, false, 0, 0, bodyStyle, composerImpl, 48, 12582912, 130040);
                IconImage.spacer(composerImpl, SizeModifiers.height(none, 30.0f));
                composerImpl.end(false);
                ViewSession s = composerImpl.endRestartGroup();
                if (s != null) {
                    s.innerListener = new PlanDetailsLambda(themeHolder, valueProducer, i, (byte) 0);
                    return;
                }
                return;
            }
            // Without a message, an empty replace group still takes the other key.
            composerImpl.startReplaceGroup(-1520651984);
            composerImpl.end(false);
            CompositionLocalKey colorsKey = LocalColors.CURRENT;
            long j5 = ((AppColors) composerImpl.consume(colorsKey)).primary;
            long j6 = ((AppColors) composerImpl.consume(colorsKey)).onPrimary;
            // The button fills 70% of the width, capped at 300.
            Modifier2 c = SizeModifiers.widthIn(SizeModifiers.fillMaxWidth(none, 0.7f), 0.0f, 300.0f, 1);
            // The rebuild flag for the click handler is set when valueProducer was reported
            // changed ((i1 & 112) == 32) or themeHolder changed ((i1 & 14) == 4); i2 contributes
            // nothing because it is 0.
            int i3 = ((i1 & 112) == 32 ? 1 : i2) | ((i1 & 14) != 4 ? 0 : 1);
            Object M = composerImpl.rememberedValue();
            // The DispatchTask2 handler is remembered and replaced only when the flag is set or no
            // value is stored yet.
            if (i3 != 0 || M == ComposerEmpty.EMPTY) {
                M = new DispatchTask2(themeHolder, valueProducer, (byte) 28);
                composerImpl.updateRememberedValue(M);
            }
            PlanClickable.button((ValueProducer) M, c, null, j5, j6, null, ComposableLambdas.remember(-1497557428, new ComposeLambda(themeHolder, (byte) 14), composerImpl), composerImpl, 12582960, 100);
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 8.0f));
            Iterable iterable = themeHolder.priceLines;
            TextRangeBuilder builder = new TextRangeBuilder();
            // Builds one annotated string from themeHolder.priceLines, bolding each line whose
            // bold flag is set.
            for (PlanText lineText : (Iterable<PlanText>) iterable) {
                boolean bold = lineText.bold;
                String str2 = lineText.text;
                if (bold) {
                    int styleIndex = builder.pushStyle(new PlanSpanStyle(0L, 0L, TextWeight.BOLD, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                    // pop runs in finally, so the style stack stays balanced even if append throws
                    // and later lines are not left bold.
                    try {
                        builder.append(str2);
                    } finally {
                        builder.pop(styleIndex);
                    }
                    continue;
                }
                builder.append(str2);
            }
            AnnotatedText annotatedText = builder.build();
            PlanTextToken bodyStyle = PlanTextStyles.BODY;
            PaintBrush background = PlanColors.BACKGROUND;
            long lineColor = ColorValue.withAlpha(((AppColors) composerImpl.consume(LocalColors.CURRENT)).onSurface, 0.6f);
            // The price text uses the BODY style with onSurface at 0.6 alpha.
            Text.annotatedText(annotatedText, PaddingModifiers.paddingDefault(SizeModifiers.fillMaxWidth(none, 1.0f), 8.0f, 0.0f, 0.0f, 0.0f, 14), lineColor, 0L, 0L, new PlanStub(3), 0L, 0, false, 0, 0, null, null, bodyStyle, composerImpl, 48, 100663296, 261112);
            IconImage.spacer(composerImpl, SizeModifiers.height(none, 30.0f));
        } else {
            composerImpl.skipToGroupEnd();
        }
        ViewSession s = composerImpl.endRestartGroup();
        if (s != null) {
            // On the full path the restart lambda is tagged byte 1, while the early-return path
            // uses byte 0.
            s.innerListener = new PlanDetailsLambda(themeHolder, valueProducer, i, (byte) 1);
        }
    }

    /**
     * Looks up the feature's icon, falling back to R.drawable.i_star_2 when the map has no entry,
     * and returns a non-highlighted item titled with str.
     */
    public static PlanItem createPlan(FeatureId featureId, String str) {
        Integer num = (Integer) KeySets.iconByFeature.get(featureId);
        return new PlanItem(featureId, new MessageResult(str), num != null ? num.intValue() : R.drawable.i_star_2, false);
    }
}
