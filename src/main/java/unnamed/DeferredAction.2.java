/*
 * Runnable that unbinds its target from the owning scheduler and then reschedules it with the
 * stored time and flag. Both kind branches make the same two calls in the same order, so kind does
 * not change the outcome.
 */
package unnamed;

public final class DeferredAction implements Runnable {
    public final byte kind;
    public final ServiceTarget target;
    public final long time;
    public final boolean flag;
    public final Scheduler owner;

    public DeferredAction(Scheduler owner, ServiceTarget target, long time, boolean flag, byte kind) {
        this.kind = kind;
        this.target = target;
        this.time = time;
        this.flag = flag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The unbind comes before the new schedule.
                owner.unbind(target);
                owner.scheduleTarget(target, time, flag);
                return;
            default:
                owner.unbind(target);
                owner.scheduleTarget(target, time, flag);
        }
    }
}
