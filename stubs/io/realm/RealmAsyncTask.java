// Stand-in for Realm Java's RealmAsyncTask: the handle of an async transaction (run at once here).
package io.realm;

public interface RealmAsyncTask {
    RealmAsyncTask DONE = new RealmAsyncTask() {
        @Override
        public void cancel() {
        }

        @Override
        public boolean isCancelled() {
            return false;
        }
    };

    void cancel();

    boolean isCancelled();
}
