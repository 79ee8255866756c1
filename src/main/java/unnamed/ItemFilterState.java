/*
 * Pairs a set of items with a filter that may be null. equals and hashCode both use these two
 * fields, so states that are equal also hash alike.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ItemFilterState {
   public static final ItemFilterState EMPTY;
   public final Set items;
   public final TypeResolver filter;

   static {
      ArrayList list = new ArrayList();
      // EMPTY holds the set made from an empty list, with no filter.
      EMPTY = new ItemFilterState(ListUtils.toSet(list), null);
   }

   public ItemFilterState(Set items, TypeResolver filter) {
      this.items = items;
      this.filter = filter;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isState = other instanceof ItemFilterState;
      boolean result = false;
      if (isState) {
         ItemFilterState state = (ItemFilterState)other;
         if (state.items.equals(this.items) && ObjectEquality.areEqual(state.filter, this.filter)) {
            result = true;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      // With an empty set (hash 0) and a null filter, the result is (0 + 1517) * 41 = 62197.
      int hash = (this.items.hashCode() + 1517) * 41;
      TypeResolver filter = this.filter;
      return hash + (filter != null ? filter.hashCode() : 0);
   }
}
