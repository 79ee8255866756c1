/*
 * Handles an open request's outcome. onError passes the error to the owning ConnectionManager's
 * fail, while onSubscribe stores the subscription, builds a TypedHolder result, switches the
 * manager to state 1 and posts its queued items to the manager's handler in a StateNotifier.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class DatabaseOpenCallback extends CallbackBase {
    public final OpenRequest holder;

    public DatabaseOpenCallback(OpenRequest holder) {
        this.holder = holder;
    }

    @Override
    public final void onError(Throwable error) {
        ((ConnectionManager) holder.owner).fail(error);
    }

    @Override
    public final void onSubscribe(ActionState subscription) {
        OpenRequest holder = this.holder;
        holder.subscription = subscription;

        ConnectionManager owner = (ConnectionManager) holder.owner;
        holder.result = new TypedHolder((ActionState) holder.subscription, owner.config, owner.options,

                Build.VERSION.SDK_INT >= 34 ? Api34Helper.create() : SettingsUtils.createDefault());
        ConnectionManager manager = (ConnectionManager) holder.owner;
        ArrayList<Object> pending = new ArrayList<>();

        ((ReadWriteLock) manager.lock).writeLock().lock();

        // Setting the state, copying and clearing happen together under the write lock; the
        // notifier then works from the copy.
        try {
            manager.state = 1;
            pending.addAll(manager.pendingItems);
            manager.pendingItems.clear();
        } finally {
            ((ReadWriteLock) manager.lock).writeLock().unlock();
        }

        manager.handler.post(new StateNotifier(manager.state, null, pending));
    }
}
