/*
 * Runs one of two teardown steps for a service connection manager, chosen by the kind byte. Kind 0
 * unbinds only when no other calls still need the connection; any other kind clears the service
 * after its binder died. Each branch casts the target differently, so callers must pass the object
 * that matches the kind.
 */
package unnamed;

public final class ConnectionTask extends ExceptionReportingTask
{
    public final byte kind;
    public final Object target;

    public ConnectionTask(final Object target, final byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            default: {
                // Here the target is the death callback, and the manager is reached through it;
                // the binder is unlinked before the service reference is cleared.
                final ServiceConnectionManager manager = (ServiceConnectionManager)((DeathRecipientCallback)this.target).manager;
                manager.logger.log("unlinkToDeath");
                manager.service.asBinder().unlinkToDeath(manager.deathRecipient, 0);
                manager.service = null;
                manager.bound = false;
                return;
            }
            case 0: {
                final ServiceConnectionManager lockOwner = (ServiceConnectionManager)this.target;
                // Holding the manager's lock keeps the count check, the unbind and the state reset
                // together with respect to other code using that lock.
                synchronized (lockOwner.lock) {
                    // Example: two pending calls drop to 1 and the connection stays open; one
                    // drops to 0 and unbinding proceeds; with zero the decrement is skipped.
                    if (((ServiceConnectionManager)this.target).pendingCalls.get() > 0 && ((ServiceConnectionManager)this.target).pendingCalls.decrementAndGet() > 0) {
                        ((ServiceConnectionManager)this.target).logger.log("Leaving the connection open for other ongoing calls.");
                        return;
                    }
                    final ServiceConnectionManager current = (ServiceConnectionManager)this.target;
                    if (current.service != null) {
                        current.logger.log("Unbind from service.");
                        final ServiceConnectionManager unbinding = (ServiceConnectionManager)this.target;
                        unbinding.context.unbindService(unbinding.connection);
                        final ServiceConnectionManager unbound = (ServiceConnectionManager)this.target;
                        unbound.bound = false;
                        unbound.service = null;
                        unbound.connection = null;
                    }
                    ((ServiceConnectionManager)this.target).onUnbound();
                }
            }
        }
    }
}
