/*
 * Adapts a FrameClock to FrameEndCallback and names it by a function reference to the clock's
 * scheduleFrameEndCallback method. equals and hashCode both delegate to that reference. So whether
 * two adapters match is decided by FunctionReferenceBase comparing their references, not by the
 * adapters themselves.
 */
package unnamed;

public final class FrameEndCallbackAdapter implements FrameEndCallback, FunctionReferenceProvider {
    public final FrameClock function;

    public FrameEndCallbackAdapter(FrameClock function) {
        this.function = function;
    }

    @Override
    public final CallableFunction getFunctionReference() {
        return new FunctionReferenceBase(1, this.function, FrameClock.class, "scheduleFrameEndCallback",
                "scheduleFrameEndCallback(Lkotlin/jvm/functions/Function0;)Landroidx/compose/runtime/CancellationHandle;",
                0);
    }

    @Override
    public final boolean equals(Object other) {
        // Any object that is both a FrameEndCallback and a FunctionReferenceProvider is compared
        // by its reference, not only other adapters.
        if (other instanceof FrameEndCallback && other instanceof FunctionReferenceProvider) {
            return getFunctionReference().equals(((FunctionReferenceProvider) other).getFunctionReference());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionReference().hashCode();
    }
}
