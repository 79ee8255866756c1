/*
 * Implements ep9 by forwarding each of its four calls, unchanged, to the ep9 held in a. At
 * construction the given delegate is wrapped by qxg.b, and every call gets the delegate through
 * a.getValue().
 */
package unnamed;

public final class vz5 implements ep9 {

    public final qi6 a;

    public vz5(ep9 delegateImpl) {
        a = qxg.b(delegateImpl);
    }

    @Override
    public final int a(ey1 arrangement) {
        return ((ep9) a.getValue()).a(arrangement);
    }

    @Override
    public final int b(ey1 arrangement, nm4 layoutDirection2) {
        return ((ep9) a.getValue()).b(arrangement, layoutDirection2);
    }

    @Override
    public final int c(ey1 arrangement) {
        return ((ep9) a.getValue()).c(arrangement);
    }

    @Override
    public final int d(ey1 arrangement, nm4 layoutDirection2) {
        return ((ep9) a.getValue()).d(arrangement, layoutDirection2);
    }
}
