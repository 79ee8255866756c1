/*
 * Composable lambda whose invoke(composer, changed) body is chosen by kind, with content, extra
 * and enabled carrying the per-call arguments. Kinds 0, 3 and 4 emit UI directly and skip work
 * when the composer reports nothing to do. The other kinds forward to a named composable with
 * fresh changed flags. Kind 0 lays out one subscription plan row, kind 3 wraps a body in a rounded
 * surface, and kind 4 switches between a loading indicator and a clickable icon.
 */
package unnamed;

import java.util.List;

public final class LambdaWrapper implements Function2 {
   /**
    * Selects the branch in invoke; the constructors that take no kind fix it at 2, 0 or 6.
    */
   public final byte kind;
   public final Object content;
   public final boolean enabled;
   public final Object extra;

   public LambdaWrapper(boolean enabled, ValueProducer content, Object extra, int flags, byte kind) {
      this.kind = kind;
      this.enabled = enabled;
      this.content = content;
      this.extra = extra;
   }

   public LambdaWrapper(byte kind, int flags, Object content, Object extra, boolean enabled) {
      this.kind = kind;
      this.content = content;
      this.enabled = enabled;
      this.extra = extra;
   }

   public LambdaWrapper(Object content, Object extra, boolean enabled, byte kind) {
      this.kind = kind;
      this.content = content;
      this.enabled = enabled;
      this.extra = extra;
   }

   /**
    * Kind 2: a label and value pair shown through labeledText.
    */
   public LambdaWrapper(String content, int flags, String extra, boolean enabled) {
      this.kind = 2;
      this.content = content;
      this.extra = extra;
      this.enabled = enabled;
   }

   /**
    * Kind 0: content is the click action and extra is the plan shown in the row.
    */
   public LambdaWrapper(boolean enabled, ValueProducer content, PlanItem extra) {
      this.kind = 0;
      this.enabled = enabled;
      this.content = content;
      this.extra = extra;
   }

