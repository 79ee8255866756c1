/*
 * Holds an enabled flag and a mutable item list, tagged with a static StateType key; equality and
 * hashing use both fields.
 */
package unnamed;

import java.util.ArrayList;

public final class FlagListHolder implements TypedState {
   /**
    * One key is shared by every instance and returned by getType.
    */
   public static final StateType TYPE = new StateType(ClassRefs.INSTANCE.classOf(FlagListHolder.class));
   public boolean enabled;
   public final ArrayList items = new ArrayList<>();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Compares the exact runtime class, so only another FlagListHolder with the same flag and
         // equal lists is equal.
         if (FlagListHolder.class.equals(otherClass)) {
            other.getClass();
            FlagListHolder holder = (FlagListHolder) other;
            if (this.enabled == holder.enabled && this.items.equals(holder.items)) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final StateType getType() {
      return TYPE;
   }

   @Override
   public final int hashCode() {
      // Consistent with equals: the items hash plus 31 times the flag hash.
      return this.items.hashCode() + Boolean.hashCode(this.enabled) * 31;
   }
}
