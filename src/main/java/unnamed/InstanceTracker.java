/*
 * Adds every constructed instance to a static HashSet, which keeps a strong reference to each one.
 */
package unnamed;

import java.util.HashSet;

public final class InstanceTracker {
    public static final HashSet instances;


    public InstanceTracker() {
        super();

        InstanceTracker.instances.add(this);
    }

    static {
        instances = new HashSet();
    }
}
