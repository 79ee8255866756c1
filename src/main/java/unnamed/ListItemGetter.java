package unnamed;

import java.util.ArrayList;

public final class ListItemGetter implements UnaryFunction {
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
