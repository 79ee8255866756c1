/*
 * A key wrapper compared and hashed by the wrapped key. It also creates four handle objects tied
 * to the same key, with offsets -2, 0, -1 and 1, each holding a reference back to this wrapper.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ValueKey {
    public final Object key;
    public final Object identity;
    public final IntegerKeyedRef prevHandle;
    public final LongKeyedRef currentHandle;
    public final IntegerKeyedRef nextHandle;
    public final LongKeyedRef afterNextHandle;
    public ValueKey(Object key) {
        this.key = key;
        new LinkedHashMap();
        this.identity = key;
        // The handles alternate between integer and long kinds, in the order -2, 0, -1, 1.
        this.prevHandle = new IntegerKeyedRef(key, -2, this);
        this.currentHandle = new LongKeyedRef(key, 0, this);
        this.nextHandle = new IntegerKeyedRef(key, -1, this);
        this.afterNextHandle = new LongKeyedRef(key, 1, this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueKey)) {
            return false;
        }
        // Only the wrapped keys are compared, with null-aware equality. The handles play no part.
        Object obj3 = ((ValueKey) obj).identity;
        if (!ObjectEquality.areEqual(this.identity, obj3)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.identity.hashCode();
    }
}
