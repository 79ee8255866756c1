/*
 * Registry element with a static key, a map shared by all instances and a separate map for each
 * instance.
 */
package unnamed;

import java.util.HashMap;

public final class ObjectRegistry implements RegistryElement {
   public static final IndexedKey Key = new IndexedKey((byte) 11);
   public static final HashMap globalEntries = new HashMap<>();
   public final HashMap entries = new HashMap<>();
}
