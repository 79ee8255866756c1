/*
 * Base for a metadata collection whose defaults describe an empty one: size is 0, reads by index
 * throw IndexOutOfBoundsException and lookup returns null. Subclasses must supply writeTo and
 * setMetadata. It also holds two static helpers, getLast and buildPair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.WeakHashMap;

public abstract class MetadataUtils {
   public static Object getLast(ArrayList list) {
      if (!list.isEmpty()) {
         return list.get(list.size() - 1);
      } else {
         // An empty list is handed to failOnEmpty; null comes back only if that call returns
         // instead of throwing.
         ExceptionHelper.failOnEmpty();
         return null;
      }
   }

   public static final ValuePair buildPair(UiComposer composer) {
      WeakHashMap cache = WeakCacheHolder.CACHE;
      // ViewStateSource.of is called once for each value, and the two results are paired in that
      // order.
      LayoutValue primaryValue = ViewStateSource.of(composer).primaryValue;
      LayoutValue secondaryValue = ViewStateSource.of(composer).secondaryValue;
      return new ValuePair(primaryValue, secondaryValue);
   }

   public int size() {
      return 0;
   }

   public abstract void writeTo(MetadataSink sink);

   public abstract void setMetadata(Object metadata);

   public Object getValue(int index) {
      throw new IndexOutOfBoundsException("cannot read from empty metadata");
   }

   public MetadataKey getEntry(int index) {
      throw new IndexOutOfBoundsException("cannot read from empty metadata");
   }

   public Object lookup(MetadataKey key) {
      return null;
   }
}
