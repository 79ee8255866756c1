/*
 * Draws random integers from 1 to 9998 using a source that is chosen once when the class loads.
 */
package unnamed;

public abstract class BoundedRandom {

    public static final SerializationGuard RANDOM_SOURCE = new SerializationGuard();
    public static final ThreadLocalRandomSource SOURCE;

    static {
        Integer sdkInt = PlatformVersion.SDK_INT;
        // A known SDK level below 34 selects ThreadLocalRandomSource2; a null or higher level
        // selects StandardRandomSource.
        SOURCE = sdkInt != null && sdkInt.intValue() < 34
                ? new ThreadLocalRandomSource2()
                : new StandardRandomSource();
    }

    public BoundedRandom() {
    }

    public int nextRandomBits() {
        return SOURCE.nextRandomBits();
    }

    /**
     * Returns a value between 1 and 9998, retrying when the modulo would be biased.
     */
    public int nextValue() {
        int bits;
        int remainder;
        do {
            bits = nextRandomBits() >>> 1;
            remainder = bits % 9998;
        } while (bits - remainder + 9997 < 0);
        return 1 + remainder;
    }

    public BoundedRandom(int seed) {
    }
}
