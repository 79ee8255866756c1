/*
 * Holds one shared Holder wrapping an empty Optional; it is created once at class load and
 * returned by getEmptyHolder.
 */
package unnamed;

import java.util.Optional;

public abstract class OptionalHolders {

    private final static Holder EMPTY_HOLDER;

    static {
        EMPTY_HOLDER = HolderFactory.of(Optional.empty());
    }

    public final static int INDEX = 0;

    public static Holder getEmptyHolder() {
        return EMPTY_HOLDER;
    }

}
