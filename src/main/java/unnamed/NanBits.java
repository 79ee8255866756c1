/*
 * Holds a constant zero; the NaN bit conversions in the initializer are discarded.
 */
package unnamed;

public abstract class NanBits {
    public static final int zero;

    static {
        zero = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
