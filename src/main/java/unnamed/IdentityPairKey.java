/*
 * Key that pairs a target object, compared by reference, with an int index for use in hashed
 * collections. equals needs the very same target object and an equal index. hashCode agrees with
 * that by mixing the target's identity hash with the index.
 */
package unnamed;

public final class IdentityPairKey {
    public final Object target;
    public final int index;

    public IdentityPairKey(KeyTarget target, int index) {
        this.target = target;
        this.index = index;
    }


    @Override
    public final boolean equals(Object o) {

        boolean result1 = o instanceof IdentityPairKey;

        if (!result1) {
            return false;
        }

        IdentityPairKey other = (IdentityPairKey) o;

        if (this.target == other.target && this.index == other.index) {
            return true;
        } else {
            return false;
        }

    }


    @Override
    public final int hashCode() {
        int identityHashCode = System.identityHashCode(this.target);

        // Multiplying by 65535 before adding the index keeps keys for one target apart by index;
        // for example, identity hash 2 with index 3 gives 131073. Large values wrap on overflow.
        int i = identityHashCode * 65535;
        int intValue = this.index;
        int i2 = i + intValue;

        return i2;


    }
}
