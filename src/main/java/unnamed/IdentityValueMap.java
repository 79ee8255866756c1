/*
 * Wraps an IdentityHashMap so that lookups match keys by reference, while equals and hashCode
 * compare whole contents. The constructor stores the given map itself, not a copy, so changes made
 * by the caller or through getEntries show up in lookups, equality and hashing. EMPTY wraps one
 * shared empty map.
 */
package unnamed;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class IdentityValueMap {
   private static final IdentityHashMap EMPTY_SOURCE = new IdentityHashMap();
   public static final IdentityValueMap EMPTY = new IdentityValueMap(EMPTY_SOURCE);
   private final IdentityHashMap entries;

   public IdentityValueMap(IdentityHashMap entries) {
      this.entries = entries;
   }

   public final Object get(MapKey key) {
      return this.entries.get(key);
   }

   public final IdentityHashMap getEntries() {
      return this.entries;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other != null) {
            Class otherClass = other.getClass();
            if (IdentityValueMap.class == otherClass) {
               IdentityValueMap otherMap = (IdentityValueMap)other;
               IdentityHashMap ownEntries = this.entries;
               IdentityHashMap otherEntries = otherMap.entries;
               // Sizes are compared first, so the loop only needs to walk this map's keys. Equal
               // sizes plus every own key being present means both maps hold the same key set.
               if (ownEntries.size() != otherEntries.size()) {
                  return false;
               }

               for(Map.Entry entry : (Set<Map.Entry>) ownEntries.entrySet()) {
                  if (!otherEntries.containsKey(entry.getKey())) {
                     return false;
                  }

                  Object ownValue = entry.getValue();
                  Object otherValue = otherEntries.get(entry.getKey());
                  if (!ObjectUtils.equal(ownValue, otherValue)) {
                     return false;
                  }
               }

               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      int hash = 0;

      Object[] pair;
      for(Iterator iterator = this.entries.entrySet().iterator(); iterator.hasNext(); hash += Arrays.hashCode(pair)) {
         Map.Entry entry = (Map.Entry)iterator.next();
         pair = new Object[]{entry.getKey(), entry.getValue()};
      }

      return hash;
   }

   @Override
   public final String toString() {
      return this.entries.toString();
   }

   /**
    * Behaves like the one-argument constructor; marker is ignored.
    */
   public IdentityValueMap(IdentityHashMap entries, int marker) {
      this.entries = entries;
   }
}
