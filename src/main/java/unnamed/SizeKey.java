/*
 * Key that compares by width, height and shape, and creates an ActivityResultData from the same
 * three values. The CreationContext passed to create is not used.
 */
package unnamed;

public final class SizeKey implements KeyFactory {
   public final int width;
   public final int height;
   public final ShapeSpec shape;

   public SizeKey(int width, int height, ShapeSpec shape) {
      this.width = width;
      this.height = height;
      this.shape = shape;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof SizeKey) {
         SizeKey key = (SizeKey) other;
         if (key.width == this.width && key.height == this.height && ObjectEquality.areEqual(key.shape, this.shape)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // Mixes width, shape and height in that order. For width 2, shape hash 5 and height 3: (62 +
      // 5) * 31 + 3 = 2080.
      int widthHash = this.width * 31;
      int result = widthHash + this.shape.hashCode();
      return result * 31 + this.height;
   }

   @Override
   public final ShapeDefinition create(CreationContext context) {
      int height = this.height;
      ShapeSpec shape = this.shape;
      int width = this.width;
      return new ActivityResultData(width, height, shape);
   }
}
