/*
 * Tracks objects by identity. It calls onFirstTracked when the set goes from empty to non-empty
 * and onLastUntracked when it becomes empty again.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class TrackedSetBase {
   private final Set tracked = Collections.newSetFromMap(new IdentityHashMap());

   public final boolean containsAny(Object... items) {
      int length = items.length;

       for (int j = 0; j < length; j++) {
           Object item = items[j];
           if (tracked.contains(item)) {
               return true;
           }
       }

      return false;
   }

   public abstract void onFirstTracked();

   public abstract void onLastUntracked();

   public final void setTracked(Object item, boolean track) {
      Set tracked = this.tracked;
      int sizeBefore = tracked.size();
      if (track) {
         tracked.add(item);
         // Adding an object that is already tracked changes nothing, and because sizeBefore is
         // then above 0 no callback fires.
         if (sizeBefore == 0) {
            this.onFirstTracked();
         }
      } else if (tracked.remove(item) && sizeBefore == 1) {
         this.onLastUntracked();
      }

   }

   public final boolean isTracking() {
      return !this.tracked.isEmpty();
   }
}
