/*
 * Cancellation exception carrying an integer code fixed at construction, with no message or cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelCodeException extends CancellationException {

    public final int code;

    public CancelCodeException(int code) {
        super();
        this.code = code;
    }
}
