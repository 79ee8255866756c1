package lt.aldeto.libraries.synchronization.exceptions;

/**
 * A synchronized item points at an object that is not in the local database.
 */
public class ObjectNotFoundException extends RuntimeException {

    public ObjectNotFoundException(String message) {
        super(message);
    }
}
