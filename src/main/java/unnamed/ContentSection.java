/*
 * Draws one of two dialog bodies, picked by mode, which each constructor fixes: the SettingsModel
 * constructor sets mode 1 and keeps the model in state, and the Context constructor sets mode 0
 * and leaves state null. Each body opens a group on the composer, draws only when impl.P allows
 * and otherwise calls impl.S. It then registers a lambda on the scope from impl.s() that calls
 * back with the same flags.
 */
package unnamed;

import android.content.Context;

public final class ContentSection extends ComposeDialog {
    public xa3 callback;
    public final byte mode;
    public Object state;

    public ContentSection(wr host, SettingsModel settings) {
        super(host);
        this.mode = 1;
        this.state = settings;
    }

    @Override
    public final void renderContent(int i, g51 composer) {
        switch (this.mode) {

            default: {
                SettingsModel settings = (SettingsModel) this.state;
                gd3 impl = (gd3) composer;
                impl.Z(-1340564332);
                // Adds 4 to the flags when impl.i reports this changed, else 2. With i = 0 that
                // gives 4 (4 & 3 = 0, so P's second argument is true) or 2 (2 & 3 = 2, so it is
                // false).
                int i2 = (impl.i(this) ? 4 : 2) | i;
                if (impl.P(i2 & 1, (i2 & 3) != 2)) {
                    ScreenComponents.l(0, 2, impl, null, n0h.i(settings.a, impl));
                    ScreenComponents.i(0, 0, impl, null, og3.c(settings.b, impl));
                    ObjectCounts counts = settings.c;
                    // A null counts object draws nothing, but it still opens and closes a group
                    // under its own key, distinct from the key of the non-null branch.
                    if (counts == null) {
                        impl.Y(-2145949866);
                        impl.q(false);
                    } else {
                        impl.Y(-2145949865);
                        ScreenComponents.i(0, 0, impl, null, n0h.j(2132017443, new Object[]{counts.a, counts.b}, impl));
                        impl.q(false);
                    }
                    ScreenComponents.c(null, qrd.g(-1683540837, new IconLambda(this, (byte) 20), impl), impl, 48);
                } else {
                    impl.S();
                }

                ma7 scope = impl.s();
                if (scope != null) {
                    scope.d = new BoundaryLambda(this, i, (byte) 7);
                    return;
                }
                return;
            }
            case 0: {
                gd3 impl2 = (gd3) composer;
                impl2.Z(-1022660946);
                int i7 = (impl2.i(this) ? 4 : 2) | i;
                if (impl2.P(i7 & 1, (i7 & 3) != 2)) {
                    lp builder = new lp();
                    String string = this.getContext().getString(2132017828);
                    string.getClass();
                    builder.b(string);
                    // The style pushed by builder.d covers everything appended until builder.c(d)
                    // pops it, so only the space and the second string get it. The finally block
                    // pops the style even if appending throws, so the builder is not left with an
                    // open style.
                    int d = builder.d(new hc8(0L, 0L, h73.t, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531));
                    try {
                        builder.b(" ");
                        String string2 = this.getContext().getString(2132017827);
                        string2.getClass();
                        builder.b(string2);
                    } finally {
                        builder.c(d);
                    }
                    np text = builder.e();
                    hu5 fillWidth = a88.d(eu5.a, 1.0F);
                    boolean changed = impl2.i(this);
                    Object obj = impl2.M();
                    // The click handler is cached in the composer slot and rebuilt only when this
                    // changed or the slot still holds the empty marker f51.a.
                    if (changed || obj == f51.a) {
                        obj = new ToggleClickHandler(this, (byte) 0);
                        impl2.h0(obj);
                    }
                    hu5 clickable = xwb.k(l54.g(15, (xa3) obj, fillWidth, null, false), 26.0F, 16.0F, 26.0F, 8.0F);
                    cx8 style = ((pp2) impl2.k(k89.d)).b;
                    cw8.c(text, clickable, ((k01) impl2.k(m01.a)).q, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, impl2, 0, 0, 262136);
                    ScreenComponents.c(null, qrd.g(-1715223051, new LambdaDispatcher(this, (byte) 10), impl2), impl2, 48);
                } else {
                    impl2.S();
                }
                ma7 scope2 = impl2.s();
                if (scope2 != null) {
                    scope2.d = new DeviceInfoHeaderLambda(this, i, (byte) 8);
                    return;
                }
                return;
            }

        }
    }

    public ContentSection(Context context) {
        super(context);
        this.mode = 0;
    }
}
