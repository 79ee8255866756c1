/*
 * Links the elements keyed by m0 into a chain in list order. Each key's n91 from k0 is anchored to
 * its neighbours, the first one to a head target and the last one to a tail target. Margins come
 * from the inherited fields and from u, t, v and w per key. Per-key weights from o0 go into f,
 * while the bias n0 and the t0 style go onto the head only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class SeriesLabelPlacer extends rr0 {
    public SeriesLabelPlacer(final bf8 state, final int kind) {
        super(state, kind);
    }
    
    @Override
    public final void apply() {
        final ArrayList m0 = this.m0;
        // A first full pass calls g() on every element, so all of them have had g() before any is
        // linked.
        for (final Object next : m0) {
            this.k0.b(next).g();
        }
        // previous is the last element linked and head the first. Both stay null for an empty m0,
        // which skips all anchoring.
        n91 previous = null;
        n91 head = null;
        for (final Object key : m0) {
            final n91 current = this.k0.b(key);
            n91 newHead = head;
            // Head target precedence is N, O, J, K. N and J go through o(), while O and K set j0 =
            // 6 and the O field directly. Margins are l and r for N and O, and j and p for J and
            // K. With none set, o(0) anchors the head with margins from w and v.
            if (head == null) {
                final Object headTarget = this.N;
                if (headTarget != null) {
                    current.o(headTarget);
                    final n91 anchored = current.k(this.l);
                    anchored.m(this.r);
                    newHead = current;
                }
                else {
                    final Object headOppositeTarget = this.O;
                    if (headOppositeTarget != null) {
                        current.j0 = 6;
                        current.O = headOppositeTarget;
                        current.k(this.l).m(this.r);
                        newHead = current;
                    }
                    else {
                        final Object headAltTarget = this.J;
                        if (headAltTarget != null) {
                            current.o(headAltTarget);
                            final n91 altAnchored = current.k(this.j);
                            altAnchored.m(this.p);
                            newHead = current;
                        }
                        else {
                            final Object headAltOppositeTarget = this.K;
                            if (headAltOppositeTarget != null) {
                                current.j0 = 6;
                                current.O = headAltOppositeTarget;
                                current.k(this.j).m(this.p);
                                newHead = current;
                            }
                            else {
                                final String headKey = current.a.toString();
                                current.o(0);
                                current.l(w(headKey)).n(this.v(headKey));
                                newHead = current;
                            }
                        }
                    }
                }
            }
            // For keys a, b, c this runs at b and at c. previous gets j0 = 7 and P = current id,
            // and current gets j0 = 6 and O = previous id, linking each pair both ways.
            if (previous != null) {
                final String previousKey = previous.a.toString();
                final String currentKey = current.a.toString();
                final Object currentId = current.a;
                previous.j0 = 7;
                previous.P = currentId;
                previous.l(this.u(previousKey)).n(this.t(previousKey));
                final Object previousId = previous.a;
                current.j0 = 6;
                current.O = previousId;
                current.l(w(currentKey)).n(this.v(currentKey));
            }
            final String weightKey = key.toString();
            final HashMap weights = this.o0;
            float weight;
            // A missing key yields -1, which leaves f unchanged, so a stored -1 is ignored too.
            if (weights.containsKey(weightKey)) {
                weight = (Float)weights.get(weightKey);
            }
            else {
                weight = -1.0f;
            }
            if (weight != -1.0f) {
                current.f = weight;
            }
            previous = current;
            head = newHead;
        }
        // Tail precedence mirrors the head: P, Q, L, M, then i(0) with margins from u and t. With
        // a single key, the same element gets both the head and the tail anchors.
        if (previous != null) {
            final Object tailOppositeTarget = this.P;
            if (tailOppositeTarget != null) {
                previous.j0 = 7;
                previous.P = tailOppositeTarget;
                previous.k(this.m).m(this.s);
            }
            else {
                final Object tailTarget = this.Q;
                if (tailTarget != null) {
                    previous.i(tailTarget);
                    previous.k(this.m).m(this.s);
                }
                else {
                    final Object tailAltOppositeTarget = this.L;
                    if (tailAltOppositeTarget != null) {
                        previous.j0 = 7;
                        previous.P = tailAltOppositeTarget;
                        previous.k(this.k).m(this.q);
                    }
                    else {
                        final Object tailAltTarget = this.M;
                        if (tailAltTarget != null) {
                            previous.i(tailAltTarget);
                            previous.k(this.k).m(this.q);
                        }
                        else {
                            final String tailKey = previous.a.toString();
                            previous.i(0);
                            previous.l(this.u(tailKey)).n(this.t(tailKey));
                        }
                    }
                }
            }
        }
        // Bias is written to head.h only when it differs from 0.5. t0's ordinal 0, 1 or 2 sets
        // head.d to the same number, and any other ordinal leaves d alone.
        if (head != null) {
            final float bias = this.n0;
            if (bias != 0.5f) {
                head.h = bias;
            }
            final int ordinal = this.t0.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        head.d = 2;
                    }
                }
                else {
                    head.d = 1;
                }
            }
            else {
                head.d = 0;
            }
        }
    }
}
