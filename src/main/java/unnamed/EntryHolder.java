/*
 * Holds the entry list and the scheduler taken from a configuration at construction, along with an
 * owner and a dirty flag that starts false.
 */
package unnamed;

import java.util.List;

public final class EntryHolder {
   public final List entries;
   public final EntryOwner owner;
   public final TaskScheduler scheduler;
   public boolean dirty;

   public EntryHolder(AdConfiguration config, EntryOwner owner) {
      this.entries = config.entries;
      this.owner = owner;
      this.scheduler = config.scheduler;
   }
}
