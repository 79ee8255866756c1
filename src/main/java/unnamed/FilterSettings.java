/*
 * Mutable holder of filter state. The three strings start null, while each set, bundle, map and
 * list field is created empty and is final.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class FilterSettings {

    public String query;
    public String token;
    public String location;
    public boolean isActive;
    public final HashSet selectedIds = new HashSet();
    public final Bundle extras = new Bundle();
    public final HashMap attributeMap = new HashMap();
    public final HashSet removedIds = new HashSet();
    public final Bundle savedExtras = new Bundle();
    public final HashSet pendingIds = new HashSet();
    public final ArrayList history = new ArrayList();
    /**
     * Starts at -1, which is outside every valid list index.
     */
    public int selectedIndex = -1;
}
