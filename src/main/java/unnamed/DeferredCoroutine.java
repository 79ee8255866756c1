/*
 * Couples a coroutine's lifecycle to a FlowHost channel: each send and receive call is forwarded
 * to host, while cancellation and completion close it. Cancelling with a cause first closes or
 * cancels the host and then cancels the job; normal completion closes the host with no cause. When
 * host.closeOrCancel returns false and the cancellation was not handled, the cause goes to the
 * context's exception handler. installHandler fills the host's handler slot by compare-and-swap,
 * so a second registration ends in an IllegalStateException instead of replacing the first.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import sun.misc.Unsafe;

public final class DeferredCoroutine extends CoroutineBase implements SendingChannel, ReceivingChannel {
    public final FlowHost host;

    public DeferredCoroutine(CoroutineContextHolder context, FlowHost host) {
        super(context, true);
        this.host = host;
    }

    @Override
    public final Object send(Continuation continuation, Object element) {
        return host.send(continuation, element);
    }

    @Override
    public final Object trySend(Object value) {
        return host.trySend(value);
    }

    @Override
    public final void onCancelled(Throwable cause, boolean handled) {
        if (!host.closeOrCancel(cause, false) && !handled) {
            ButtonComposable.handleException(context, cause);
        }
    }

    @Override
    public final void cancelWith(CancellationException cause) {
        host.closeOrCancel(cause, true);
        cancelJob(cause);
    }

    @Override
    public final void onCompleted(Object value) {
        // The cast checks that the completion value is a Unit2; the value itself is not used.
        Unit2 result = (Unit2) value;
        host.close(null);
    }

    @Override
    public final HostIterator iterator() {
        FlowHost host = this.host;
        host.getClass();
        return new HostIterator(host);
    }

    // Registers the close handler; if the host is waiting for one, marks it handled and runs it right away.
    public final void installHandler(HandlerCallback callback) {
        FlowHost host = this.host;
        host.getClass();
        long handlerOffset = FlowHost.handlerOffset;
        Unsafe unsafe;
        Object currentHandler;
        // The first loop tries to swap the callback into an empty slot and returns on success; it
        // retries only while a fresh read still sees null and leaves once the slot holds
        // something.
        while (true) {
            unsafe = UnsafeAccess.unsafe;
            if (unsafe.compareAndSwapObject(host, FlowHost.handlerOffset, null, callback)) {
                return;
            }

            currentHandler = unsafe.getObjectVolatile(host, handlerOffset);
            if (currentHandler != null) {
                break;
            }
        }

        // While the slot holds the registering marker, this loop tries to replace it with
        // registered; on success the callback runs with the host's close cause, and the inner
        // retry stops once another thread has changed the slot.
        while (true) {
            currentHandler = UnsafeAccess.unsafe.getObjectVolatile(host, handlerOffset);
            HandlerState registering = HandlerStates.registering;
            if (currentHandler != registering) {
                break;
            }

            HandlerState registered = HandlerStates.registered;
            do {
                unsafe = UnsafeAccess.unsafe;
                if (unsafe.compareAndSwapObject(host, FlowHost.handlerOffset, registering, registered)) {
                    callback.invoke(host.closeCause());
                    return;
                }

                currentHandler = unsafe.getObjectVolatile(host, handlerOffset);
            } while (currentHandler == registering);
        }

        // Any other slot content means a handler is already there: the registered marker means one
        // already ran, and anything else is the stored handler, which is included in the error.
        if (currentHandler == HandlerStates.registered) {
            FlowHelper.throwIllegalState("Another handler was already registered and successfully invoked");
        } else {
            MultiTypeHandler.throwIllegalStateWith(currentHandler, "Another handler is already registered: ");
        }
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Returns early when already cancelled, so a repeated call neither closes the host nor
        // cancels the job a second time.
        if (isCancelled()) {
            return;
        }

        // A null cause is replaced by a JobCancellationException built from this job's
        // cancellation message, so cancelWith always receives a cause.
        if (cause == null) {
            cause = new JobCancellationException(cancellationMessage(), null, this);
        }

        cancelWith(cause);
    }

    @Override
    public final SessionHelper receiveClause() {
        return host.receiveClause();
    }

    @Override
    public final Object tryReceive() {
        return host.tryReceive();
    }

    @Override
    public final Object receive(Continuation continuation) {
        return host.receive(continuation);
    }

    @Override
    public final Object receiveResult(Request request) {
        FlowHost host = this.host;
        host.getClass();
        return FlowHost.receiveResultOf(host, request);
    }
}
