package lt.aldeto.libraries.synchronization.exceptions;

/**
 * A synchronized item names an action that no action processor handles.
 */
public class UnsupportedActionException extends Exception {

    public UnsupportedActionException() {
        super();
    }

    public UnsupportedActionException(String message) {
        super(message);
    }
}
