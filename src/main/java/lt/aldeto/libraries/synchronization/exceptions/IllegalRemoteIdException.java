package lt.aldeto.libraries.synchronization.exceptions;

/**
 * An action can't be sent because an object it refers to has no remote id yet.
 */
public class IllegalRemoteIdException extends Exception {

    public IllegalRemoteIdException(String message) {
        super(message);
    }
}
