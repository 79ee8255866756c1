/*
 * Handles a b0c event whose j is set while owner.w is non-null. It marks key as true in owner.H
 * and calls owner.t with w's G0(), c() and g() plus true.
 */
package unnamed;

public final class StateChangeListener implements c0c {
    public final String key;
    public final pxd owner;

    public StateChangeListener(pxd owner, String key) {
        this.key = key;
        this.owner = owner;
    }

    @Override
    public final void l0(b0c event) {
        // When the flag read from ltb.e.c for z6c.q2 is true, the same work runs synchronized on
        // this listener; otherwise it runs without a lock.
        if (((Boolean) ltb.e.c.a(z6c.q2)).booleanValue()) {
            synchronized (this) {
                if (event.j && this.owner.w != null) {
                    this.owner.H.put(this.key, Boolean.TRUE);
                    // w is read again after the check, and a null here ends the call before t.
                    yyd current = this.owner.w;
                    if (current == null) {
                        return;
                    }
                    this.owner.t(current.G0(), this.owner.w.c(), this.owner.w.g(), true);
                }
            }
            return;
        }
        if (event.j) {
            pxd target = this.owner;
            if (target.w != null) {
                target.H.put(this.key, Boolean.TRUE);
                yyd current = target.w;
                if (current != null) {
                    target.t(current.G0(), current.c(), current.g(), true);
                }
            }
        }
    }
}
