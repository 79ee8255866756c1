/*
 * An unchecked IllegalStateException subtype with the usual four constructors, so any handler for
 * IllegalStateException or RuntimeException also catches it, and callers need no throws clause.
 */
package lt.bratero.fieldsareameasure.exceptions;

public class DatabaseNotInitializedException extends IllegalStateException {
    private static final long serialVersionUID = 5980135194749679539L;

    public DatabaseNotInitializedException() {
        super();
    }

    public DatabaseNotInitializedException(String detailMessage) {
        super(detailMessage);
    }

    public DatabaseNotInitializedException(String message, Throwable cause) {
        super(message, cause);
    }

    public DatabaseNotInitializedException(Throwable cause) {
        super(cause);
    }

}
