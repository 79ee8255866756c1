/*
 * A key built from two classes and an optional third, with value equality and hashing. equals
 * requires exactly this class, compares first and second with equals, and compares third with a
 * null-tolerant check. hashCode folds the three hashes in base 31, with a null third counting as
 * 0. The fields are public and mutable, so a key can be changed after it is created.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MultiClassKey {
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(
            Class first,
            Class second,
            Class third
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public MultiClassKey() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && MultiClassKey.class == obj.getClass()) {
            MultiClassKey other = (MultiClassKey) obj;
            if (!this.first.equals(other.first)) {
                return false;
            } else if (!this.second.equals(other.second)) {
                return false;
            } else {
                if (!Intrinsics.areEqual(
                        this.third,
                        other.third
                )) {
                    return false;
                }

                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int firstHash = this.first.hashCode();
        int secondHash = this.second.hashCode();
        Class thirdClass = this.third;
        int thirdHash;
        if (thirdClass != null) {
            thirdHash = thirdClass.hashCode();
        } else {
            thirdHash = 0;
        }

        // For example, with hashes 1 and 2 and a null third: (1*31 + 2)*31 + 0 = 1023.
        return (firstHash * 31 + secondHash) * 31 + thirdHash;
    }

    @Override
    public String toString() {
        return "MultiClassKey{first=" + this.first + ", second=" + this.second + "}";
    }
}
