/*
 * Groups passes in the TreeMap held by store, keyed by the pass itself, so the map's ordering
 * decides which passes share a PassGroup.
 */
package unnamed;

import java.util.ArrayList;
import java.util.TreeMap;

public final class TreeMapCollector extends PassCollector {
    @Override
    public final void add(AbstractPass pass) {
        TreeMap treeMap = (TreeMap) super.store;
        PassGroup element = (PassGroup) treeMap.get(pass);
        if (element == null) {
            element = new PassGroup(pass.getId(), pass.start, pass.end, new GridTopology(pass.getGrid()));
            element.passes = new ArrayList();
            element.passes.add(pass);
            treeMap.put(pass, element);
            // cache is reset only when a new group appears; appending to an existing group leaves
            // it as is.
            super.cache = null;
            return;
        }
        element.passes.add(pass);
    }
}
