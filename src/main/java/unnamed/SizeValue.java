/*
 * Wraps a long with value equality, plus a toString that maps a few known values to labels.
 */
package unnamed;

public final class SizeValue {
    public final long value;

    public final String toString() {
        return describe(value);
    }

    public final int hashCode() {
        // Long.hashCode agrees with equals, which compares only value.
        return Long.hashCode(value);
    }

    public final boolean equals(Object other) {
        if (!(other instanceof SizeValue)) {
            return false;
        }

        long otherValue = ((SizeValue) other).value;
        return value == otherValue;
    }

    public SizeValue(long value) {
        this.value = value;
    }

    public static final boolean isEqual(long a, long b) {
        return a == b;
    }

    public static String describe(long value) {
        // 0 gives "Unspecified", and 0x100000000 and 0x200000000 each give a fixed label. Any
        // other value, such as 5, gives "Invalid".
        if (isEqual(value, 0L)) {
            return "Unspecified";
        }
        if (isEqual(value, 0x100000000L)) {
            return "";
        }
        if (isEqual(value, 0x200000000L)) {
            return "";
        }
        return "Invalid";
    }
}
