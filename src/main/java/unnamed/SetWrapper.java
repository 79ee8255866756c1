/*
 * Loader subclass that only passes its set of loaded sets to AdapterLoader.
 */
package unnamed;

import java.util.Set;

public final class SetWrapper extends AdapterLoader {
    public SetWrapper(Set loadedSets) {
        super(loadedSets);
    }
}
