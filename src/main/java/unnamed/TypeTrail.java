/*
 * Keeps a stack of type entries for a HandlerRegistry, adds that stack to exception messages, and,
 * once the outermost entry is popped after success, publishes the handlers gathered in
 * pendingEntries into the registry cache. Popping an empty stack throws NoSuchElementException.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

public final class TypeTrail {
   public boolean annotated;
   public final HandlerRegistry owner;
   public final ArrayList pendingEntries;
   public final ArrayDeque stack;

   public TypeTrail(HandlerRegistry owner) {
      this.owner = owner;
      this.pendingEntries = new ArrayList();
      this.stack = new ArrayDeque();
   }

   /** Adds the current type trail to the exception message, only once. */
   public final IllegalArgumentException withTrail(IllegalArgumentException exception) {
      if (!this.annotated) {
         this.annotated = true;
         ArrayDeque stack = this.stack;
         // A stack holding exactly one unlabelled entry skips annotation, and the exception is
         // returned unchanged.
         if (stack.size() != 1 || ((TrailEntry) stack.getFirst()).label != null) {
            StringBuilder builder = new StringBuilder(exception.getMessage());
            // Walks from the last entry of the deque to the first, adding one line per entry with
            // its type and, if present, its label.
            Iterator iterator = stack.descendingIterator();

            while (iterator.hasNext()) {
               TrailEntry entry = (TrailEntry) iterator.next();
               builder.append("\nfor ");
               Type type = entry.type;
               String label = entry.label;
               builder.append(type);
               if (label != null) {
                  builder.append(' ');
                  builder.append(label);
               }
            }

            // The original exception is kept as the cause.
            return new IllegalArgumentException(builder.toString(), exception);
         }
      }

      return exception;
   }

   public final void pop(boolean success) {
      this.stack.removeLast();
      if (this.stack.isEmpty()) {
         // Only the pop that empties the stack clears the holder; on success it also caches the
         // pending handlers, while on failure nothing is cached.
         this.owner.trailHolder.remove();
         if (success) {
            synchronized (this.owner.cache) {
               int size = this.pendingEntries.size();
               for (int i = 0; i < size; i++) {
                  TrailEntry entry = (TrailEntry) this.pendingEntries.get(i);
                  // put returns any handler already stored under the key, which is put back and
                  // copied into the entry; both puts happen under the lock on the cache.
                  TypeHandler replaced = (TypeHandler) this.owner.cache.put(entry.cacheKey, entry.handler);
                  // An already cached handler wins over the new one.
                  if (replaced != null) {
                     entry.handler = replaced;
                     this.owner.cache.put(entry.cacheKey, replaced);
                  }
               }
            }
         }
      }
   }
}
