/*
 * Renders a subscription paywall as composable functions. Each one opens a restart group on the
 * passed Composer and uses per-argument change bits to decide whether to run its body or skip it.
 * On exit, each stores a lambda holding its own arguments so the group can be run again.
 * PaywallScreen centers a column holding a button and a rounded surface whose content lambda
 * carries the state and actions. PaywallPager shows feature pages with a PageIndicator and hands
 * its pager state to PagerContent, which launches effects. SkuList lays out one SkuCard per plan
 * and marks the card whose period matches the selected one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public abstract class PaywallScreens {
   public static final int ZERO;

   static {
      ZERO = 0;
      // Sample paywall content; the state is built but not kept.
      List features = CollectionUtils.listOf(
         new PaywallFeature[]{
            new PaywallFeature(
               FeatureId.NO_ADS,
               new RawMessageResult("No ads"),
               new RawMessageResult("Stay focused. No distractive ads"),
               2131820556,
               -14255961,
               -14255961
            ),
            new PaywallFeature(
               FeatureId.CLOUD_SYNC,
               new RawMessageResult("Cloud sync"),
               new RawMessageResult("Keep your measurements safe"),
               2131820556,
               -14255961,
               -14255961
            )
         }
      );
      List plans = CollectionUtils.listOf(
         new PlanItem[]{
            new PlanItem(
               BillingPeriod.MONTH_1,
               BadgeType.NONE,
               null,
               "€8.49",
               null,
               0
            ),
            new PlanItem(
               BillingPeriod.MONTH_6,
               BadgeType.MOST_POPULAR,
               "€7.33",
               "€43.99",
               null,
               13
            ),
            new PlanItem(BillingPeriod.MONTH_12, BadgeType.BEST_VALUE, "€6.67", "€79.99", null, 21)
         }
      );
      Integer trialDays = 7;
      ModeHolder mode = new ModeHolder(TrialType.START_FREE_TRIAL, PurchaseType.PURCHASE, trialDays, true);
      new ViewState(features, plans, mode, 66);
   }

   /**
    * Launches effects for a pager and emits no layout nodes of its own. One effect collects from
    * the pager's pointer source into a remembered Boolean state. A second effect is keyed on the
    * page count and that Boolean, and is built from the pager state, the int argument and the same
    * Boolean state.
    */
   public static final void PagerContent(PagerState pagerState, int i, Composer composer, int i2) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(928146089);
      // Change bits are three per argument. Bits 1-3 hold pagerState (4 changed, 2 same) and bits
      // 4-6 hold i (32 changed, 16 same), OR'd over the caller's i2. Under mask 0x13 the result
      // equals 18 only when both report same and bit 0 is clear. For example, 2|16 masks to 18 and
      // gives false, while 2|32 masks to 2 and gives true.
      int dirty = (gd.changed(pagerState) ? 4 : 2) | i2 | (gd.changedInt(i) ? 32 : 16);
      ViewSession ma;
      PagerRestartLambda restart;
      if (gd.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         // When i is 1 or less, the function closes its restart group, stores a restart lambda
         // tagged 0 and returns before any remembered state or effect is created. PaywallPager
         // passes the list size as i, so a single feature ends here.
         if (i <= 1) {
            ma = gd.endRestartGroup();
            if (ma != null) {
               restart = new PagerRestartLambda(pagerState, i, i2, (byte) 0);
               ma.innerListener = restart;
               return;
            }
            return;
         }

         ChannelSource pointerSource = pagerState.pointerCallback;
         Object remembered = gd.rememberedValue();
         EmptyValue empty = ComposerEmpty.EMPTY;
         // The Boolean state starts at false and is created only on the first pass for this slot;
         // later passes get the same object back. It is handed to the collector, which can write
         // it, and is read further down as isDragged.
         if (remembered == empty) {
            remembered = MutableStateFactory.mutableStateOf(Boolean.FALSE);
            gd.updateRememberedValue(remembered);
         }

         ChannelSink dragged = (ChannelSink)remembered;
         boolean sourceChanged = gd.changed(pointerSource);
         Object collector = gd.rememberedValue();
         // The collector block is rebuilt only on the first pass or when the pointer source object
         // differs from the last pass. The same source is also passed to launchedEffect alongside
         // the block.
         if (sourceChanged || collector == empty) {
            collector = new CollectAndEmitLambda(pointerSource, dragged, null, (byte) 1);
            gd.updateRememberedValue(collector);
         }

         Constants2.launchedEffect(gd, (EffectBlock)collector, pointerSource);
         // The page count and the current Boolean value are read here so they can be the two keys
         // passed with the second effect.
         Integer pageCount = ((Number)pagerState.pageCount.getValue()).intValue();
         Boolean isDragged = (Boolean)dragged.getValue();
         isDragged.booleanValue();
         // The block is rebuilt when pagerState changed ((dirty & 0xe) == 4), when i changed
         // ((dirty & 0x70) == 32), or when the state object differs. The non-short-circuit |
         // evaluates gd.changed(dragged) on every pass, so the number of composer checks does not
         // depend on the other two flags.
         boolean invalid = (dirty & 0xe) == 4 | gd.changed(dragged) | (dirty & 0x70) == 32;
         Object effect = gd.rememberedValue();
         if (invalid || effect == empty) {
            effect = new PagerVisibilityLambda(pagerState, i, dragged, null);
            gd.updateRememberedValue(effect);
         }

         Constants2.launchedEffectKeys(pageCount, isDragged, (EffectBlock)effect, gd);
      } else {
         gd.skipToGroupEnd();
      }

      // On the normal exit the restart lambda is tagged 1 and carries the same pagerState, i and
      // i2, so a rerun gets identical arguments.
      ma = gd.endRestartGroup();
      if (ma == null) {
         return;
      }
      restart = new PagerRestartLambda(pagerState, i, i2, (byte) 1);
      ma.innerListener = restart;
   }

   /**
    * Draws one feature page as a column filling the available size. The column holds a 55 spacer,
    * the feature icon, a title text and a description text. Both texts wrap their layer in a
    * FeatureAlphaModifier built from the page index and the callback.
    */
   public static final void FeatureRow(PaywallFeature feature, FeatureCallback callback, int page, Composer composer, int changed) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(2025302467);
      int dirty;
      // A zero slot in the caller's changed value means nothing is known about that argument, so
      // the composer is asked. For feature, bit 8 of changed picks changedInstance instead of
      // changed. Callback uses the 0x30 slot and page uses the 0x180 slot. A slot the caller
      // already filled is kept as given.
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? gd.changed(feature) : gd.changedInstance(feature)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= gd.changed(callback) ? 32 : 16;
      }

      if ((changed & 0x180) == 0) {
         dirty |= gd.changedInt(page) ? 256 : 128;
      }

      // Mask 0x93 keeps bit 0 and the low bit of each of the three slots. The value 146 (2+16+128)
      // means all three arguments reported unchanged, which is the only case in which the second
      // flag is false.
      if (gd.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Alignment2 rowAlign = Alignments.featureAlign;
         FillModifier fill = SizeModifiers.fillMaxSize;
         ColumnMeasurePolicy policy = ColumnLayouts.measurePolicy(Arrangements.top, rowAlign, gd, 48);
         int hashCode = Long.hashCode(gd.compositeKeyHash);
         ComposerScope scope = gd.currentCompositionLocalScope();
         Modifier mod = ComposeHelpers2.composeOnceWithKey(gd, fill);
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         // A new layout node is created only while the composer is inserting; otherwise the
         // existing node is reused. Measure policy, scope, key hash, reset block and modifier are
         // then applied before any children are emitted. The matching endReplaceableGroup(true)
         // after the children closes this node.
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         ComposerUpdater.set(gd, ComposeUi.SET_MEASURE_POLICY, policy);
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITION_CONTEXT, scope);
         Integer hash = hashCode;
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITE_KEY_HASH, hash);
         ComposerUpdater.reset(gd, ComposeUi.RESET_BLOCK);
         ComposerUpdater.set(gd, ComposeUi.SET_MODIFIER, mod);
         ModifierNone none = ModifierNone.INSTANCE;
         ComposeDefaults.spacer(gd, SizeModifiers.height(none, 55.0F));
         // The icon is resolved from feature.icon, given symmetric padding of 8 and 0, and sized
         // from a dimension resource.
         ComposeDefaults.image(
            Inflaters.resolve(feature.icon, gd, 0),
            SizeModifiers.size(PaddingModifier.paddingSymmetric(none, 8.0F, 0.0F, 2), WindowStyler.getDimensionDp(2131166460, gd)),
            null,
            IconTokens.shape,
            0.0F,
            null,
            gd,
            24632,
            104
         );
         String text = LifecycleScopesKt.localize(feature.title, gd);
         PaywallFont fontFamily = PaywallTypography.fontFamily;
         TextLayout titleStyle = PaywallTypography.textStyle(FontWeight.semiBold, PaywallTypography.textSize(2131166458, gd, 54));
         long titleColor = PaywallColors.titleColor;
         // The title and description both fill the width. They differ in side padding (8 versus
         // 16), weight, size resource and color. They also differ in the FeatureAlphaModifier
         // factor, which is 1.6 for the title and 1.1 for the description.
         Text.text(
            text,
            LayerModifiers.withLayer(
               PaddingModifier.paddingFromDefault(SizeModifiers.fillWidth(none, 1.0F), 8.0F, 8.0F, 8.0F, 0.0F, 8),
               new FeatureAlphaModifier(page, callback, 1.6F)
            ),
            titleColor, 0L, null, null, 0L, null, new FontWeightHolder(3), 0L, 0, false, 0, 0, titleStyle, gd, 384, 0, 130040
         );
         String text2 = LifecycleScopesKt.localize(feature.description, gd);
         TextLayout subtitleStyle = PaywallTypography.textStyle(FontWeight.normal, PaywallTypography.textSize(2131166457, gd, 54));
         long subtitleColor = PaywallColors.subtitleColor;
         Text.text(
            text2,
            LayerModifiers.withLayer(
               PaddingModifier.paddingFromDefault(SizeModifiers.fillWidth(none, 1.0F), 16.0F, 8.0F, 16.0F, 0.0F, 8),
               new FeatureAlphaModifier(page, callback, 1.1F)
            ),
            subtitleColor, 0L, null, null, 0L, null, new FontWeightHolder(3), 0L, 0, false, 0, 0, subtitleStyle, gd, 384, 0, 130040
         );
         gd.endReplaceableGroup(true);
      } else {
         gd.skipToGroupEnd();
      }

      // The restart lambda keeps the caller's original changed value rather than dirty, so a rerun
      // derives its bits afresh.
      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new FeatureRowRestartLambda(feature, callback, page, changed);
      }
   }

   /**
    * Shows the features in a horizontal pager inside a fixed-height, full-width box. A
    * PageIndicator is aligned inside the box, and PagerContent runs for the pager's effects. An
    * empty list instead gets a placeholder box of the same height, and no pager state is created.
    */
   public static final void PaywallPager(List features, int initialPage, Composer composer, int i) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(-997172344);
      // The bit layout matches PagerContent: features sits in bits 1-3 and initialPage in bits
      // 4-6.
      int dirty = (gd.changed(features) ? 4 : 2) | i | (gd.changedInt(initialPage) ? 32 : 16);
      if (gd.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         float height = WindowStyler.getDimensionDp(2131166459, gd);
         boolean empty = features.isEmpty();
         ModifierNone none = ModifierNone.INSTANCE;
         // The empty branch draws a full-width box of the pager's height filled with the
         // placeholder color. It then closes the restart group itself and returns with a lambda
         // tagged 2.
         if (empty) {
            gd.startReplaceableGroup(1527668889);
            BoxLayouts.box(
               Backgrounds.background(
                  SizeModifiers.height(SizeModifiers.fillWidth(none, 1.0F), height),
                  PaywallColors.placeholder,
                  Shapes.RECTANGLE
               ),
               gd,
               0
            );
            gd.endReplaceableGroup(false);
            ViewSession ma = gd.endRestartGroup();
            if (ma != null) {
               ma.innerListener = new ListIntRestartLambda(features, initialPage, i, (byte) 2);
               return;
            }
            return;
         }

         // This empty replaceable group stands opposite the one opened in the empty branch, so
         // each branch has a group at this position.
         gd.startReplaceableGroup(1527854362);
         gd.endReplaceableGroup(false);
         // Coercion keeps the start page inside the list. With three features, initialPage 5
         // becomes 2 and -1 becomes 0. The list is non-empty here, so the upper bound is never
         // negative.
         int page = MathUtils.coerceIn(initialPage, 0, features.size() - 1);
         int listFlag = dirty & 0xe;
         // A listFlag of 4 means the features list was reported changed. The value producer passed
         // to rememberPagerState is then rebuilt; otherwise the first instance is kept.
         int listChanged = listFlag != 4 ? 0 : 1;
         Object remembered = gd.rememberedValue();
         EmptyValue emptyValue = ComposerEmpty.EMPTY;
         if (listChanged != 0 || remembered == emptyValue) {
            remembered = new ItemListValueProducer(features, (byte) 3);
            gd.updateRememberedValue(remembered);
         }

         PagerState pagerState = PagerStates.rememberPagerState(page, gd, (ValueProducer)remembered);
         Modifier heightIn = SizeModifiers.height(SizeModifiers.fillWidth(none, 1.0F), height);
         // The draw block holds both pagerState and features. It is rebuilt when the list flag is
         // 4 or when a different pagerState comes back.
         boolean invalid = listFlag == 4 | gd.changed(pagerState);
         Object drawBlock = gd.rememberedValue();
         if (invalid || drawBlock == emptyValue) {
            drawBlock = new ListItemFunction(pagerState, features, (byte) 0);
            gd.updateRememberedValue(drawBlock);
         }

         // The remembered draw block is attached to the full-width, fixed-height modifier of the
         // box that hosts the pager.
         Modifier drawModifier = ComposableLambdas.onDrawWithContent(heightIn, (UnaryFunction)drawBlock);
         BoxLayoutPolicy column = BoxLayouts.measurePolicy(Alignments.pagerAlign, false);
         int hashCode = Long.hashCode(gd.compositeKeyHash);
         ComposerScope scope = gd.currentCompositionLocalScope();
         Modifier mod = ComposeHelpers2.composeOnceWithKey(gd, drawModifier);
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         ComposerUpdater.set(gd, ComposeUi.SET_MEASURE_POLICY, column);
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITION_CONTEXT, scope);
         Integer hash = hashCode;
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITE_KEY_HASH, hash);
         ComposerUpdater.reset(gd, ComposeUi.RESET_BLOCK);
         ComposerUpdater.set(gd, ComposeUi.SET_MODIFIER, mod);
         // The pager receives the remembered pagerState and a composable lambda built from
         // features and the same state.
         Pagers.horizontalPager(
            0,
            0,
            16382,
            null,
            null,
            ComposableLambdas.composableLambda(1021794831, new PagerItemLambda(features, pagerState), gd),
            gd,
            null,
            null,
            null,
            null,
            pagerState,
            null,
            null,
            false
         );
         // The indicator gets the list size and the value of currentPage() at this composition. It
         // is aligned with indicatorAlign through the box scope.
         int size = features.size();
         int currentPage = pagerState.currentPage();
         BoxAlignment indicatorAlign = Alignments.indicatorAlign;
         PageIndicator(size, currentPage, BoxScopeImpl.INSTANCE.align(none, indicatorAlign), gd, 0);
         gd.endReplaceableGroup(true);
         // PagerContent is called after the box node is closed, with the page count as its int.
         // With one feature it returns without launching effects.
         PagerContent(pagerState, features.size(), gd, 0);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new ListIntRestartLambda(features, initialPage, i, (byte) 1);
      }
   }

   /**
    * Draws a row of circular white dots, one per page, with the selected dot larger. Dot sizes
    * animate when the selection moves. The whole row is padded at the bottom and wrapped in a
    * layer built from a scale read from resources.
    */
   public static final void PageIndicator(int pagerSize, int selectedIndex, Modifier modifier, Composer composer, int changed) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(-215967393);
      int dirty = (gd.changedInt(pagerSize) ? 4 : 2) | changed | (gd.changedInt(selectedIndex) ? 32 : 16) | (gd.changed(modifier) ? 256 : 128);
      if (gd.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         ScreenDensity density = (ScreenDensity)gd.consume(CompositionLocals.density);
         // Dot size and spacing come from the same density conversion of 10, so they are always
         // equal. The selected size is 1.6 times that; for example, a conversion giving 5.0 yields
         // 8.0.
         float dotSize = density.toDp(10);
         float dotSpacing = density.toDp(10);
         float maxDotSize = dotSize * 1.6F;
         Resources resources = ((Context)gd.consume(AndroidLocals.context)).getResources();
         boolean resourcesChanged = gd.changed(resources);
         Object remembered = gd.rememberedValue();
         EmptyValue emptyValue = ComposerEmpty.EMPTY;
         // The scale is read once and recomputed only when a different Resources object is seen.
         if (resourcesChanged || remembered == emptyValue) {
            // The dimension may be stored as a plain float or as a complex dimension value.
            TypedValue value = new TypedValue();
            resources.getValue(2131166462, value, true);
            // TypedValue type 4 is TYPE_FLOAT and is read with getFloat(). Any other type is
            // decoded with complexToFloat, which returns the number without unit conversion.
            remembered = value.type == 4 ? value.getFloat() : TypedValue.complexToFloat(value.data);
            gd.updateRememberedValue(remembered);
         }

         float finalDotScale = ((Number)remembered).floatValue();
         VerticalAlignment rowAlign = Alignments.dotRowAlign;
         SpacedArrangement arrangement = new SpacedArrangement(dotSpacing, true, new ArrangementLambda((byte) 21));
         Modifier padded = PaddingModifier.paddingFromDefault(modifier, 0.0F, 0.0F, 0.0F, WindowStyler.getDimensionDp(2131166461, gd), 7);
         boolean scaleChanged = gd.changedFloat(finalDotScale);
         Object layerBlock = gd.rememberedValue();
         // The layer block is keyed on the float scale, so it is rebuilt only when the resource
         // value changes.
         if (scaleChanged || layerBlock == emptyValue) {
            layerBlock = new ScaleLayerLambda(finalDotScale, (byte) 1);
            gd.updateRememberedValue(layerBlock);
         }

         Modifier mod1 = LayerModifiers.withLayer(padded, (UnaryFunction)layerBlock);
         RowMeasurePolicy rowPolicy = RowLayouts.measurePolicy(arrangement, rowAlign, gd, 48);
         int hashCode = Long.hashCode(gd.compositeKeyHash);
         ComposerScope scope = gd.currentCompositionLocalScope();
         Modifier mod = ComposeHelpers2.composeOnceWithKey(gd, mod1);
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         ComposerUpdater.set(gd, ComposeUi.SET_MEASURE_POLICY, rowPolicy);
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITION_CONTEXT, scope);
         Integer hash = hashCode;
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITE_KEY_HASH, hash);
         ComposerUpdater.reset(gd, ComposeUi.RESET_BLOCK);
         ComposerUpdater.set(gd, ComposeUi.SET_MODIFIER, mod);
         gd.startReplaceableGroup(-931694269);

         // One dot is drawn per page, and a pagerSize of 0 gives an empty row. A selectedIndex
         // outside 0 to pagerSize-1 leaves every dot at the small size.
         for (int i = 0; i < pagerSize; i++) {
            float targetSize = i == selectedIndex ? maxDotSize : dotSize;
            // Each dot animates toward its target over a 300 ms tween. When the selection moves,
            // the old dot shrinks while the new one grows. The animation state belongs to the loop
            // position.
            AnimatedState animatedSize = AnimationComposables.animateDp(
               targetSize, AnimationSpecs.tween(300, 0, null, 6), "indicatorDot", gd, 432, 8
            );
            ModifierNone none = ModifierNone.INSTANCE;
            // Each dot sits in a centered box fixed at maxDotSize, so every slot keeps the same
            // width while the dot inside changes size.
            Modifier slot = SizeModifiers.size(none, maxDotSize);
            BoxLayoutPolicy dotPolicy = BoxLayouts.measurePolicy(Alignments.center, false);
            int dotHash = Long.hashCode(gd.compositeKeyHash);
            ComposerScope dotScope = gd.currentCompositionLocalScope();
            Modifier modifier2 = ComposeHelpers2.composeOnceWithKey(gd, slot);
            NodeConstructor dotConstructor = ComposeUi.CONSTRUCTOR;
            gd.startReusableNode();
            if (gd.inserting) {
               gd.createNode(dotConstructor);
            } else {
               gd.useNode();
            }

            ComposerUpdater.set(gd, ComposeUi.SET_MEASURE_POLICY, dotPolicy);
            ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITION_CONTEXT, dotScope);
            Integer dotHashValue = dotHash;
            ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITE_KEY_HASH, dotHashValue);
            ComposerUpdater.reset(gd, ComposeUi.RESET_BLOCK);
            ComposerUpdater.set(gd, ComposeUi.SET_MODIFIER, modifier2);
            // The dot is clipped to a circle at its current animated size and filled white.
            BoxLayouts.box(
               Backgrounds.background(
                  ShapeBuilder.clip(
                     SizeModifiers.size(none, ((DpValue)animatedSize.getValue()).value),
                     CornerShapes.circle
                  ),
                  ColorKt.white,
                  Shapes.RECTANGLE
               ),
               gd,
               0
            );
            gd.endReplaceableGroup(true);
         }

         // The first call closes the group opened before the loop, and the second closes the row
         // node.
         gd.endReplaceableGroup(false);
         gd.endReplaceableGroup(true);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new PageIndicatorRestartLambda(pagerSize, selectedIndex, modifier, changed);
      }
   }

   /**
    * Draws a localized heading text across the full width with padding of 24, colored with
    * headingText from the colors local.
    */
   public static final void SectionTitle(MessageResult heading, Composer composer, int changed) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(2009897791);
      int dirty = (gd.changed(heading) ? 4 : 2) | changed;
      // With a single argument the mask is 3. A value of 2 means the heading is unchanged and bit
      // 0 is clear, the only case that gives false.
      if (gd.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
         String text = LifecycleScopesKt.localize(heading, gd);
         long color = ((AppColors)gd.consume(LocalColors.current)).headingText;
         Text.text(
            text,
            PaddingModifier.paddingAll(SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0F), 24.0F),
            color,
            0L,
            null,
            null,
            0L,
            null,
            new FontWeightHolder(3),
            0L,
            0,
            false,
            0,
            0,
            null,
            gd,
            48,
            0,
            261112
         );
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new MessageRestartLambda(heading, changed);
      }
   }

   /**
    * Draws the price area as a vertical run of spacers, an optional free-trial line, a sheet whose
    * content lambda is built from the mode, and a footer text. The content argument is passed to
    * the sheet, and both texts use onSurface at 0.6 alpha.
    */
   public static final void PriceDetails(ModeHolder mode, ValueProducer content, Composer composer, int changed) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(1454292232);
      int dirty = (gd.changed(mode) ? 4 : 2) | changed | (gd.changedInstance(content) ? 32 : 16);
      if (gd.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
         ModifierNone height = ModifierNone.INSTANCE;
         ComposeDefaults.spacer(gd, SizeModifiers.height(height, 16.0F));
         Number freeTrialDays = mode.freeTrialDays;
         // A null trial count emits an empty group. The two branches use group keys that differ by
         // one, so each case has its own group.
         if (freeTrialDays == null) {
            gd.startReplaceableGroup(1484910834);
            gd.endReplaceableGroup(false);
         } else {
            gd.startReplaceableGroup(1484910835);
            // The day count is formatted as a decimal string and passed as the only argument of a
            // string resource. For example, 7 becomes "7".
            String free_trial_info = StringResourcesKt.stringResourceWithArgs(2132017874, new Object[]{String.valueOf(freeTrialDays.intValue())}, gd);
            TextLayout style = PaywallTypography.priceStyle;
            int tone = PaywallColors.textTone;
            long trialTextColor = ColorKt.copy(((AppColors)gd.consume(LocalColors.current)).onSurface, 0.6F);
            Text.text(free_trial_info,
               PaddingModifier.paddingAll(SizeModifiers.fillWidth(height, 1.0F), 8.0F),
               trialTextColor,
               0L,
               null,
               null,
               0L,
               null,
               new FontWeightHolder(3),
               0L,
               0,
               false,
               0,
               0,
               style,
               gd,
               48, 12582912, 130040);
            gd.endReplaceableGroup(false);
         }

         ComposeDefaults.spacer(gd, SizeModifiers.height(height, 5.0F));
         CompositionLocalKey colorsLocal = LocalColors.current;
         long buttonColor = ((AppColors)gd.consume(colorsLocal)).primary;
         long handle = ((AppColors)gd.consume(colorsLocal)).onPrimary;
         // Shifting dirty right by 3 and masking with 0xe moves content's bits from the 0x70 slot
         // into the first-argument slot. For example, a changed content gives 32 >> 3 = 4. The
         // sheet spans 0.7 of the width and uses primary and onPrimary colors.
         Sheets.Sheet(content, SizeModifiers.sizeRange(SizeModifiers.fillWidth(height, 0.7F), 0.0F, 300.0F, 1), null, buttonColor, handle, null, ComposableLambdas.composableLambda(-1135871771, new ComposeLambda(mode, (byte) 15), gd), gd, dirty >> 3 & 0xe | 0xc00030, 100);
         ComposeDefaults.spacer(gd, SizeModifiers.height(height, 8.0F));
         // The footer string comes from a resource and has only a left padding of 8.
         String footer = StringResourcesKt.stringResource(2132018576, gd);
         TextLayout style = PaywallTypography.footerStyle;
         int tone = PaywallColors.textTone;
         long footerTextColor = ColorKt.copy(((AppColors)gd.consume(colorsLocal)).onSurface, 0.6F);
         Text.text(footer,
            PaddingModifier.paddingFromDefault(SizeModifiers.fillWidth(height, 1.0F), 8.0F, 0.0F, 0.0F, 0.0F, 14),
            footerTextColor,
            0L,
            null,
            null,
            0L,
            null,
            new FontWeightHolder(3),
            0L,
            0,
            false,
            0,
            0,
            style,
            gd,
            48, 12582912, 130040);
         ComposeDefaults.spacer(gd, SizeModifiers.height(height, 16.0F));
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new ItemClickLambda(mode, content, changed, (byte) 25);
      }
   }

   /**
    * Shows a circular progress indicator in the primary color, centered in a full-width box padded
    * 24. The function has no arguments of its own, so the second shouldExecute flag is simply
    * whether changed is non-zero.
    */
   public static final void LoadingIndicator(int changed, Composer composer) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(415048305);
      if (gd.shouldExecute(changed & 1, changed != 0)) {
         BoxAlignment center = Alignments.center;
         Modifier padded = PaddingModifier.paddingAll(SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0F), 24.0F);
         BoxLayoutPolicy box = BoxLayouts.measurePolicy(center, false);
         int hashCode = Long.hashCode(gd.compositeKeyHash);
         ComposerScope scope = gd.currentCompositionLocalScope();
         Modifier mod = ComposeHelpers2.composeOnceWithKey(gd, padded);
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         ComposerUpdater.set(gd, ComposeUi.SET_MEASURE_POLICY, box);
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITION_CONTEXT, scope);
         Integer hash = hashCode;
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITE_KEY_HASH, hash);
         ComposerUpdater.reset(gd, ComposeUi.RESET_BLOCK);
         ComposerUpdater.set(gd, ComposeUi.SET_MODIFIER, mod);
         CircularProgress.indicator(null, ((AppColors)gd.consume(LocalColors.current)).primary, 0.0F, 0L, 0, 0.0F, gd, 0, 61);
         gd.endReplaceableGroup(true);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new IntRestartLambda((byte) 28, changed);
      }
   }

   /**
    * Builds the outer screen: a full-size background box containing a centered column that is
    * inset by the window insets and given a width from a dimension resource. The column holds a
    * button wired to actions.onClick and a rounded surface whose content lambda carries state and
    * actions.
    */
   public static final void PaywallScreen(ViewState state, PaywallActions actions, Modifier modifier, Composer composer, int i) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(-2098520206);
      // OR-ing 0x180 fills the modifier slot. Under mask 0x93 that slot always contributes 128,
      // the unchanged value, so the skip test depends only on state and actions.
      int dirty = i | (gd.changed(state) ? 4 : 2) | (gd.changed(actions) ? 32 : 16) | 0x180;
      Modifier usedModifier;
      if (gd.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Modifier background = Backgrounds.background(SizeModifiers.fillMaxSize, PaywallColors.background, Shapes.RECTANGLE);
         BoxLayoutPolicy stack = BoxLayouts.measurePolicy(Alignments.center, false);
         int hashCode = Long.hashCode(gd.compositeKeyHash);
         ComposerScope scope = gd.currentCompositionLocalScope();
         Modifier stackModifier = ComposeHelpers2.composeOnceWithKey(gd, background);
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         NodeSetter setMeasurePolicy = ComposeUi.SET_MEASURE_POLICY;
         ComposerUpdater.set(gd, setMeasurePolicy, stack);
         NodeSetter setContext = ComposeUi.SET_COMPOSITION_CONTEXT;
         ComposerUpdater.set(gd, setContext, scope);
         Integer hash = hashCode;
         NodeSetter setHash = ComposeUi.SET_COMPOSITE_KEY_HASH;
         ComposerUpdater.set(gd, setHash, hash);
         NodeBlock resetBlock = ComposeUi.RESET_BLOCK;
         ComposerUpdater.reset(gd, resetBlock);
         NodeSetter setModifier = ComposeUi.SET_MODIFIER;
         ComposerUpdater.set(gd, setModifier, stackModifier);
         Alignment2 columnAlign = Alignments.screenAlign;
         WeakHashMap insetsCache = InsetsCache.viewMap;
         // The insets come from the remembered view state and pad the column before its width is
         // applied.
         InsetsValue insets = ViewStateHelpers.rememberViewState(gd).insets;
         ModifierNone fillWidth = ModifierNone.INSTANCE;
         Modifier columnModifier = SizeModifiers.width(InsetsModifiers.insetsPadding(fillWidth, insets), WindowStyler.getDimensionDp(2131166463, gd));
         ColumnMeasurePolicy boxPolicy = ColumnLayouts.measurePolicy(Arrangements.top, columnAlign, gd, 48);
         int boxHash = Long.hashCode(gd.compositeKeyHash);
         ComposerScope boxScope = gd.currentCompositionLocalScope();
         Modifier boxModifier = ComposeHelpers2.composeOnceWithKey(gd, columnModifier);
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         ComposerUpdater.set(gd, setMeasurePolicy, boxPolicy);
         ComposerUpdater.set(gd, setContext, boxScope);
         // The inner column applies its key hash through applyCompositeKeyHash, using the same
         // setter and reset block, in place of the separate set and reset calls used for the outer
         // box.
         ComposerNodes.applyCompositeKeyHash(boxHash, gd, setHash, gd, resetBlock);
         ComposerUpdater.set(gd, setModifier, boxModifier);
         ButtonComposable.button(actions.onClick, null, false, null, null, null, EmptyContent.INSTANCE, gd, 1572864, 62);
         long surfaceColor = ((AppColors)gd.consume(LocalColors.current)).surface;
         RoundedShape content = CornerShapes.cornerShape(24.0F);
         // The surface fills the width, has 24 corners, uses the surface color and an elevation of
         // 2, and gets a content lambda built from state and actions.
         DialogKt.surface(SizeModifiers.fillWidth(fillWidth, 1.0F), content, surfaceColor, 0L, 2.0F, null, ComposableLambdas.composableLambda(-370416773, new ItemClickLambda(state, actions, (byte) 24), gd), gd, 12779526, 88);
         // The first call closes the column and the second closes the outer box.
         gd.endReplaceableGroup(true);
         gd.endReplaceableGroup(true);
         // usedModifier is what the restart lambda receives: ModifierNone after a run, or the
         // incoming modifier after a skip.
         usedModifier = fillWidth;
      } else {
         gd.skipToGroupEnd();
         usedModifier = modifier;
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new ActionPanelLambda(
            (byte) 25, i, state, actions, usedModifier
         );
      }
   }

   /**
    * Draws a full-width badge text for a plan. It is uppercased, padded 3 and set on a background
    * that is colored only in one case. The enums are compared by ordinal, so the change bits
    * depend on the constant and not on object identity.
    */
   public static final void SkuBadge(BadgeType badgeType, boolean z, BillingPeriod billingPeriod, Composer composer, int i) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(729210000);
      int dirty = i | (gd.changedInt(badgeType.ordinal()) ? 4 : 2) | (gd.changedBoolean(z) ? 32 : 16) | (gd.changedInt(billingPeriod.ordinal()) ? 256 : 128);
      if (gd.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         long color;
         // The tinted background appears only when the plan is selected and its period is not
         // MONTH_1. Every other case gets the transparent color.
         if (z && billingPeriod != BillingPeriod.MONTH_1) {
            color = PaywallColors.selectedBadge;
         } else {
            color = ColorKt.transparent;
         }

         String string;
         // Ordinal 0 gives an empty label, and ordinals 1 and 2 each read their own string
         // resource. Each case opens its own replaceable group with a distinct key.
         switch (badgeType.ordinal()) {
            case 0:
               gd.startReplaceableGroup(-49190386);
               gd.endReplaceableGroup(false);
               string = "";
               break;
            case 1:
               gd.startReplaceableGroup(691151198);
               String most_popular = StringResourcesKt.stringResource(2132018571, gd);
               gd.endReplaceableGroup(false);
               string = most_popular;
               break;
            case 2:
               gd.startReplaceableGroup(691153820);
               String best_value = StringResourcesKt.stringResource(2132018566, gd);
               gd.endReplaceableGroup(false);
               string = best_value;
               break;
            default:
               gd.startReplaceableGroup(691148684);
               gd.endReplaceableGroup(false);
               MixedRoleAdapter.throwUnsupported();
               return;
         }

         // Locale.ROOT makes the uppercasing independent of the device locale.
         String upperCase = string.toUpperCase(Locale.ROOT);
         PaywallFont fontFamily = PaywallTypography.fontFamily;
         // A selected badge uses bold weight and the selected text color. An unselected badge uses
         // normal weight and the secondary text color.
         TextLayout style = PaywallTypography.textStyle(z ? FontWeight.bold : FontWeight.normal, PaywallTypography.textSize(2131166468, gd, 54));
         long onBadgeColor = z ? PaywallColors.selectedBadgeText : PaywallColors.secondaryText;
         Modifier shape = Backgrounds.background(
            SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0F), color, Shapes.RECTANGLE
         );
         Modifier padding = PaddingModifier.paddingAll(shape, 3.0F);
         Text.text(upperCase,
            padding,
            onBadgeColor,
            0L,
            null,
            null,
            0L,
            null,
            new FontWeightHolder(3),
            0L,
            0,
            false,
            0,
            0,
            style,
            gd,
            0, 0, 130040);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new LabeledTextUpdate(
            (byte) 7, i, badgeType, billingPeriod, z
         );
      }
   }

   /**
    * Draws a full-width text in the given style. It uses the onSurface color when z is true and
    * the secondary text color otherwise. The modifier is optional and falls back to ModifierNone.
    */
   public static final void StyledLabel(
      String value,
      boolean z,
      TextLayout style,
      Modifier modifier,
      Composer composer,
      int i,
      int i2
   ) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(-1735721652);
      int dirty = (gd.changed(value) ? 4 : 2) | i | (gd.changedBoolean(z) ? 32 : 16) | (gd.changed(style) ? 256 : 128);
      // Bit 8 of i2 marks the modifier as defaulted. In that case its slot is filled with 0xc00,
      // so it never forces a run, and ModifierNone replaces it once the body runs.
      int modifierDefault = i2 & 8;
      Modifier usedModifier;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         usedModifier = modifier;
      } else if ((i & 0xc00) == 0) {
         usedModifier = modifier;
         dirty |= gd.changed(modifier) ? 2048 : 1024;
      } else {
         usedModifier = modifier;
      }

      // Mask 0x493 covers bit 0 and the low bit of four slots. The value 1170 (2+16+128+1024)
      // means all four arguments reported unchanged.
      if (gd.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         if (modifierDefault != 0) {
            usedModifier = ModifierNone.INSTANCE;
         }

         long color;
         if (z) {
            gd.startReplaceableGroup(-1581189515);
            color = ((AppColors)gd.consume(LocalColors.current)).onSurface;
            gd.endReplaceableGroup(false);
         } else {
            gd.startReplaceableGroup(-1581188586);
            gd.endReplaceableGroup(false);
            color = PaywallColors.secondaryText;
         }

         // value's bits are passed through as dirty & 0xe. style's bits move from the 0x380 slot
         // up by 15 into 0x1c00000; for example, a changed style gives 256 << 15 = 0x800000.
         Text.text(value, SizeModifiers.fillWidth(usedModifier, 1.0F), color, 0L, null, null, 0L, null, new FontWeightHolder(3), 0L, 0, false, 0, 0, style, gd, dirty & 0xe, dirty << 15 & 0x1c00000, 130040);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new StyledLabelRestartLambda(
            value, z, style, usedModifier, i, i2
         );
      }
   }

   /**
    * Draws one plan as a surface with a rectangle shape and an elevation that animates with
    * selection. The card content lambda is built from the selected flag, the click producer and
    * the plan.
    */
   public static final void SkuCard(
      PlanItem plan,boolean z,ValueProducer onClick,Modifier modifier,Composer composer,int i
   ) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(-1923884668);
      int dirty = i | (gd.changed(plan) ? 4 : 2) | (gd.changedBoolean(z) ? 32 : 16) | (gd.changedInstance(onClick) ? 256 : 128) | (gd.changed(modifier) ? 2048 : 1024);
      if (gd.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
         // Elevation animates to 4 when selected and to 0 otherwise, over a 200 ms tween with
         // standard easing.
         AnimatedState elevation = AnimationComposables.animateDp(
               z ? 4.0F : 0.0F,
               AnimationSpecs.tween(200, 0, Easings.standard, 2),
               "skuElevation",
               gd,
               384,
               8
            );
         long surfaceColor = ((AppColors)gd.consume(LocalColors.current)).surface;
         float elevationValue = ((DpValue)elevation.getValue()).value;
         ComposableLambdaInstance content = ComposableLambdas.composableLambda(467198111, new LabeledTextUpdate(z, onClick, plan), gd);
         // Shifting dirty right by 9 and masking with 0xe moves modifier's bits from the 0x1c00
         // slot to the first-argument slot. For example, a changed modifier gives 2048 >> 9 = 4.
         DialogKt.surface(modifier, Shapes.RECTANGLE, surfaceColor, 0L, elevationValue, null, content, gd, dirty >> 9 & 0xe | 0xc00030, 88);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         ma.innerListener = new SkuCardLambda(
            plan, z, onClick, modifier, i, (byte) 7
         );
      }
   }

   /**
    * Lays out the plans in a full-width row whose height comes from a dimension resource, one
    * weighted SkuCard per plan. The card whose period equals the given period is marked selected,
    * and each card gets a remembered click producer built from onSelect and its plan.
    */
   public static final void SkuList(List<PlanItem> skus,BillingPeriod period,UnaryFunction onSelect,Composer composer,int changed) {
      ComposerImpl gd = (ComposerImpl)composer;
      gd.startRestartGroup(1037465378);
      // A null period is compared as -1, which no ordinal can equal, so a change to or from null
      // is detected.
      int dirty = (gd.changed(skus) ? 4 : 2) | changed | (gd.changedInt(period == null ? -1 : period.ordinal()) ? 32 : 16) | (gd.changedInstance(onSelect) ? 256 : 128);
      if (gd.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
         Modifier rowModifier = SizeModifiers.height(SizeModifiers.fillWidth(ModifierNone.INSTANCE, 1.0F), WindowStyler.getDimensionDp(2131166464, gd));
         RowMeasurePolicy policy = RowLayouts.measurePolicy(
            Arrangements.start, Alignments.skuRowAlign, gd, 0
         );
         int compositeKeyHash = Long.hashCode(gd.compositeKeyHash);
         ComposerScope scope = gd.currentCompositionLocalScope();
         Modifier mod = ComposeHelpers2.composeOnceWithKey(gd, rowModifier);
         NodeConstructor constructor = ComposeUi.CONSTRUCTOR;
         gd.startReusableNode();
         if (gd.inserting) {
            gd.createNode(constructor);
         } else {
            gd.useNode();
         }

         ComposerUpdater.set(gd, ComposeUi.SET_MEASURE_POLICY, policy);
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITION_CONTEXT, scope);
         Integer hash = compositeKeyHash;
         ComposerUpdater.set(gd, ComposeUi.SET_COMPOSITE_KEY_HASH, hash);
         ComposerUpdater.reset(gd, ComposeUi.RESET_BLOCK);
         ComposerUpdater.set(gd, ComposeUi.SET_MODIFIER, mod);
         gd.startReplaceableGroup(-636889088);

         for (PlanItem sku : skus) {
            boolean isSelected;
            // Periods are compared with ==. A null period therefore selects only plans whose own
            // period is also null.
            if (sku.period == period) {
               isSelected = true;
            } else {
               isSelected = false;
            }

            // The click producer is rebuilt when onSelect changed ((dirty & 0x380) == 256) or when
            // this plan instance differs. Otherwise the producer remembered for this loop position
            // is reused.
            boolean invalid = (dirty & 0x380) == 256 | gd.changedInstance(sku);
            Object rnd = gd.rememberedValue();
            if (invalid || rnd == ComposerEmpty.EMPTY) {
               rnd = new DispatchTask2(onSelect, sku, (byte) 29);
               gd.updateRememberedValue(rnd);
            }

            // A weight of 1 gives every card an equal share of the row width. The selected card
            // gets zIndex 1, so it draws above its neighbours.
            Modifier mod2 = DrawModifiers.zIndex(SizeModifiers.fillHeight(new WeightModifier(1.0F, true), 1.0F), isSelected ? 1.0F : 0.0F);
            // Passing 0 as changed leaves every slot unknown, so SkuCard compares each argument
            // itself.
            SkuCard(sku, isSelected, (ValueProducer)rnd, mod2, gd, 0);
         }

         gd.endReplaceableGroup(false);
         gd.endReplaceableGroup(true);
      } else {
         gd.skipToGroupEnd();
      }

      ViewSession ma = gd.endRestartGroup();
      if (ma != null) {
         // The restart lambda carries skus, period, onSelect and the original changed value.
         ma.innerListener = new ActionPanelLambda(
            skus, period, onSelect, changed, (byte) 24, false
         );
      }
   }
}
