package lt.aldeto.libraries.synchronization.exceptions;

/**
 * A method that must not be called was called.
 */
public class IllegalCallException extends RuntimeException {

    public IllegalCallException(String message) {
        super(message);
    }
}
