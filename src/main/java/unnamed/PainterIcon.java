/*
 * Composable lambda that lays out a box with the default alignment. When a painter is present, it
 * draws it inside with a size modifier of alpha times 0.6 and passes the stored size value along.
 * It follows the composer protocol: it either runs the body or skips it, emits or reuses a node,
 * pushes the measure policy, locals, key hash and modifier in a fixed order, and gives each
 * painter branch its own keyed group.
 */
package unnamed;

public final class PainterIcon implements lb3 {
   public final Icon2 painter;
   public final long size;
   public final float alpha;

   public PainterIcon(Icon2 painter, long size, float alpha) {
      this.painter = painter;
      this.size = size;
      this.alpha = alpha;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      g51 composer = (g51)composerArg;
      int changed = (Integer)changedArg;
      // For example, changed = 2 gives active false and forced 0, while changed = 3 gives active
      // true and forced 1. Both values go to impl.P, whose result decides between running the body
      // and calling impl.S.
      boolean active = (changed & 3) != 2;
      int forced = changed & 1;
      gd3 impl = (gd3)composer;
      if (impl.P(forced, active)) {
         Alignment3 policy = BoxLayouts.rememberPolicy(ColorTokens.DEFAULT_ALIGNMENT, false);
         int keyHash = Long.hashCode(impl.T);
         fl6 locals = impl.m();
         ModifierNone modifier = ModifierNone.INSTANCE;
         Modifier2 materialized = BitMatrixUtils.materialize(impl, modifier);
         ComposeHelpers2.INSTANCE.getClass();
         ApplierFunction nodeFactory = ComposeUi.nodeFactory;
         impl.b0();
         if (impl.S) {
            impl.l(nodeFactory);
         } else {
            impl.k0();
         }

         ComposerUpdater.set(impl, ComposeUi.setMeasurePolicy, policy);
         ComposerUpdater.set(impl, ComposeUi.setLocals, locals);
         Integer boxedHash = keyHash;
         ComposerUpdater.set(impl, ComposeUi.setKeyHash, boxedHash);
         ComposerUpdater.runUpdate(impl, ComposeUi.onAttach);
         ComposerUpdater.set(impl, ComposeUi.setModifier, materialized);
         Icon2 icon = this.painter;
         if (icon != null) {
            // Each branch passes its own key to Y and ends with q(false), so either path leaves
            // the same nesting before the closing q(true).
            impl.Y(-1909893641);
            // For example, alpha 40 gives a size modifier of 24. The values 56 and 0 are passed to
            // draw unchanged.
            IconButton.draw(icon, null, SizeModifiers.size(modifier, this.alpha * 0.6F), this.size, impl, 56, 0);
            impl.q(false);
         } else {
            impl.Y(-1909620035);
            impl.q(false);
         }

         impl.q(true);
      } else {
         impl.S();
      }

      return Unit2.INSTANCE;
   }
}
