/*
 * Checked exception that always carries both a message and its underlying cause.
 */
package unnamed;

public final class WrappedException2 extends Exception {
    public WrappedException2(String message, Throwable cause) {
        super(message, cause);
    }
}
