/*
 * Wraps one value that is either a plain successful value or an rk7 failure. Equality and hashing
 * follow the wrapped value, and toString prints the failure itself or Success(value).
 */
package unnamed;

import java.io.Serializable;

public final class sk7 implements Serializable {
    public final Object a;

    public sk7(Object a) {
        this.a = a;
    }

    // Returns the failure's throwable, or null for a successful value
    public static final Throwable a(Object value) {
        if (value instanceof rk7) {
            return ((rk7) value).a;
        }
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        // Two wrappers are equal when l54.b accepts their wrapped values; any object that is not
        // an sk7 is unequal.
        if (other instanceof sk7) {
            Object otherValue = ((sk7) other).a;
            if (l54.b(this.a, otherValue)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object value = this.a;
        if (value == null) {
            return 0;
        }
        return value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.a;
        if (value instanceof rk7) {
            return ((rk7) value).toString();
        }
        return "Success(" + value + ")";
    }
}
