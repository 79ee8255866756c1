/*
 * Composable body with three branches picked by the mode byte. Mode 0 shows one switch control per
 * GridMode entry, mode 1 shows a status badge, and any other value shows a row of four icon
 * buttons. Each branch first decides from the change flags whether to compose at all or to call S
 * to skip. For each control it then fetches the value remembered in the composer's current slot
 * with M. A new click handler is built and stored with h0 only when the slot holds the empty
 * marker, or when the change check on the captured callback (and, for mode 0, the entry ordinal)
 * reports a change. The callback and sink are shared by every handler the block creates.
 */
package unnamed;

import java.util.Iterator;

public final class ComposeBlock implements ComposableFunction3 {
    /**
     * 0 and 1 select their own branches; every other value falls to the default branch.
     */
    public final byte mode;
    public final ab3 callback;
    public final ChannelSink sink;

    public ComposeBlock(ab3 function1, ChannelSink sink, byte b) {
        this.mode = b;
        this.callback = function1;
        this.sink = sink;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final byte mode = this.mode;
        final ChannelSink sink = this.sink;
        final ab3 callback = this.callback;
        final Unit2 instance = Unit2.INSTANCE;
        // Marker that M returns when nothing has been remembered in the slot yet.
        final EmptyMarker2 empty = ComposeDefaults.EMPTY;
        boolean b2 = false;
        switch (mode) {
            case 0: {
                final WeightFactory weightFactory = (WeightFactory)o;
                final g51 composer = (g51)o2;
                final int intValue = (int)o3;
                weightFactory.getClass();
                // The flag test leaves b2 false only when bits 0x11 are exactly 0x10; for example
                // 0x11, 0x01 or 0x00 set it true. P then takes bit 0 and b2, and its result
                // chooses between composing and skipping via S.
                if ((intValue & 0x11) != 0x10) {
                    b2 = true;
                }
                if (((gd3)composer).P(intValue & 0x1, b2)) {
                    // Walks every GridMode entry in declaration order, emitting one switch per
                    // entry.
                    final Iterator<GridMode> iterator = ((Iterable<GridMode>) GridMode.entries).iterator();
                    while (true) {
                        final Iterator<GridMode> iterator2 = (Iterator<GridMode>)iterator;
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        final GridMode next = iterator2.next();
                        // Wraps a per-entry label lambda under a fixed key, with the current entry
                        // captured.
                        final ComposableLambda2 composableLambda2 = ComposableLambdas.g(483331615, new ComposeLambda5(next, (byte)17), (gd3)composer);
                        final gd3 composerImpl = (gd3)composer;
                        // Uses the non-short-circuit | so both g and e run on every pass. The
                        // handler is rebuilt if either the callback or this entry's ordinal
                        // changed.
                        final boolean changed = composerImpl.g(callback) | composerImpl.e(next.ordinal());
                        Object o4 = composerImpl.M();
                        if (changed || o4 == empty) {
                            o4 = new ActionDispatcher2(callback, next, sink, (byte)12);
                            // Stores the new handler in the slot, so later passes reuse it until a
                            // change is reported.
                            composerImpl.h0(o4);
                        }
                        // The trailing 6 and 508 are passed through unchanged; the null and false
                        // arguments leave the other options at whatever show does with them.
                        SwitchComposable.show(composableLambda2, (ValueProducer)o4, null, null, false, null, null, composerImpl, 6, 508);
                    }
                }
                else {
                    ((gd3)composer).S();
                }
                // Each branch returns the unit instance whether it composed or skipped.
                return instance;
            }
            case 1: {
                final Modifier3 modifier3 = (Modifier3)o;
                final g51 composer2 = (g51)o2;
                final int intValue2 = (int)o3;
                modifier3.getClass();
                if ((intValue2 & 0x11) != 0x10) {
                    b2 = true;
                }
                if (((gd3)composer2).P(intValue2 & 0x1, b2)) {
                    // Looks up the badge text by resource id through n0h.i with the composer.
                    final String stringResource = n0h.i(2132017735, (gd3)composer2);
                    final gd3 composerImpl2 = (gd3)composer2;
                    // Only the callback is compared here. The handler also captures the sink, but
                    // a different sink alone does not rebuild it.
                    final boolean changed2 = composerImpl2.g(callback);
                    Object o5 = composerImpl2.M();
                    if (changed2 || o5 == empty) {
                        o5 = new DismissLambda(callback, sink, (byte)0);
                        composerImpl2.h0(o5);
                    }
                    ScreenComponents.StatusBadge(stringResource, (ValueProducer)o5, null, null, false, null, composerImpl2, 0, 60);
                }
                else {
                    ((gd3)composer2).S();
                }
                return instance;
            }
            default: {
                final s33 rowScope = (s33)o;
                final g51 composer3 = (g51)o2;
                final int intValue3 = (int)o3;
                rowScope.getClass();
                if ((intValue3 & 0x11) != 0x10) {
                    b2 = true;
                }
                // The default branch emits four icons in a fixed order; each M and h0 pair works
                // on the slot current at that point in the sequence.
                if (((gd3)composer3).P(intValue3 & 0x1, b2)) {
                    final String stringResource2 = n0h.i(2132017695, (gd3)composer3);
                    final gd3 composerImpl3 = (gd3)composer3;
                    final boolean changed3 = composerImpl3.g(callback);
                    Object o6 = composerImpl3.M();
                    // Rebuilt when the callback changes, with variant 27 of ToggleLambda.
                    if (changed3 || o6 == empty) {
                        o6 = new ToggleLambda(callback, (byte)27);
                        composerImpl3.h0(o6);
                    }
                    IconResources.icon(stringResource2, 2131231262, (ValueProducer)o6, false, composerImpl3, 48, 8);
                    final String stringResource3 = n0h.i(2132017846, (gd3)composer3);
                    final gd3 composerImpl4 = (gd3)composer3;
                    final boolean changed4 = composerImpl4.g(callback);
                    Object o7 = composerImpl4.M();
                    // Same pattern as the first icon, but with variant 28 so the two buttons get
                    // different handlers over the same callback.
                    if (changed4 || o7 == empty) {
                        o7 = new ToggleLambda(callback, (byte)28);
                        composerImpl4.h0(o7);
                    }
                    IconResources.icon(stringResource3, 2131231275, (ValueProducer)o7, false, composerImpl4, 48, 8);
                    final String stringResource4 = n0h.i(2132017739, (gd3)composer3);
                    final gd3 composerImpl5 = (gd3)composer3;
                    // No change check: this handler captures only the sink, so it is built once
                    // while the slot is empty and then reused, even if a later pass supplies
                    // another sink.
                    Object o8 = composerImpl5.M();
                    if (o8 == empty) {
                        o8 = new ContentLambda(sink, (byte)11);
                        composerImpl5.h0(o8);
                    }
                    // Passes 432 instead of 48 in the sixth argument, unlike the two icons before
                    // it.
                    IconResources.icon(stringResource4, 2131231214, (ValueProducer)o8, false, composerImpl5, 432, 8);
                    final String stringResource5 = n0h.i(2132017729, (gd3)composer3);
                    final gd3 composerImpl6 = (gd3)composer3;
                    final boolean changed5 = composerImpl6.g(callback);
                    Object o9 = composerImpl6.M();
                    if (changed5 || o9 == empty) {
                        o9 = new RowLambda(callback, (byte)0);
                        composerImpl6.h0(o9);
                    }
                    // The last icon is the only one that passes true and ends with 3120 and 0
                    // instead of 48 and 8.
                    IconResources.icon(stringResource5, 2131231210, (ValueProducer)o9, true, composerImpl6, 3120, 0);
                }
                else {
                    ((gd3)composer3).S();
                }
                return instance;
            }
        }
    }
}
