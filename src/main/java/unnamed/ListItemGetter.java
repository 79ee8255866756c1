/*
 * A function object that reads the list element at the given numeric index and returns null, and
 * both switch branches do the same thing.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

public final class ListItemGetter implements Function1 {
   public final byte variant;
   public final ArrayList items;

   public ListItemGetter(ArrayList items, byte variant) {
      this.variant = variant;
      this.items = items;
   }

   @Override
   public final Object invoke(Object index) {
      byte variant = this.variant;
      ArrayList items = this.items;
      switch (variant) {
         case 0:
            {
               // The argument must be a Number and the index must be inside the list, or get
               // throws IndexOutOfBoundsException.
               items.get(((Number) index).intValue());
               return null;
            }
         default:
            {
               items.get(((Number) index).intValue());
               return null;
            }
      }
   }
}
