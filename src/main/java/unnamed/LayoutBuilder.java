/*
 * Barrier helper reference: the margin setters store a pixel margin, and apply lazily creates the
 * BarrierHelper params. apply then copies into them the margin and a barrier type derived from
 * anchorMode.
 */
package unnamed;

public final class LayoutBuilder extends HelperReference {
   public int anchorMode;
   public int margin;
   public BarrierHelper params;

   @Override
   public final void apply() {
      this.getOrCreateParams();
      int var1 = StringBuilders.ordinalOf(this.anchorMode);
      // Ordinal 1 or 3 gives type 1, 4 gives 2, 5 gives 3 and anything else gives 0.
      int var2 = var1 != 1 && var1 != 3 ? (var1 != 4 ? (var1 != 5 ? 0 : 3) : 2) : 1;
      BarrierHelper var3 = this.params;
      var3.barrierType = var2;
      var3.barrierMargin = this.margin;
   }

   @Override
   public final ReferenceNode setMargin(int margin) {
      this.margin = margin;
      return this;
   }

   @Override
   public final ReferenceNode setMarginDp(Float value) {
      this.margin = CoroutineTask.toPixels(value);
      return this;
   }

   @Override
   public final ChildContainer getOrCreateParams() {
      BarrierHelper params = this.params;
      // Params are created on first use and reused afterwards, so apply and other callers share
      // one object.
      if (params == null) {
         params = new BarrierHelper();
         this.params = params;
      }
      return params;
   }

   public LayoutBuilder(LayoutState state, int index) {
      super(state, index);
   }
}
