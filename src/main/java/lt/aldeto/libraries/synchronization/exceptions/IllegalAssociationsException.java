package lt.aldeto.libraries.synchronization.exceptions;

/**
 * Collection associations that can't be ordered: a cycle, a self-association or an association to
 * a collection that isn't configured.
 */
public class IllegalAssociationsException extends RuntimeException {

    public IllegalAssociationsException() {
        super("Collections associations can't be resolved");
    }
}
