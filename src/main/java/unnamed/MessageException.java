/*
 * Checked exception that requires a non-empty message and carries a byte error code. The code is
 * narrowed from the given int, or fixed at 13 when another exception is wrapped as the cause.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public final class MessageException extends Exception {
    public final byte errorCode;

    public MessageException(String message, int errorCode) {
        super(checkMessage(message));
        // The byte cast keeps only the low 8 bits, so 300 is stored as 44 and 200 as −56.
        this.errorCode = (byte) errorCode;
    }

    public MessageException(String message, Exception cause) {
        super(checkMessage(message), cause);
        this.errorCode = 13;
    }

    private static String checkMessage(String message) {
        // Runs before the superclass constructor gets the message; a null or empty message throws
        // instead of creating the exception.
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        return message;
    }
}
