/*
 * Unchecked exception carrying a message, optionally with the cause behind it.
 */
package unnamed;

public final class StateException extends RuntimeException {
    public StateException(String message) {
        super(message);
    }

    public StateException(String message, Throwable cause) {
        super(message, cause);
    }
}
