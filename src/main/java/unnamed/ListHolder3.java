/*
 * Pairs a list with a flag that says whether it counts as empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHolder3 {
    public final boolean isEmpty;
    public final List items;

    public ListHolder3() {
        // Flagged empty, yet items holds one null element, so items.size() is 1.
        this.isEmpty = true;
        this.items = Collections.singletonList(null);
    }

    public ListHolder3(ArrayList items) {
        this.isEmpty = false;
        this.items = items;
    }

    public ListHolder3(List items, boolean isEmpty) {
        this.items = items;
        this.isEmpty = isEmpty;
    }
}
