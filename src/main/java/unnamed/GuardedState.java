/*
 * Holds a dirty flag and a pending task next to one lock object that is exposed under two fields.
 */
package unnamed;

public final class GuardedState {
    public boolean dirty;
    public PendingTask pending;
    public final GeometryUtils2 lock = new GeometryUtils2((byte) 19);
    // Same instance as lock.
    public final GeometryUtils2 sharedLock;

    {
        this.sharedLock = lock;
    }
}
