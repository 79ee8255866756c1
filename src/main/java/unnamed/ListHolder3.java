package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListHolder3 {
    public final boolean isEmpty;
    public final List items;

    public ListHolder3() {
        this.isEmpty = true;
        this.items = Collections.singletonList(null);
    }

    public ListHolder3(ArrayList arrayList) {
        this.isEmpty = false;
        this.items = arrayList;
    }

    public ListHolder3(List list, boolean z) {
        this.items = list;
        this.isEmpty = z;
    }
}
