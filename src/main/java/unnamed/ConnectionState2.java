/*
 * Reduces a ConnectionSnapshot to a state code plus two values: done gives 3, interrupted 2, idle
 * 0, and anything else 1 with the snapshot's primary and secondary values.
 */
package unnamed;

public final class ConnectionState2 {
    public final byte state;
    public final int primary;
    public final int secondary;

    public ConnectionState2(int state, int primary, int secondary) {
        this.state = (byte) state;
        this.primary = primary;
        this.secondary = secondary;
    }

    public static ConnectionState2 fromSnapshot(ConnectionSnapshot snapshot) {
        // The checks run in this order, so a snapshot that is both done and interrupted maps to 3.
        if (snapshot.done) {
            return new ConnectionState2(3, 0, 0);
        }
        if (snapshot.interrupted) {
            return new ConnectionState2(2, 0, 0);
        }
        if (snapshot.idle) {
            return new ConnectionState2(0, 0, 0);
        }
        return new ConnectionState2(1, snapshot.primary, snapshot.secondary);
    }

    public final boolean isDone() {
        return (state == 3);
    }

}
