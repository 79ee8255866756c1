/*
 * Immutable snapshot of a resumed continuation: the result plus an optional cancel handler,
 * cancellation callback, idempotent-resume token and cancellation cause, with value equality over
 * all five. A masked constructor and copyWith build variants in which bit flags choose which
 * fields are dropped or kept.
 */
package unnamed;

public final class CompletedContinuationState {
    public final Object result;
    public final CancelHandler2 cancelHandler;
    public final ComposableFunction3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuationState)) {
            return false;
        }
        CompletedContinuationState completedContinuation = (CompletedContinuationState) other;
        // Each pair goes through ObjectEquality.equal, so two states are equal only when all five
        // pairs match.
        return ObjectEquality.equal(this.result, completedContinuation.result) && ObjectEquality.equal(this.cancelHandler, completedContinuation.cancelHandler) && ObjectEquality.equal(this.onCancellation, completedContinuation.onCancellation) && ObjectEquality.equal(this.idempotentResume, completedContinuation.idempotentResume) && ObjectEquality.equal(this.cancelCause, completedContinuation.cancelCause);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over the five fields in declaration order, where each null field
        // contributes 0.
        int result = (this.result == null ? 0 : this.result.hashCode()) * 31;
        CancelHandler2 cancelHandler = this.cancelHandler;
        result = (result + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        ComposableFunction3 composableFunction3 = this.onCancellation;
        result = (result + (composableFunction3 == null ? 0 : composableFunction3.hashCode())) * 31;
        Object obj = this.idempotentResume;
        result = (result + (obj == null ? 0 : obj.hashCode())) * 31;
        Throwable th = this.cancelCause;
        return result + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", " +
                "onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", " +
                "cancelCause=" + this.cancelCause + ')';
    }

    public CompletedContinuationState(Object obj, CancelHandler2 cancelHandler2, ComposableFunction3 composableFunction3,
                                 Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandler2;
        this.onCancellation = composableFunction3;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    public CompletedContinuationState(Object obj, CancelHandler2 cancelHandler2, ComposableFunction3 composableFunction3,
                                 Throwable th, int i) {
        // Bits 2, 4 and 16 of i null out the cancel handler, the callback and the cause; the
        // resume token is always null. For example, i = 6 keeps only the result and the cause.
        this(obj, (i & 2) != 0 ? null : cancelHandler2, (i & 4) != 0 ? null : composableFunction3, null, (i & 16) != 0 ? null : th);
    }

    /**
     * Here bits 2 and 16 mean keep the existing cancel handler or cause instead of the passed one,
     * while the result, callback and token are always copied. For example, copyWith(s, h, t, 2)
     * keeps s.cancelHandler but takes t as the cause.
     */
    public static CompletedContinuationState copyWith(CompletedContinuationState completedContinuation, CancelHandler2 cancelHandler2, Throwable th, int i) {
        Object obj = completedContinuation.result;
        CancelHandler2 handler = (i & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler2;
        ComposableFunction3 composableFunction3 = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        Throwable cause = (i & 16) != 0 ? completedContinuation.cancelCause : th;
        return new CompletedContinuationState(obj, handler, composableFunction3, obj2, cause);
    }
}
