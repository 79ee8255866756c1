package lt.aldeto.libraries.synchronization.exceptions;

/**
 * Thrown when the collections' associations can't be put in an order: a cycle, a
 * self-association or an association to a collection that isn't configured.
 */
public class IllegalAssociationsException extends RuntimeException {

    public IllegalAssociationsException() {
        super("Collections associations can't be ordered");
    }
}
