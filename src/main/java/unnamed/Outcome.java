/*
 * Result record holding an optional failure and a closed flag. The shared SUCCESS and CLOSED
 * instances exist only when generateCancellationCauses is false at class load; otherwise both are
 * null.
 */
package unnamed;

public final class Outcome {
    public static Outcome CLOSED;
    public static Outcome SUCCESS;
    public final boolean closed;
    public final Throwable failure;

    static {
        Outcome outcome;
        Outcome outcome2;
        if (FutureBase.generateCancellationCauses) {
            outcome = null;
        } else {
            outcome = new Outcome((Throwable) null, false);
        }
        SUCCESS = outcome;
        if (FutureBase.generateCancellationCauses) {
            outcome2 = null;
        } else {
            outcome2 = new Outcome((Throwable) null, true);
        }
        CLOSED = outcome2;
    }

    public Outcome(Throwable ex, boolean isClosed) {
        this.closed = isClosed;
        this.failure = ex;
    }
}
