/*
 * Gives a gg1 size equal to a fraction of the shorter side of the given bounds, with equality
 * based on the fraction alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class PercentSize implements gg1 {
   public final float fraction;

   public PercentSize(float fraction) {
      this.fraction = fraction;
   }

   @Override
   public float a(RectF bounds) {
      // For a 200 by 100 rect and fraction 0.25 this gives 100 × 0.25 = 25.
      return Math.min(bounds.width(), bounds.height()) * this.fraction;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PercentSize)) {
         return false;
      } else {
         PercentSize that = (PercentSize)other;
         return this.fraction == that.fraction;
      }
   }

   @Override
   public int hashCode() {
      return Arrays.hashCode(new Object[]{Float.valueOf(this.fraction)});
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // The fraction is truncated to a whole percent before yl2.j, so 0.255 gives 25.
      return yl2.j((int)(this.fraction * 100.0F), "%", sb);
   }
}
