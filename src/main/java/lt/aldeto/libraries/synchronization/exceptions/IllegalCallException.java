package lt.aldeto.libraries.synchronization.exceptions;

/**
 * Thrown by a method that must not be called on the object at hand.
 */
public class IllegalCallException extends RuntimeException {

    public IllegalCallException(String message) {
        super(message);
    }
}
