/*
 * Completion handler that ends a shared wait in one of two ways. On failure it tries to resume the
 * continuation with a HandledException that wraps the cause, and if that succeeds it disposes
 * handles through a disposer read with a volatile Unsafe read. On success it decrements a counter
 * held by the NodeGroup that all its nodes share. Only the completion that brings that counter to
 * zero collects every node's result and resumes the continuation with the list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DisposerNode extends JobNode {
    // Offset of _disposer$volatile, used for volatile reads through Unsafe.
    public static final long disposerOffset;
    private volatile Object _disposer$volatile;
    public DisposableHandle handle;
    public final NodeGroup group;
    public final CancellableContinuation continuation;

    static {
        try {
            // The field offset is resolved once, at class load; any reflection failure is rethrown
            // unchecked from the static initializer.
            disposerOffset = UnsafeAccess.UNSAFE.objectFieldOffset(DisposerNode.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DisposerNode(NodeGroup group, CancellableContinuation continuation) {
        super();
        this.group = group;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Throwable cause) {
        int i = 0;
        CancellableContinuation continuation = this.continuation;
        if (cause != null) {
            ResumeToken token = continuation.tryResume(new HandledException(cause, false), null);
            // completeResume runs only with a non-null token; with a null token nothing else
            // happens for this failure.
            if (token != null) {
                continuation.completeResume(token);
                // The volatile read sees a disposer set by another thread; if none is set yet, the
                // method ends after completing the resume.
                DisposeHandlersOnCancel disposer = (DisposeHandlersOnCancel) UnsafeAccess.UNSAFE.getObjectVolatile(this, disposerOffset);
                if (disposer != null) {
                    disposer.disposeHandles();
                    return;
                }
            }
        } else {
            AtomicIntegerFieldUpdater updater = NodeGroup.UPDATER;
            NodeGroup group = this.group;
            // Completions that leave the count above zero do nothing more, so the list is built
            // exactly once per group.
            if (updater.decrementAndGet(group) == 0) {
                Deferred2[] nodes = group.nodes;
                ArrayList list = new ArrayList<>(nodes.length);
                int length = nodes.length;
                for (; i < length; i++) {
                    // Results are gathered in group.nodes order, so index i of the list matches
                    // node i.
                    list.add(nodes[i].getCompleted());
                }
                continuation.resumeWith(list);
            }
        }
    }

    /**
     * Rethrows any Throwable without declaring it by casting it to an inferred type parameter.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
