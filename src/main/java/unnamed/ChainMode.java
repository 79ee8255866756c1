/*
 * Names three chaining modes and, when the class loads, fills the shared codesByName map with each
 * mode's lowercase name mapped to an integer code.
 */
package unnamed;

import java.util.HashMap;

public enum ChainMode {
    NONE,
    CHAIN,
    ALIGNED;

    public static final HashMap codesByName;

    static {
        HashMap byName = new HashMap();
        codesByName = new HashMap();
        byName.put("none", NONE);
        byName.put("chain", CHAIN);
        byName.put("aligned", ALIGNED);
        StringUtils2.putEntries(0, codesByName, "none", 3, "chain");
        codesByName.put("aligned", 2);
    }
}
