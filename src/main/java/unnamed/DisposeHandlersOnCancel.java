/*
 * On cancellation, disposes the ReleasableHandle of each HandleNode in array order, ignoring the
 * throwable given to onCancel.
 */
package unnamed;

public final class DisposeHandlersOnCancel implements CancelHandler {
    public final HandleNode[] handles;

    public DisposeHandlersOnCancel(HandleNode[] handleNodeArr) {
        this.handles = handleNodeArr;
    }

    public final void disposeHandles() {
        for (HandleNode handleNode : this.handles) {
            ReleasableHandle releasableHandle = handleNode.handle;
            if (releasableHandle != null) {
                releasableHandle.dispose();
            } else {
                // A missing handle is reported to Checks.throwUninitialized, and the throw null
                // after it ends the loop, so later nodes stay undisposed.
                Checks.throwUninitialized("handle");
                throw null;
            }
        }
    }

    @Override // unnamed.CancelHandler
    public final void onCancel(Throwable th) {
        disposeHandles();
    }

    public final String toString() {
        return "DisposeHandlersOnCancel[" + this.handles + "]";
    }
}
