/*
 * Message type with a list field and a name string. Its default instance is registered with k7c
 * when the class loads. Method d maps operation codes to results and builds the shared parser
 * lazily.
 */
package unnamed;

import java.util.List;

public final class ItemList extends k7c implements q9c {
    private static final ItemList DEFAULT_INSTANCE = new ItemList();
    /**
     * Volatile, so a thread that reads a non-null parser outside the lock sees it fully built.
     */
    private static volatile bac PARSER;

    private c8c zzb = hac.l();
    private String zze = "";

    static {
        k7c.i(ItemList.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object d(int i, k7c other) {
        // Codes map to cases through i - 1. Code 2, and any code outside 1 to 7, reach default,
        // where throw null raises NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new jac(DEFAULT_INSTANCE, "", new Object[]{"", e2c.class, ""});
            case 3:
                return new ItemList();
            case 4:
                return new uzb(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                bac parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new f7c(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final List getItems() {
        return this.zzb;
    }

    public final String getName() {
        return this.zze;
    }

}
