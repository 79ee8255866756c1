/*
 * Holds one shared WeakHashMap, whose entries go once their keys are unreachable.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class WeakRegistry {
    public static final WeakHashMap registry = new WeakHashMap();
}
