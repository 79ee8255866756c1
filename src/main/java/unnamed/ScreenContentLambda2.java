/*
 * Holds thirty screen bodies (cases 0 to 28 plus a default) behind one ComposableFunction3, and
 * the byte fixed at construction picks which one invoke runs. Most cases read the three arguments
 * as a scope, a Composer cast to ComposerImpl, and an int of flags. They derive a changed bit from
 * the flags and then either emit content or call impl.S(). Cases 2 and 3 instead take a measure
 * scope, a Measurable and Constraints, and return what scope.l0 builds. Node-building cases follow
 * a fixed order: b0, insert or reuse, five ComposerUpdater writes, children, then q(true). Badge,
 * card and progress cases get their ValueProducer arguments from impl.M. They build a new one and
 * pass it to impl.h0 only when M returns the ComposeDefaults.a marker.
 */
package unnamed;

public final class ScreenContentLambda2 implements ComposableFunction3 {
   /**
    * Selector read on each invoke. Values 0 to 28 each reach their own case. Every other byte
    * value, negatives included, falls to the default case, which shows the same text as cases 11,
    * 22, 24 and 25.
    */
   public final byte index;

   /**
    * Stores the selector without any range check, so an out-of-range value is not rejected and
    * simply routes to the default body.
    */
   public ScreenContentLambda2(byte index) {
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      byte index = this.index;
      // Shared values are pulled up front. emptyLayout goes to l0 only in the measure cases, and
      // shape is used only by cases 0 and 9. empty is the marker that impl.M() results are
      // compared against. modifier is the blank base that size and padding chains start from, and
      // unit is returned by every composable case.
      EmptyLayout emptyLayout = EmptyLayout.a;
      OutlineShapeFactory shape = ColorFilter2.a;
      EmptyMarker2 empty = ComposeDefaults.a;
      ModifierNone modifier = ModifierNone.INSTANCE;
      Unit2 unit = Unit2.a;
      // Each index selects one composable or layout body.
      switch (index) {
         case 0: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            // getClass() is called only for its side effect: a null scope throws
            // NullPointerException here, before any composer work.
            scope.getClass();
            // Bits 0 and 4 (mask 17) decide changed. Flags of 16 give 16 and so false, while 0, 1
            // or 17 give true. The low bit is also passed to P on its own.
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            // Content is emitted only when P returns true for the low flag bit and changed.
            // Otherwise the else branch calls impl.S() and nothing in this branch runs.
            if (impl.P(flags & 1, changed)) {
               // The chain starts from SizeModifiers.c, adds ColorKt.f and the shared shape
               // through CommonUtils.b, then applies padding whose third float argument is 16 and
               // whose others are 0.
               Modifier padded = GeometryUtils.paddingFromDefault(
                  CommonUtils.b(SizeModifiers.c, ColorKt.f, shape), 0.0F, 0.0F, 16.0F, 0.0F, 11
               );
               // The policy comes from BoxLayouts.c with Alignments.m and false, and it is written
               // into the node under key ComposeUi.f below.
               LayoutMeasurePolicy policy = BoxLayouts.c(Alignments.m, false);
               // Long.hashCode folds the 64-bit impl.T into an int as (int)(T ^ (T >>> 32)). For T
               // = 5 the result is 5, and it is stored boxed under ComposeUi.g.
               int hashCode = Long.hashCode(impl.T);
               CompositionContext context = impl.m();
               // The materialized modifier is computed before b0 so it can be written to the node
               // as the last ComposerUpdater step.
               Modifier materialized = BitMatrixUtils.composeOnceWithKey(impl, padded);
               ComposeHelpers2.l.getClass();
               NodeFactory factory = ComposeUi.b;
               // Emit the layout node, creating it when inserting or reusing it otherwise.
               impl.b0();
               if (impl.S) {
                  impl.l(factory);
               } else {
                  impl.k0();
               }

               // Every node-building case here uses the same write order: policy, context, hash,
               // the ComposeUi.h call, then the modifier. Children are emitted only after these
               // writes.
               ComposerUpdater.f(impl, ComposeUi.f, policy);
               ComposerUpdater.f(impl, ComposeUi.e, context);
               Integer boxedHash = hashCode;
               ComposerUpdater.f(impl, ComposeUi.g, boxedHash);
               ComposerUpdater.d(impl, ComposeUi.h);
               ComposerUpdater.f(impl, ComposeUi.d, materialized);
               // The single child is an IconButton given the drawable from IconResources.B and the
               // color ColorKt.e. The trailing 3128 and 4 are passed as given.
               IconButton.b(IconResources.B(2131231210, impl, 6), null, null, ColorKt.e, impl, 3128, 4);
               // q(true) runs after the child and matches the b0 at the start of this branch.
               // Every node-building case ends this way.
               impl.q(true);
            } else {
               impl.S();
            }

            return unit;
         }
         case 1: {
            ScopeWrapper wrapper = (ScopeWrapper)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            // A null wrapper throws NullPointerException here, as in the scoped cases.
            wrapper.getClass();
            // When bits 1 and 2 are both clear, they are filled from impl.g(wrapper): 4 if it
            // returns true, 2 if false. So incoming flags of 0 always end with one of them set.
            if ((flags & 6) == 0) {
               flags |= ((ComposerImpl)composer).g(wrapper) ? 4 : 2;
            }

            // Mask 19 covers bits 0, 1 and 4, and changed is false only for exactly 18. For
            // example, flags of 16 with g false become 18 and skip. Flags of 16 with g true become
            // 20, whose masked value 16 gives true.
            boolean changed = (flags & 19) != 18;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // The width is read from the wrapper before the node opens, and it later sizes the
               // ContentPanel modifier through SizeModifiers.g.
               float width = wrapper.a();
               // The scroll modifier uses a scope from ViewUtils.getOrCreateScope with this
               // composer, with both boolean arguments set to true.
               Modifier scrolled = ViewUtils.applyScrollLayout(SizeModifiers.c, ViewUtils.getOrCreateScope(impl), true, true);
               // The policy comes from ContentColorProvider.a with Arrangement.c and Alignments.w,
               // and it fills the ComposeUi.f slot that case 0 fills from BoxLayouts.c.
               IconColors policy = ContentColorProvider.a(Arrangement.c, Alignments.w, impl, 0);
               int hashCode = Long.hashCode(impl.T);
               CompositionContext context = impl.m();
               Modifier materialized = BitMatrixUtils.composeOnceWithKey(impl, scrolled);
               ComposeHelpers2.l.getClass();
               NodeFactory factory = ComposeUi.b;
               impl.b0();
               if (impl.S) {
                  impl.l(factory);
               } else {
                  impl.k0();
               }

               ComposerUpdater.f(impl, ComposeUi.f, policy);
               ComposerUpdater.f(impl, ComposeUi.e, context);
               Integer boxedHash = hashCode;
               ComposerUpdater.f(impl, ComposeUi.g, boxedHash);
               ComposerUpdater.d(impl, ComposeUi.h);
               ComposerUpdater.f(impl, ComposeUi.d, materialized);
               // ContentPanel gets the blank modifier at fraction 1.0 through SizeModifiers.d,
               // then the wrapper width through SizeModifiers.g with 0.0 and 2.
               DataUtils.ContentPanel(SizeModifiers.g(SizeModifiers.d(modifier, 1.0F), width, 0.0F, 2), impl, 0);
               impl.q(true);
            } else {
               impl.S();
            }

            return unit;
         }
         case 2: {
            MeasureResultScope scope = (MeasureResultScope)first;
            Measurable measurable = (Measurable)second;
            Constraints constraints = (Constraints)third;
            // The int from scope.B0(10.0F) is the padding. The measurement below reserves twice
            // that amount on one axis.
            int padding = scope.B0(10.0F);
            long value = constraints.a;
            // One padding per side: with a padding of 10 this is 20.
            int doublePadding = padding * 2;
            // The child is measured with constraints from ConstraintFactory.i, built from the
            // incoming packed value with doublePadding in the first slot and 0 in the last.
            LayoutAnimator placeable = measurable.s(ConstraintFactory.i(doublePadding, value, 0));
            int height = placeable.b;
            // The reported width is placeable.a minus both paddings, and the height is unchanged.
            // A child 120 wide with padding 10 reports 100. MeasureResultLambda with selector 1
            // gets the placeable and the single padding.
            return scope.l0(placeable.a - doublePadding, height, emptyLayout, new MeasureResultLambda(placeable, padding, (byte)1));
         }
         case 3: {
            MeasureResultScope scope = (MeasureResultScope)first;
            Measurable measurable = (Measurable)second;
            Constraints constraints = (Constraints)third;
            int padding = scope.B0(10.0F);
            long value = constraints.a;
            int doublePadding = padding * 2;
            // Mirror of case 2 on the other axis: doublePadding goes into the last slot of
            // ConstraintFactory.i and 0 into the first.
            LayoutAnimator placeable = measurable.s(ConstraintFactory.i(0, value, doublePadding));
            // The height shrinks by both paddings instead of the width. A placeable.b of 60 with
            // padding 10 gives 40, while the width stays placeable.a.
            int height = placeable.b - doublePadding;
            // Selector 0 on MeasureResultLambda separates this placement from case 2, which uses
            // selector 1.
            return scope.l0(placeable.a, height, emptyLayout, new MeasureResultLambda(placeable, padding, (byte)0));
         }
         case 4: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Text gets a string resource with every other Text parameter at zero or null. The
               // final 262142 is shared by the other text cases that pass no style.
               Text.b(StringResourcesKt.i(2132017474, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 5: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // This uses the same string id as the default case, but passes the m style from
               // LocalTypography. The last argument is 131070 instead of 262142, as in case 10,
               // which passes the same style.
               Text.b(StringResourcesKt.i(2132017839, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                  ((TypographyTheme)impl.k(LocalTypography.a)).m, impl, 0, 0, 131070);
            } else {
               impl.S();
            }

            return unit;
         }
         case 6: {
            Function2 content = (Function2)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            // Same flag filling as case 1, but driven by impl.i(content) rather than impl.g.
            if ((flags & 6) == 0) {
               flags |= ((ComposerImpl)composer).i(content) ? 4 : 2;
            }

            boolean changed = (flags & 19) != 18;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Forwards to the content with only bits 1 to 3 of the flags (mask 14), so flags of
               // 21 become 4.
               content.invoke(impl, flags & 14);
            } else {
               impl.S();
            }

            return unit;
         }
         case 7: {
            // Identical body to case 6.
            Function2 content = (Function2)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            if ((flags & 6) == 0) {
               flags |= ((ComposerImpl)composer).i(content) ? 4 : 2;
            }

            boolean changed = (flags & 19) != 18;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               content.invoke(impl, flags & 14);
            } else {
               impl.S();
            }

