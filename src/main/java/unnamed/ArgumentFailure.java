/*
 * Unchecked IllegalArgumentException that always carries both a message and its cause.
 */
package unnamed;

public final class ArgumentFailure extends IllegalArgumentException {
    public ArgumentFailure(String message, Throwable cause) {
        super(message, cause);
    }
}
