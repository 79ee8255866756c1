/*
 * Gives a SparseBooleanArray value semantics by delegating equals and hashCode to it, so two
 * wrappers over equal arrays compare and hash alike.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class SparseBooleanWrapper {
    public final SparseBooleanArray booleans;

    public SparseBooleanWrapper(SparseBooleanArray sparseBooleanArray) {
        this.booleans = sparseBooleanArray;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null also returns false here, because instanceof is false for null.
        if (!(obj instanceof SparseBooleanWrapper)) {
            return false;
        }
        return this.booleans.equals(((SparseBooleanWrapper) obj).booleans);
    }

    @Override
    public final int hashCode() {
        return this.booleans.hashCode();
    }
}
