/*
 * Places om6 items at packed positions, with x in the high 32 bits and y in the low 32 bits of a
 * long. Every path first calls e() to pass the flag a to rv5 items, then calls U with the position
 * combined with the item's f, a z-index and an optional layer block. The j, m and k helpers mirror
 * x for non-left-to-right layouts using c() and d(). The q, m and k helpers, and o by default,
 * pass sv2.A as the layer block.
 */
package unnamed;

public abstract class nm6 implements ey1 {
    /**
     * Forwarded to every rv5 through C() before it is placed. Items of other om6 types ignore it.
     */
    public boolean a;

    public static void i(nm6 placement,
                         om6 scrollbarState, long place) {
        placement.e(scrollbarState);
        scrollbarState.U(g34.c(place, scrollbarState.f), 0.0f, null);
    }

    public static void q(nm6 placement,
                         om6 scrollbarState, long place) {
        int i = pm6.b;
        sv2 layerBlock = sv2.A;
        placement.e(scrollbarState);
        scrollbarState.U(g34.c(place, scrollbarState.f), 0.0f, layerBlock);
    }

    public static void g(nm6 placement,
                         om6 scrollbarState, int x, int y) {
        placement.f(scrollbarState, x, y, 0.0f);
    }

    public static void j(nm6 placement,
                         om6 scrollbarState, int x, int y) {
        // The y value is masked to 32 bits so that its sign does not spill into the x half. For
        // example, x = 1 and y = -1 pack to 0x1_FFFFFFFF.
        long offset = (long)x << 32 | (long)y & 4294967295L;
        nm4 layoutDirection = placement.c();
        int width = placement.d();
        // Mirror the horizontal position for right-to-left layouts
        if (layoutDirection != nm4.Ltr && width != 0) {
            // The new x is width - a - x, and y is unchanged. With width 100, a = 20 and x = 10,
            // the item is placed at x = 70. A width of 0 skips the mirroring.
            long posOfVirtualElement = (long)(width - scrollbarState.a - (int)(offset >> 32)) << 32 | 4294967295L & (long)((int)(offset & 4294967295L));
            placement.e(scrollbarState);
            scrollbarState.U(g34.c(posOfVirtualElement, scrollbarState.f), 0.0f, null);
            return;
        }
        placement.e(scrollbarState);
        scrollbarState.U(g34.c(offset, scrollbarState.f), 0.0f, null);
    }

    public static void m(nm6 placement,
                         om6 scrollbarState, long place) {
        int i = pm6.b;
        sv2 layerBlock = sv2.A;
        nm4 layoutDirection = placement.c();
        int width = placement.d();
        if (layoutDirection != nm4.Ltr && width != 0) {
            long g2 = (long)(width - scrollbarState.a - (int)(place >> 32)) << 32 | 4294967295L & (long)((int)(place & 4294967295L));
            placement.e(scrollbarState);
            scrollbarState.U(g34.c(g2, scrollbarState.f), 0.0f, layerBlock);
            return;
        }
        placement.e(scrollbarState);
        scrollbarState.U(g34.c(place, scrollbarState.f), 0.0f, layerBlock);
    }

    public static void k(nm6 placement,
                         om6 scrollbarState, int x, int y) {
        int i = pm6.b;
        sv2 layerBlock = sv2.A;
        long l = (long)x << 32 | (long)y & 4294967295L;
        nm4 layoutDirection = placement.c();
        int width = placement.d();
        if (layoutDirection != nm4.Ltr && width != 0) {
            long posOfVirtualElement = (long)(width - scrollbarState.a - (int)(l >> 32)) << 32 | 4294967295L & (long)((int)(l & 4294967295L));
            placement.e(scrollbarState);
            scrollbarState.U(g34.c(posOfVirtualElement, scrollbarState.f), 0.0f, layerBlock);
            return;
        }
        placement.e(scrollbarState);
        scrollbarState.U(g34.c(l, scrollbarState.f), 0.0f, layerBlock);
    }

    public static void o(nm6 placement,
                         om6 scrollbarState, int x, int y, ab3 function1, int mask) {
        // Bit 8 of mask marks function1 as not given. When set, the default sv2.A replaces
        // whatever was passed.
        if ((mask & 8) != 0) {
            int i = pm6.b;
            function1 = sv2.A;
        }
        placement.n(scrollbarState, x, y, 0.0f, function1);
    }

    /**
     * Returns NaN unless a subclass overrides it.
     */
    public float b(rq3 rq3) {
        return Float.NaN;
    }

    public abstract nm4 c();

    public abstract int d();

    /**
     * Called before every U call in this class, so an rv5 always receives the current flag a ahead
     * of being placed.
     */
    public final void e(om6 placeable) {
        if (placeable instanceof rv5) {
            rv5 placemenActualS = (rv5)placeable;
            placemenActualS.C(this.a);
        }
    }

    public final void n(om6 placeable, int x, int y, float zIndex, ab3 function1) {
        this.e(placeable);
        // Uses the same x-high, y-low packing as the static helpers, but never mirrors, whatever
        // the layout direction.
        long offset = y & 4294967295L | (long)x << 32;
        placeable.U(g34.c(offset, placeable.f), zIndex, function1);
    }

    public final void f(om6 scrollbarState, int x, int y, float zIndex) {
        this.e(scrollbarState);
        long offset = y & 4294967295L | (long)x << 32;
        scrollbarState.U(g34.c(offset, scrollbarState.f), zIndex, null);
    }
}
