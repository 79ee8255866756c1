// Stand-in for Realm Java's BaseRealm: what Realm and DynamicRealm share over one store.
package io.realm;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    final RealmConfiguration configuration;
    final RealmStore store;
    private boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        store.opened();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return store.path;
    }

    public long getVersion() {
        return store.schemaVersion;
    }

    /** As with Realm's per-thread instances, a transaction belongs to the thread, not the instance. */
    public void beginTransaction() {
        checkOpen();
        if (isInTransaction()) throw new IllegalStateException("The Realm is already in a write transaction in " + store.path);
        store.begin();
    }

    public void commitTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.commit();
    }

    public void cancelTransaction() {
        if (!isInTransaction()) throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        store.cancel();
    }

    public boolean isInTransaction() {
        return store.inTransactionOnThisThread();
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isFrozen() {
        return false;
    }

    public boolean isAutoRefresh() {
        return true;
    }

    /**
     * The argument is ignored and isAutoRefresh stays true, unlike Realm, which stores it and
     * throws on a thread without a Looper.
     */
    public void setAutoRefresh(boolean autoRefresh) {
    }

    public void refresh() {
        checkOpen();
    }

    /**
     * Returns at once, where Realm blocks until another thread commits a change.
     */
    public boolean waitForChange() {
        return true;
    }

    public void stopWaitForChange() {
    }

    public boolean isEmpty() {
        synchronized (store) {
            for (java.util.List<Object> t : store.tables.values()) {
                if (!t.isEmpty()) return false;
            }
        }
        return true;
    }

    public void deleteAll() {
        checkTransaction();
        store.clearAll();
    }

    @Override
    public void close() {
        if (closed) return;
        closed = true;
        store.closed();
        store.removeListeners(this);
    }

    void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    void checkTransaction() {
        checkOpen();
        RealmObject.requireTransaction(store);
    }
}