   /**
    * Kind 6: extra is the plan list passed to PaywallContent along with the action.
    */
   public LambdaWrapper(int flags, ValueProducer content, List extra, boolean enabled) {
      this.kind = 6;
      this.extra = extra;
      this.enabled = enabled;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      byte kind = this.kind;
      EmptyValue empty = ComposerCompanion.empty;
      boolean enabled = this.enabled;
      Unit unit = Unit.INSTANCE;
      Object extra = this.extra;
      Object content = this.content;
      switch(kind) {
      case 0: {
         ValueProducer onClick = (ValueProducer)content;
         PlanItem plan = (PlanItem)extra;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)changedArg;
         // changed is false only when the two low bits of flags are exactly 2. For example, flags
         // 2 gives changed false and lowBit 0, while flags 3 gives changed true and lowBit 1.
         // shouldExecute combines the two to choose between composing and skipToGroupEnd.
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(lowBit, changed)) {
            String text = null;
            Alignment alignment = ColorTokens.centerVertically;
            FillElement fill = SizeModifiers.fillWidth;
            // The full-width border uses the selected colour when enabled and the unselected
            // colour otherwise.
            Modifier bordered = BorderModifiers.border(fill, 0.5F, enabled ? PaletteColors.selectedBorder : PaletteColors.unselectedBorder, ColorFilter2.DEFAULT);
            Object remembered = impl.rememberedValue();
            // The slot's remembered value is reused as the pointer callback; rememberNew supplies
            // one only when the slot still holds the empty marker.
            Modifier clickable = ObjectEquality.clickableWithSource(bordered, (PointerCallback)(remembered == empty ? ComposeSetter.rememberNew(impl) : remembered), null, false, null, onClick, 28);
            TextCallback measurePolicy = ContentColorProvider.rowMeasurePolicy(ColorScheme2.start, alignment, impl, 48);
            int keyHash = Long.hashCode(impl.compositeKeyHash);
            ComposerScope localMap = impl.currentLocalMap();
            Modifier materialized = BitMatrixUtils.composeOnceWithKey(impl, clickable);
            NodeFactory factory = ComposeUi.constructor;
            // Node emission follows a fixed order: start the reusable node, create it when
            // inserting or reuse it otherwise, then set the measure policy, local map, key hash,
            // reuse and modifier before any child is emitted. end(true) closes the node.
            impl.startReusableNode();
            if (impl.inserting) {
               impl.createNode(factory);
            } else {
               impl.useNode();
            }

            ComposerUpdater.set(impl, ComposeUi.setMeasurePolicy, measurePolicy);
            ComposerUpdater.set(impl, ComposeUi.setLocalMap, localMap);
            Integer keyHashValue = keyHash;
            ComposerUpdater.set(impl, ComposeUi.setKeyHash, keyHashValue);
            ComposerUpdater.init(impl, ComposeUi.setReuse);
            ComposerUpdater.set(impl, ComposeUi.setModifier, materialized);
            // Children in order: badge, spacer, period, price line, spacer, optional full price,
            // label, spacer, detail, spacer.
            BadgeType badge = plan.badge;
            BillingPeriod period = plan.period;
            PaywallScreens.SkuBadge(badge, enabled, period, impl, 0);
            IconImage.spacer(impl, WeightFactory.ofWeight(0.5F));
            String periodText = String.valueOf(period.displayValue);
            TypographyDefaults defaults = TextStyles.defaults;
            FontWeight medium = FontWeight.MEDIUM;
            TextLayout periodStyle = TextStyles.withWeight(medium, TextStyles.fontSize(2131166466, impl, 54));
            ModifierNone none = ModifierNone.INSTANCE;
            PaywallScreens.StyledLabel(periodText, enabled, periodStyle, GeometryUtils.paddingFromDefault(none, 0.0F, 5.0F, 0.0F, 0.0F, 13), impl, 3072, 0);
            String price = plan.price;
            // Each branch opens a replace group with its own key so the composer can tell which
            // branch ran; a missing price leaves text null.
            if (price == null) {
               impl.startReplaceGroup(372549850);
            } else {
               impl.startReplaceGroup(372549851);
               text = StringResourcesKt.formatStringResource(2132018742, new Object[]{price}, impl);
            }

            impl.end(false);
            // When no price was formatted, the text falls back to a plain string resource.
            if (text == null) {
               impl.startReplaceGroup(2090230447);
               text = StringResourcesKt.stringResource(2132017795, impl);
            } else {
               impl.startReplaceGroup(2090226510);
            }

            impl.end(false);
            FontWeight light = FontWeight.LIGHT;
            PaywallScreens.StyledLabel(text, enabled, TextStyles.withWeight(light, TextStyles.fontSize(2131166468, impl, 54)), null, impl, 0, 8);
            float fullAlpha = 1.0F;
            IconImage.spacer(impl, WeightFactory.ofWeight(1.0F));
            String fullPrice = plan.fullPrice;
            // The full price text is drawn only when fullPrice is present; the null branch still
            // opens and closes its own empty group.
            if (fullPrice == null) {
               impl.startReplaceGroup(372873180);
               impl.end(false);
            } else {
               impl.startReplaceGroup(372873181);
               String fullPriceText = StringResourcesKt.formatStringResource(2132018742, new Object[]{fullPrice}, impl);
               TextLayout fullPriceStyle = TextLayout.copy(TextStyles.withWeight(light, TextStyles.fontSize(2131166468, impl, 54)), 0L, 0L, null, null, 0L, null, 0L, null, null, 16773119);
               long color;
               // Enabled rows draw the full price in the theme's primary text colour at 0.8 alpha;
               // disabled rows use the muted colour.
               if (enabled) {
                  impl.startReplaceGroup(1262659097);
                  color = ColorKt.withAlpha(((AppColors)impl.consume(LocalColors.current)).primaryText, 0.8F);
                  impl.end(false);
               } else {
                  impl.startReplaceGroup(1262660305);
                  impl.end(false);
                  color = PaletteColors.mutedText;
               }

               Text.draw(fullPriceText, SizeModifiers.fillMaxWidth(none, 1.0F), color, 0L, null, null, 0L, null, new UiApplier(3), 0L, 0, false, 0, 0, fullPriceStyle, impl, 48, 0, 130040);
               impl.end(false);
            }

            PaywallScreens.StyledLabel(plan.label, enabled, TextStyles.withWeight(medium, TextStyles.fontSize(2131166467, impl, 54)), null, impl, 0, 8);
            IconImage.spacer(impl, WeightFactory.ofWeight(1.0F));
            String detailText = StringResourcesKt.formatStringResource(2132018521, new Object[]{String.valueOf(plan.detail)}, impl);
            // The detail line is light when the row is not enabled and medium when it is.
            TextLayout detailStyle = TextStyles.withWeight(!enabled ? light : medium, TextStyles.fontSize(2131166468, impl, 54));
            // the detail line is only visible for a selected plan that is not the monthly one
            Modifier detailModifier = WeightModifier.alpha(GeometryUtils.paddingFromDefault(none, 0.0F, 2.0F, 0.0F, 0.0F, 13), !enabled || period == BillingPeriod.MONTH_1 ? 0.0F : fullAlpha);
            PaywallScreens.StyledLabel(detailText, enabled, detailStyle, detailModifier, impl, 0, 0);
            IconImage.spacer(impl, WeightFactory.ofWeight(2.0F));
            impl.end(true);
         } else {
            // skipToGroupEnd leaves the previously composed row in place.
            impl.skipToGroupEnd();
         }

         return unit;
      }
      // Kinds 1, 2, 5, 6 and 7 and the default unbox changed without using it and pass
      // updateChangedFlags(1) instead (3073 in the default), leaving all drawing to the named
      // composable.
      case 1: {
         ValueProducer first = (ValueProducer)content;
         ValueProducer second = (ValueProducer)extra;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         PointEditorComposables.drawTitleBar(enabled, first, second, composer, BitUtil.updateChangedFlags(1));
         return unit;
      }
      case 2: {
         String label = (String)content;
         String value = (String)extra;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         EditorComposables.labeledText(label, value, enabled, composer, BitUtil.updateChangedFlags(1));
         return unit;
      }
      // Kind 3: the body is drawn inside a surface with rounded(4) corners, the theme's surface
      // colour and padding 4 on every side of the modifier; enabled is handed on to the content
      // lambda.
      case 3: {
         Modifier modifier = (Modifier)content;
         ComposableLambda2 body = (ComposableLambda2)extra;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)changedArg;
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(lowBit, changed)) {
            ColorScheme shape = CornerShapes.rounded(4.0F);
            long surfaceColor = ((AppColors)impl.consume(LocalColors.current)).surface;
            Modifier padded = GeometryUtils.paddingAll(modifier, 4.0F);
            SurfaceComposable.surface(padded, shape, surfaceColor, 0L, 5.0F, null, ComposableLambdas.lambda(287539548, new ContentLambda3(body, (byte)2, enabled), impl), impl, 12779520, 88);
         } else {
            impl.skipToGroupEnd();
         }

         return unit;
      }
      case 4: {
         String message = (String)content;
         MutableState state = (MutableState)extra;
         Composer composer = (Composer)composerArg;
         int flags = (Integer)changedArg;
         boolean changed = (flags & 3) != 2;
         int lowBit = flags & 1;
         ComposerImpl impl = (ComposerImpl)composer;
         if (impl.shouldExecute(lowBit, changed)) {
            // A non-null message shows only the loading indicator; otherwise an icon reflects the
            // boolean state.
            if (message != null) {
               impl.startReplaceGroup(1401515261);
               LoadingIndicator.show(0, impl);
               impl.end(false);
            } else {
               impl.startReplaceGroup(1401580144);
               // The drawable depends on the current value of state, so the icon changes whenever
               // the state value changes.
               ImagePainter painter = IconResources.painterResource(((Boolean)state.getValue()).booleanValue() ? 2131231172 : 2131231171, impl, 0);
               Modifier sized = SizeModifiers.size(ModifierNone.INSTANCE, LoadingIndicator.defaultSize);
               // The toggle action is rebuilt and remembered when state differs from last time or
               // the slot is empty, so a click acts on the current state object.
               boolean stateChanged = impl.changed(state);
               Object remembered = impl.rememberedValue();
               if (stateChanged || remembered == empty) {
                  remembered = new ToggleStateAction(state, (byte)3);
                  impl.updateRememberedValue(remembered);
               }

               // The enabled flag goes to the clickable modifier that wraps the sized icon.
               IconComposables.icon(painter, null, ObjectEquality.clickable(14, (ValueProducer)remembered, sized, null, enabled), 0L, impl, 56, 8);
               impl.end(false);
            }
         } else {
            impl.skipToGroupEnd();
         }

         return unit;
      }
      case 5: {
         ValueProducer action = (ValueProducer)content;
         Modifier modifier = (Modifier)extra;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         ButtonComposables.content(BitUtil.updateChangedFlags(1), composer, action, modifier, enabled);
         return unit;
      }
      case 6: {
         List plans = (List)extra;
         ValueProducer action = (ValueProducer)content;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         SubscriptionPlans.PaywallContent(BitUtil.updateChangedFlags(1), composer, action, plans, enabled);
         return unit;
      }
      case 7: {
         BadgeType badge = (BadgeType)content;
         BillingPeriod period = (BillingPeriod)extra;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         PaywallScreens.SkuBadge(badge, enabled, period, composer, BitUtil.updateChangedFlags(1));
         return unit;
      }
      default: {
         SectionComposable section = (SectionComposable)content;
         Function2 body = (Function2)extra;
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         section.render(enabled, body, composer, BitUtil.updateChangedFlags(3073));
         return unit;
      }
      }
   }
}
