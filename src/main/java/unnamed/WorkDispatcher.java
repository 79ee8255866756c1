/*
 * Runnable whose kind picks which callback of the owner's listener to fire: 0 shows, 1 hides, and
 * any other value dismisses. Each branch does nothing while the owner has no listener. The show
 * branch calls onPrepare only once per owner, tracked by the owner's notified flag.
 */
package unnamed;

public final class WorkDispatcher implements Runnable {
    public final byte kind;
    public final EventOwner owner;

    public WorkDispatcher(EventOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DimensionListener listener = this.owner.listener;
                if (listener == null) return;
                // notified is set only after onPrepare returns, so a throwing onPrepare is retried
                // on the next show.
                if (!owner.notified) {
                    listener.onPrepare();
                    owner.notified = true;
                }
                // Reads the owner's field again rather than the local variable.
                owner.listener.onShow();
                return;
            case 1:
                DimensionListener listener0 = this.owner.listener;
                if (listener0 == null) return;
                listener0.onHide();
                return;
            default:
                DimensionListener listener1 = this.owner.listener;
                if (listener1 == null) return;
                listener1.onDismiss();
        }
    }
}
