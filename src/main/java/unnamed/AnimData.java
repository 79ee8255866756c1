/*
 * Holds a BoundedStateHolder together with a mutable startSize, with value-style equality, hashing
 * and text form.
 */
package unnamed;

public final class AnimData {
   public final BoundedStateHolder anim;
   public long startSize;

   public AnimData(BoundedStateHolder anim, long startSize) {
      this.anim = anim;
      this.startSize = startSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof AnimData) {
            AnimData that = (AnimData)other;
            // The holders are compared by reference, while startSize goes through Floats.areEqual;
            // both must match for equals to return true.
            if (this.anim != that.anim) {
               return false;
            }
            if (Floats.areEqual(this.startSize, that.startSize)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the two parts as the anim hash times 31 plus the hash of startSize.
      int hash = this.anim.hashCode() * 31;
      return Long.hashCode(this.startSize) + hash;
   }

   @Override
   public final String toString() {
      return "AnimData(anim=" + this.anim + ", startSize=" + Floats.format(this.startSize) + ")";
   }
}
