/*
 * Wraps a Throwable as a serializable value whose equality, hash and text all come from the
 * wrapped exception.
 */
package unnamed;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
    public final Throwable exception;

    public ErrorNotification(Throwable exception) {
        this.exception = exception;
    }

    /**
     * Two notifications are equal when they hold the same exception object or exceptions that are
     * equal; two null exceptions also match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ErrorNotification) {
            Throwable ownException = this.exception;
            Throwable otherException = ((ErrorNotification) obj).exception;
            if (ownException == otherException || (ownException != null && ownException.equals(otherException))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Equal exceptions give equal hashes, which keeps this consistent with equals.
     */
    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "NotificationLite.Error[" + this.exception + ']';
    }
}
