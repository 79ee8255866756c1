/*
 * Casts each value passed to a to t67, ignores it, and completes deferred with mc9.a through b.
 */
package unnamed;

public final class ResultForwarder implements c77 {
    public final xw6 deferred;

    public ResultForwarder(xw6 deferred) {
        this.deferred = deferred;
    }

    @Override
    public final void a(Object val) {
        final t67 result = (t67) val;
        mc9 unit = mc9.a;
        this.deferred.b(unit);
    }
}
