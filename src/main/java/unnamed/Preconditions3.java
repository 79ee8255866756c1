/*
 * Static helpers that always throw with the given message: requireArgument throws
 * IllegalArgumentException, while checkState and fail throw IllegalStateException.
 */
package unnamed;

public abstract class Preconditions3 {
    public static final void requireArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final void checkState(String message) {
        throw new IllegalStateException(message);
    }

    public static final Void fail(String message) {
        throw new IllegalStateException(message);
    }
}
