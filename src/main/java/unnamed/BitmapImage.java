/*
 * Wraps a Bitmap as a DrawableImage that is always shareable. It draws the bitmap at the canvas
 * origin with no paint, and takes its width, height and byte size from the bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public final class BitmapImage implements DrawableImage {
   public final Bitmap bitmap;

   public BitmapImage(Bitmap bitmap) {
      this.bitmap = bitmap;
   }

   @Override
   public final boolean isShareable() {
      return true;
   }

   @Override
   public final void draw(Canvas canvas) {
      canvas.drawBitmap(this.bitmap, 0.0F, 0.0F, null);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      // Equal only to another BitmapImage whose bitmap ObjectEquality.areEqual accepts; the
      // shareable flag is not compared because it is constant.
      if (other instanceof BitmapImage) {
         BitmapImage image = (BitmapImage) other;
         if (ObjectEquality.areEqual(this.bitmap, image.bitmap)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int getHeight() {
      return this.bitmap.getHeight();
   }

   @Override
   public final long getSize() {
      return BitmapSizes.byteSize(this.bitmap);
   }

   @Override
   public final int getWidth() {
      return this.bitmap.getWidth();
   }

   @Override
   public final int hashCode() {
      // The shareable term is the same for every instance, so the hash varies only with the
      // bitmap, which keeps it consistent with equals.
      return Boolean.hashCode(true) + this.bitmap.hashCode() * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BitmapImage(bitmap=");
      builder.append(this.bitmap);
      builder.append(", shareable=true)");
      return builder.toString();
   }
}
