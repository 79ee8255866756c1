/*
 * Failure value carrying an optional cause; two instances are equal when their causes are, and a
 * null cause hashes to zero.
 */
package unnamed;

public final class ClosedCause extends RetryableFailure {
    public final Throwable cause;

    public ClosedCause(Throwable th) {
        this.cause = th;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return (obj instanceof ClosedCause) && EqualityUtils.areEqual(this.cause, ((ClosedCause) obj).cause);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Throwable th = this.cause;
        if (th != null) {
            return th.hashCode();
        }
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        // For example, a null cause prints as "Closed(null)".
        return "Closed(" + this.cause + ")";
    }
}
