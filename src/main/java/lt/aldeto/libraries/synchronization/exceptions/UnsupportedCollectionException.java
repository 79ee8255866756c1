/*
 * Checked exception for a collection with no configuration, with or without a message.
 */
package lt.aldeto.libraries.synchronization.exceptions;

/**
 * A collection that has no configuration.
 */
public class UnsupportedCollectionException extends Exception {

    public UnsupportedCollectionException() {
        super();
    }

    public UnsupportedCollectionException(String message) {
        super(message);
    }
}
