/*
 * Implements one two-argument lb3 callback whose body is chosen by $id, using the captured target
 * and flag. Ids 0, 1 and 2 take a composer and an int of change bits. Any other id, such as 3,
 * turns a Floats and an na1 into a LatLongPair. Cases 1 and 2 share one shape: they skip when
 * nothing changed. Otherwise they start a layout node, store its measure policy, locals, key hash
 * and modifier, then emit its children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public final class ContentLambda3 implements lb3 {
    /**
     * Selects the branch in invoke. The SwipeState constructor fixes it at 3, the ListHolder2 one
     * at 0, and the third constructor accepts any value.
     */
    public final byte $id;
    public final Object target;
    public final boolean flag;

    public ContentLambda3(SwipeState target, boolean flag) {
        this.$id = 3;
        this.target = target;
        this.flag = flag;
    }

    /**
     * marker is never read; it only sets this overload apart from the others.
     */
    public ContentLambda3(ListHolder2 target, boolean flag, int marker) {
        this.$id = 0;
        this.target = target;
        this.flag = flag;
    }

    public ContentLambda3(Object target, byte id, boolean flag) {
        this.$id = id;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        int i = this.$id;
        hu5 companion = eu5.a;
        mc9 unit = mc9.a;
        boolean flag = this.flag;
        Object target = this.target;

        switch (i) {
            case 0: {
                ListHolder2 listHolder2 = (ListHolder2) target;
                g51 composer = (g51) first;
                ((Number) second).intValue();
                // The change bits are unboxed above but not used; ListHolderView receives aeg.b(1)
                // as its last argument.
                ListHolderViewsKt.ListHolderView(listHolder2, flag, composer, aeg.b(1));
                return unit;
            }
            case 1: {
                ff8 rotation = (ff8) target;
                g51 composer = (g51) first;
                int changed = (Integer) second;
                // Low two bits equal to 2 mark unchanged input. For changed = 6, 6 & 3 = 2, so
                // shouldCompose is false and forceFlag is 0, and P, given these two values, picks
                // composing or skipping.
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(forceFlag, shouldCompose)) {
                    // With flag set the padding is 15 on every side, otherwise 20, 12, 24 and 12
                    // in ig6 argument order.
                    hu5 modifier = xwb.g(a88.a(li0.a(companion, v4h.e(180, 0, null, 6), 2), 50.0F, 50.0F),
                            flag ? new ig6(15.0F, 15.0F, 15.0F, 15.0F) : new ig6(20.0F, 12.0F, 24.0F, 12.0F));
                    ub0 alignment = my3.t;
                    un7 measurePolicy = tn7.a(kx.a, alignment, composerImpl, 48);
                    int keyHash = Long.hashCode(composerImpl.T);
                    fl6 locals = composerImpl.m();
                    hu5 materialized = ntd.g(composerImpl, modifier);
                    a61 factory = y41.b;
                    composerImpl.b0();
                    // When S is set the node is built from factory y41.b, otherwise k0 runs;
                    // either way the setters below follow.
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.k0();
                    }
                    qw5.f(composerImpl, y41.f, measurePolicy);
                    qw5.f(composerImpl, y41.e, locals);
                    Integer boxedKeyHash = keyHash;
                    qw5.f(composerImpl, y41.g, boxedKeyHash);
                    qw5.d(composerImpl, y41.h);
                    qw5.f(composerImpl, y41.d, materialized);
                    // The image is sized 20 and rotated by the float held in rotation, read at
                    // this composition.
                    hu3.b(zsf.B(2131231263, composerImpl, 6), null,
                            jog.c(a88.m(companion, 20.0F), ((Number) rotation.getValue()).floatValue()), 0L,
                            composerImpl, 56, 8);
                    hi0.e(!flag, null, lh2.b(v4h.e(120, 0, null, 6), 2), lh2.c(v4h.e(80, 0, null, 6), 2), null,
                            composerImpl, 1600518);
                    composerImpl.q(true);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
            case 2: {
                ComposableLambda2 composableLambda2 = (ComposableLambda2) target;
                g51 composer = (g51) first;
                int changed = (Integer) second;
                boolean shouldCompose = (changed & 3) != 2;
                int forceFlag = changed & 1;
                gd3 composerImpl = (gd3) composer;
                if (composerImpl.P(forceFlag, shouldCompose)) {
                    // flag chooses between passing the bare modifier through xee.d with f54.Max
                    // and using it unchanged.
                    hu5 modifier = flag ? xee.d(companion, f54.Max) : companion;
                    w01 measurePolicy = v01.a(kx.c, my3.w, composerImpl, 0);
                    int keyHash = Long.hashCode(composerImpl.T);
                    fl6 locals = composerImpl.m();
                    hu5 materialized = ntd.g(composerImpl, modifier);
                    a61 factory = y41.b;
                    composerImpl.b0();
                    if (composerImpl.S) {
                        composerImpl.l(factory);
                    } else {
                        composerImpl.k0();
                    }
                    qw5.f(composerImpl, y41.f, measurePolicy);
                    qw5.f(composerImpl, y41.e, locals);
                    Integer boxedKeyHash = keyHash;
                    qw5.f(composerImpl, y41.g, boxedKeyHash);
                    qw5.d(composerImpl, y41.h);
                    qw5.f(composerImpl, y41.d, materialized);
                    yl2.t(0, composableLambda2, composerImpl, true);
                } else {
                    composerImpl.S();
                }
                return unit;
            }
            default: {
                SwipeState swipeState = (SwipeState) target;
                Floats floats = (Floats) first;
                na1 constraints = (na1) second;
                // Runs me1 over a new h92 builder to gather its items and positions.
                ab3 fill = new me1(floats, flag);
                h92 builder = new h92();
                fill.invoke(builder);
                float[] positions = builder.b;
                ArrayList items = builder.a;
                int size = items.size();
                c6h.a(size, positions.length);
                // Trims positions to the item count so both line up: 3 items and 8 positions keep
                // positions 0 to 2. If size exceeded the array, copyOfRange would pad with zeros.
                float[] trimmed = Arrays.copyOfRange(positions, 0, size);
                ValueProvider valueProvider = new ValueProvider(items, trimmed);
                // The SwipeStateValue is read on each call, so every returned LatLongPair carries
                // the state current at that moment.
                SwipeStateValue value = (SwipeStateValue) swipeState.a.i.getValue();
                return new LatLongPair(valueProvider, value);
            }
        }
    }
}