            return unit;
         }
         case 8: {
            WeightFactory scope = (WeightFactory)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            // Only the skip branch has a call here. When P returns true, the case emits nothing
            // and just returns unit.
            if (!impl.P(flags & 1, changed)) {
               impl.S();
            }

            return unit;
         }
         case 9: {
            // The ClickState argument is checked through impl.g for the change bits, and its c
            // field becomes the second argument of CommonUtils.b.
            ClickState state = (ClickState)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            if ((flags & 6) == 0) {
               flags |= ((ComposerImpl)composer).g(state) ? 4 : 2;
            }

            boolean changed = (flags & 19) != 18;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // The modifier is built inside-out. It starts with symmetric padding of
               // DividerDimens.verticalPadding and fraction 1.0, then SizeModifiers.e with
               // DividerDimens.thickness. CommonUtils.b adds state.c and the shape, and the result
               // goes to BoxLayouts.a with no content argument.
               BoxLayouts.a(
                  CommonUtils.b(
                     SizeModifiers.e(
                        SizeModifiers.d(GeometryUtils.paddingSymmetricDefault(modifier, 0.0F, DividerDimens.verticalPadding, 1), 1.0F),
                        DividerDimens.thickness
                     ),
                     state.c,
                     shape
                  ),
                  impl,
                  0
               );
            } else {
               impl.S();
            }

            return unit;
         }
         case 10: {
            Alignment2 scope = (Alignment2)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // The policy comes from RememberHelper.rememberValue with Arrangement.a and
               // Alignments.t, and the 48 is passed as given.
               RowMeasurePolicy rowPolicy = RememberHelper.rememberValue(Arrangement.a, Alignments.t, impl, 48);
               int hashCode = Long.hashCode(impl.T);
               CompositionContext context = impl.m();
               // The blank modifier is materialized directly, so this node carries no size or
               // padding of its own.
               Modifier materialized = BitMatrixUtils.composeOnceWithKey(impl, modifier);
               ComposeHelpers2.l.getClass();
               NodeFactory factory = ComposeUi.b;
               impl.b0();
               if (impl.S) {
                  impl.l(factory);
               } else {
                  impl.k0();
               }

               ComposerUpdater.f(impl, ComposeUi.f, rowPolicy);
               ComposerUpdater.f(impl, ComposeUi.e, context);
               Integer boxedHash = hashCode;
               ComposerUpdater.f(impl, ComposeUi.g, boxedHash);
               ComposerUpdater.d(impl, ComposeUi.h);
               ComposerUpdater.f(impl, ComposeUi.d, materialized);
               // IconImage.b is given SizeModifiers.q(modifier, 12.0F) and is emitted before the
               // text.
               IconImage.b(impl, SizeModifiers.q(modifier, 12.0F));
               Text.b(StringResourcesKt.i(2132017395, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                  ((TypographyTheme)impl.k(LocalTypography.a)).m, impl, 0, 0, 131070);
               impl.q(true);
            } else {
               impl.S();
            }

            return unit;
         }
         case 11: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Cases 11, 22, 24 and 25 and the default all render this same string id with no
               // style.
               Text.b(StringResourcesKt.i(2132017839, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 12: {
            WeightFactory scope = (WeightFactory)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // The emit order is subtitle, caption, then the discard content from
               // DialogContents. The integer pairs are passed as given.
               ScreenComponents.Subtitle(6, 2, impl, null, "Discard measurement?");
               ScreenComponents.Caption(0, 6, impl, null, "Your field edits will be lost.");
               ScreenComponents.ContentColumn(null, DialogContents.discardDialogContent, impl, 48);
            } else {
               impl.S();
            }

            return unit;
         }
         case 13: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // The supplier is fetched with impl.M(). Only when it returns the empty marker is a
               // new LazyResourceSupplier with selector 20 built and handed to impl.h0. Otherwise
               // the returned object is used.
               Object onClick = impl.M();
               if (onClick == empty) {
                  onClick = new LazyResourceSupplier((byte)20);
                  impl.h0(onClick);
               }

               // M returns Object, so the cast is needed. Any object that is not a ValueProducer
               // throws ClassCastException here.
               ScreenComponents.StatusBadge("OK", (ValueProducer)onClick, null, null, false, null, impl, 54, 60);
            } else {
               impl.S();
            }

            return unit;
         }
         case 14: {
            WeightFactory scope = (WeightFactory)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Same sequence as case 12, with the attention texts and
               // DialogContents.attentionDialogContent.
               ScreenComponents.Subtitle(6, 2, impl, null, "Attention");
               ScreenComponents.Caption(0, 6, impl, null, "This measurement has no coordinates yet.");
               ScreenComponents.ContentColumn(null, DialogContents.attentionDialogContent, impl, 48);
            } else {
               impl.S();
            }

            return unit;
         }
         case 15: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Same caching as case 13, but with selector 21. The Secondary style and the 3126,
               // 52 pair differ from the OK badge's 54, 60.
               Object onClick = impl.M();
               if (onClick == empty) {
                  onClick = new LazyResourceSupplier((byte)21);
                  impl.h0(onClick);
               }

               ScreenComponents.StatusBadge("Cancel", (ValueProducer)onClick, null, ButtonStyle.Secondary, false, null, impl, 3126, 52);
            } else {
               impl.S();
            }

            return unit;
         }
         case 16: {
            WeightFactory scope = (WeightFactory)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // The emit order is subtitle, IconImage.b sized 8 through SizeModifiers.e, three
               // item cards each with its own supplier, then the mode content.
               ScreenComponents.Subtitle(6, 2, impl, null, "Select mode");
               IconImage.b(impl, SizeModifiers.e(modifier, 8.0F));
               // Walk uses LazyResourceSupplier selector 28 and Drive uses 29, while Delete below
               // uses DefaultValueProvider with selector 0. Each is built only when M returns the
               // empty marker.
               Object onWalk = impl.M();
               if (onWalk == empty) {
                  onWalk = new LazyResourceSupplier((byte)28);
                  impl.h0(onWalk);
               }

               ScreenComponents.ItemCard("Walk", (ValueProducer)onWalk, null, null, false, false, null, null, null, false, impl, 54, 0, 2044);
               Object onDrive = impl.M();
               if (onDrive == empty) {
                  onDrive = new LazyResourceSupplier((byte)29);
                  impl.h0(onDrive);
               }

               ScreenComponents.ItemCard("Drive", (ValueProducer)onDrive, null, null, false, false, null, null, null, false, impl, 54, 0, 2044);
               Object onDelete = impl.M();
               if (onDelete == empty) {
                  onDelete = new DefaultValueProvider((byte)0);
                  impl.h0(onDelete);
               }

               // Only the delete card passes true as its fifth argument. It passes 24630 and 2028
               // where the other cards pass 54 and 2044.
               ScreenComponents.ItemCard("Delete measurement", (ValueProducer)onDelete, null, null, true, false, null, null, null, false, impl,
                  24630, 0, 2028);
               ScreenComponents.ContentColumn(null, DialogContents.modeDialogContent, impl, 48);
            } else {
               impl.S();
            }

            return unit;
         }
         case 17: {
            WeightFactory scope = (WeightFactory)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               ScreenComponents.Subtitle(6, 2, impl, null, "Importing");
               ScreenComponents.Caption(0, 6, impl, null, "Reading measurements from file...");
               // Fraction 1.0 followed by symmetric padding of 26 and 16 forms the modifier of the
               // box holding the progress indicator.
               Modifier padded = GeometryUtils.paddingSymmetric(SizeModifiers.d(modifier, 1.0F), 26.0F, 16.0F);
               LayoutMeasurePolicy policy = BoxLayouts.c(Alignments.k, false);
               int hashCode = Long.hashCode(impl.T);
               CompositionContext context = impl.m();
               Modifier materialized = BitMatrixUtils.composeOnceWithKey(impl, padded);
               ComposeHelpers2.l.getClass();
               NodeFactory factory = ComposeUi.b;
               impl.b0();
               if (impl.S) {
                  impl.l(factory);
               } else {
                  impl.k0();
               }

               ComposerUpdater.f(impl, ComposeUi.f, policy);
               ComposerUpdater.f(impl, ComposeUi.e, context);
               Integer boxedHash = hashCode;
               ComposerUpdater.f(impl, ComposeUi.g, boxedHash);
               ComposerUpdater.d(impl, ComposeUi.h);
               ComposerUpdater.f(impl, ComposeUi.d, materialized);
               // The progress supplier is cached the same way as the badge suppliers, with
               // selector 19.
               Object progress = impl.M();
               if (progress == empty) {
                  progress = new LazyResourceSupplier((byte)19);
                  impl.h0(progress);
               }

               // CircularProgress takes its two colors from composition locals: the a field of
               // LocalColors and the A field of the LocalContentColor.e scheme.
               CircularProgress.b((ValueProducer)progress, SizeModifiers.d(modifier, 1.0F), ((TextColors)impl.k(LocalColors.a)).a,
                  ((ColorSchemeKt)impl.k(LocalContentColor.e)).A, 0, 0.0F, null, impl, 54, 112);
               // Closes the box after the progress indicator, matching the b0 above.
               impl.q(true);
            } else {
               impl.S();
            }

            return unit;
         }
         case 18: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Four badges each get their own cached supplier, selectors 24 to 27, in the order
               // Accent, Cancel, Delete, Save. Each has its own ButtonStyle, and all share the
               // 3126, 52 integers.
               Object onAccent = impl.M();
               if (onAccent == empty) {
                  onAccent = new LazyResourceSupplier((byte)24);
                  impl.h0(onAccent);
               }

               ScreenComponents.StatusBadge("Accent", (ValueProducer)onAccent, null, ButtonStyle.Accent, false, null, impl, 3126, 52);
               Object onCancel = impl.M();
               if (onCancel == empty) {
                  onCancel = new LazyResourceSupplier((byte)25);
                  impl.h0(onCancel);
               }

               ScreenComponents.StatusBadge("Cancel", (ValueProducer)onCancel, null, ButtonStyle.Secondary, false, null, impl, 3126, 52);
               Object onDelete = impl.M();
               if (onDelete == empty) {
                  onDelete = new LazyResourceSupplier((byte)26);
                  impl.h0(onDelete);
               }

               ScreenComponents.StatusBadge("Delete", (ValueProducer)onDelete, null, ButtonStyle.Destructive, false, null, impl, 3126, 52);
               Object onSave = impl.M();
               if (onSave == empty) {
                  onSave = new LazyResourceSupplier((byte)27);
                  impl.h0(onSave);
               }

               ScreenComponents.StatusBadge("Save", (ValueProducer)onSave, null, ButtonStyle.Primary, false, null, impl, 3126, 52);
            } else {
               impl.S();
            }

            return unit;
         }
         case 19: {
            WeightFactory scope = (WeightFactory)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Only the untitled content is emitted, with no subtitle or caption.
               ScreenComponents.ContentColumn(null, DialogContents.untitledDialogContent, impl, 48);
            } else {
               impl.S();
            }

            return unit;
         }
         case 20: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Two badges use cached suppliers with selectors 22 and 23: a Secondary continue
               // action, then a Destructive discard.
               Object onContinue = impl.M();
               if (onContinue == empty) {
                  onContinue = new LazyResourceSupplier((byte)22);
                  impl.h0(onContinue);
               }

               ScreenComponents.StatusBadge("Continue measuring", (ValueProducer)onContinue, null, ButtonStyle.Secondary, false, null, impl, 3126, 52);
               Object onDiscard = impl.M();
               if (onDiscard == empty) {
                  onDiscard = new LazyResourceSupplier((byte)23);
                  impl.h0(onDiscard);
               }

               ScreenComponents.StatusBadge("Discard", (ValueProducer)onDiscard, null, ButtonStyle.Destructive, false, null, impl, 3126, 52);
            } else {
               impl.S();
            }

            return unit;
         }
         case 21: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            // Same empty body as case 8, here with a BoxScope argument.
            if (!impl.P(flags & 1, changed)) {
               impl.S();
            }

            return unit;
         }
         case 22: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               Text.b(StringResourcesKt.i(2132017839, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 23: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Same text call as case 22 with a different string id.
               Text.b(StringResourcesKt.i(2132017735, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 24: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               Text.b(StringResourcesKt.i(2132017839, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 25: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               Text.b(StringResourcesKt.i(2132017839, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 26: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               String label = StringResourcesKt.i(2132017851, impl);
               // The style comes from the same typography field m as in cases 5 and 10.
               TextStyle style = ((TypographyTheme)impl.k(LocalTypography.a)).m;
               // Unlike the other text cases, this passes an explicit color from LocalColors and a
               // TextAlignment built from 3. The last argument becomes 130042.
               Text.b(label, null, ((TextColors)impl.k(LocalColors.a)).a, 0L, null, null, 0L, null, new TextAlignment(3), 0L, 0, false, 0, 0,
                  style, impl, 0, 0, 130042);
            } else {
               impl.S();
            }

            return unit;
         }
         case 27: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Three items are emitted in order: an IconButton with the drawable from
               // IconResources.B, IconImage.b sized 8 through SizeModifiers.q, then text.
               IconButton.b(IconResources.B(2131231197, impl, 6), null, null, 0L, impl, 56, 12);
               IconImage.b(impl, SizeModifiers.q(modifier, 8.0F));
               Text.b(StringResourcesKt.i(2132018095, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         case 28: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               // Plain text with its own string id and no style.
               Text.b(StringResourcesKt.i(2132017202, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
         // Reached by any index outside 0 to 28, including negative bytes, and it repeats case 11.
         default: {
            BoxScope scope = (BoxScope)first;
            Composer composer = (Composer)second;
            int flags = (Integer)third;
            scope.getClass();
            boolean changed = (flags & 17) != 16;
            ComposerImpl impl = (ComposerImpl)composer;
            if (impl.P(flags & 1, changed)) {
               Text.b(StringResourcesKt.i(2132017839, impl), null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  impl, 0, 0, 262142);
            } else {
               impl.S();
            }

            return unit;
         }
      }
   }
}
