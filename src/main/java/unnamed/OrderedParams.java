/*
 * Holds entries in a LinkedHashMap that is either built from a snapshot's entries or starts empty,
 * so iteration follows insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedParams {
   public final LinkedHashMap entries;

   public OrderedParams(ParamSnapshot snapshot) {
      this.entries = MapUtils.toLinkedHashMap(snapshot.entries);
   }

   public OrderedParams() {
      this.entries = new LinkedHashMap();
   }
}
