/*
 * Forwards a single argument to the receiver held in a, choosing the call by variant, and returns
 * mc9.a.
 */
package unnamed;

public final class DelegatingCallback extends ac implements ab3 {
    public final byte variant;

    public DelegatingCallback(int arity, Object receiver, Class owner, String name, String signature, int flags, byte variant) {
        super(arity, receiver, owner, name, signature, flags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ((tz5) this.a).c((ev7) obj);
                return mc9.a;
            // Every variant other than 0 unwraps the argument's a field before calling m1.
            default:
                ((is8) this.a).m1(((fw3) obj).a);
                return mc9.a;
        }
    }
}
