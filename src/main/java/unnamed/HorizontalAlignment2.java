/*
 * Horizontal placement that takes the available width from a packed size. It centres content that
 * does not fit, and otherwise defers to a wrapped alignment. Equality and toString depend only on
 * that wrapped alignment.
 */
package unnamed;

public final class HorizontalAlignment2 implements Alignment3 {
   public final Alignment2 alignment;

   public HorizontalAlignment2(Alignment2 alignment) {
      this.alignment = alignment;
   }

   @Override
   public final int calculatePosition(LayoutContext context, long size, int width, LayoutSide side) {
      // The upper 32 bits of size hold the available width. For example, size 300L << 32 yields
      // 300.
      int available = (int)(size >> 32);
      if (width >= available) {
         // Content at least as wide as the space is centred, so the result can be negative. Width
         // 340 in 300 gives round(-40 / 2.0) = -20.
         return Math.round((1.0F + (side == LayoutSide.Ltr ? 0.0F : -0.0F)) * ((available - width) / 2.0F));
      } else {
         // The delegate's offset is clamped to 0..available-width. Width 250 in 300 can therefore
         // land only in 0..50.
         return RangeUtils.clamp(this.alignment.align(width, available, side), 0, available - width);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof HorizontalAlignment2)) {
            return false;
         }

         HorizontalAlignment2 that = (HorizontalAlignment2)other;
         if (!this.alignment.equals(that.alignment)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash uses the wrapped alignment's bias plus a constant zero for the margin that
      // toString also reports as 0.
      int hash = Float.hashCode(this.alignment.bias) * 31;
      return Integer.hashCode(0) + hash;
   }

   @Override
   public final String toString() {
      return "Horizontal(alignment=" + this.alignment + ", margin=0)";
   }
}
