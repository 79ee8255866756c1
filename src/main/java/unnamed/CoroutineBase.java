/*
 * Coroutine base class that acts as its own continuation: the constructor hands the parent
 * context's rs5.h element to M and stores the parent context combined with this object. resumeWith
 * wraps a failure in j21, feeds the value to S, and forwards the resulting state to d unless S
 * returns r94.b. W later splits final states between onCompleted and onCancelled, which subclasses
 * override. startCoroutine runs a block against this object in one of several ways, chosen by the
 * start argument's ordinal.
 */
package unnamed;

public abstract class CoroutineBase extends q94 implements oc1, wg1 {

    public final lg1 context;

    public CoroutineBase(lg1 parentContext, boolean active) {
        super(active);
        // The element stored under rs5.h is cast to i94 before M receives it, so an element of
        // another type throws ClassCastException here.
        M((i94) parentContext.f0(rs5.h));
        // The stored context is the parent context with this object added via b0, and both
        // getContext and K return it.
        this.context = parentContext.b0(this);
    }

    @Override
    public final void J(qq exception) {
        mae.d(this.context, exception);
    }

    @Override
    public final lg1 K() {
        return this.context;
    }

    @Override
    public String T() {
        return super.T();
    }

    @Override
    public final void W(Object state) {
        // Any state that is not a j21 counts as normal completion and is passed on as the value; a
        // j21 carries its failure in field a.
        if (!(state instanceof j21)) {
            onCompleted(state);
        } else {
            j21 completedExceptionally = (j21) state;
            // handled is true only when the volatile int at offset j21.b reads exactly 1.
            onCancelled(completedExceptionally.a, me3.a.getIntVolatile(completedExceptionally, j21.b) == 1);
        }
    }

    public void onCancelled(Throwable cause, boolean handled) {
    }

    @Override
    public final lg1 getContext() {
        return this.context;
    }

    public void onCompleted(Object value) {
    }

    @Override
    public final void resumeWith(Object result) {
        // When sk7.a finds a throwable in the result, S gets it wrapped in a j21 with false as the
        // second argument; otherwise S gets the result unchanged.
        Throwable failure = sk7.a(result);
        Object state = S(failure != null ? new j21(failure, false) : result);
        // When S returns the r94.b marker nothing more happens; any other returned state is handed
        // to d.
        if (state == r94.b) {
            return;
        }
        d(state);
    }

    public final void startCoroutine(zg1 start, CoroutineBase receiver, lb3 block) {
        Object result;
        mc9 unit = mc9.a;
        // Ordinal 0 dispatches through v42.a, 1 does nothing, 2 resumes the created continuation
        // directly, 3 runs the block on the calling thread, and any other ordinal goes to
        // throwUnsupported.
        int ordinal = start.ordinal();
        if (ordinal == 0) {
            try {
                v42.a(j1h.d(j1h.a(receiver, this, block)), unit);
                return;
            } catch (Throwable th) {
                // A t42 is unwrapped to its field a so that the real cause completes this
                // coroutine; the cause is then rethrown unchecked, so the caller sees it too.
                if (th instanceof t42) {
                    th = ((t42) th).a;
                }
                resumeWith(new rk7(th));
                throw sneakyThrow(th);
            }
        }
        if (ordinal != 1) {
            if (ordinal == 2) {
                block.getClass();
                j1h.d(j1h.a(receiver, this, block)).resumeWith(unit);
                return;
            }
            if (ordinal != 3) {
                MixedRoleAdapter.throwUnsupported();
                return;
            }
            try {
                lg1 coroutineContext = this.context;
                // The context is installed with sx8.c and restored in finally, so the previous
                // state comes back even when the block throws.
                Object previousState = sx8.c(coroutineContext, null);
                try {
                    if (!(block instanceof w70)) {
                        result = j1h.f(block, receiver, this);
                    } else {
                        j89.d(2, block);
                        result = ((lb3) block).invoke(receiver, this);
                    }
                } finally {
                    sx8.a(coroutineContext, previousState);
                }
            } catch (Throwable th) {
                // Unlike ordinal 0, a failure here only completes this coroutine with the cause
                // and is not rethrown.
                Throwable cause = th instanceof t42 ? ((t42) th).a : th;
                resumeWith(new rk7(cause));
                return;
            }
            // Only a value other than COROUTINE_SUSPENDED completes this coroutine at once.
            if (result != xg1.COROUTINE_SUSPENDED) {
                resumeWith(result);
            }
        }
    }

    @Override
    public final String t() {
        // Uses the runtime class name; a subclass named Loader gives "Loader was cancelled", and
        // an anonymous class, whose simple name is empty, gives " was cancelled".
        return getClass().getSimpleName().concat(" was cancelled");
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
