/*
 * Holds one object in the field value and gives it behaviour through many small interface methods.
 * Each method casts value to the type it expects, so an instance works only through the methods
 * that match what its constructor stored. The byte constructor picks that object by kind: for
 * example a HashMap that the synchronized event-session methods fill, count and read, or a
 * JSONObject that putOption fills. The static methods locate a point against polygons and
 * collections, and drive a relation matrix through envelope checks, dimension seeding, addEdges
 * with addNodeEdge and applyRingEdges, segment intersection and node evaluation. The remaining
 * methods relay callbacks to listeners, analytics, a Handler, a Parcel, a lock, a Realm search
 * trim and a photo-saving status handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.PersistedEvents;

import io.realm.RealmQuery;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

import lt.aldeto.libraries.apps_promo.parent_interfaces.Callbacks;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;
import lt.aldeto.libraries.synchronization.api.SynchronizationListener;
import lt.bratero.fieldsareameasure.R;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistancePhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiPhotoModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlSearchModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every instance method casts value to one concrete type, so a method whose cast does not match
 * the stored object throws ClassCastException; which interfaces are meaningful depends on how the
 * instance was built.
 */
public class SharedWrapper implements zi7, yq5, ak8, xt5, m68, Callbacks, StatusListener, h52, s67, fp6, SynchronizationListener, qq5, g5, wsa {

    public static final ueh helper = new ueh();

    /**
     * The single piece of state, set by a constructor or assigned later by relate; it is null
     * after the no-argument constructor until assigned.
     */
    public Object value;

    /**
     * Kinds 3, 7, 9, 12 and 15 build specific objects; any other kind, 0 included, builds the
     * HashMap that dispatchEvents, countEvents, getOrCreateSession and getKeys rely on.
     */
    public SharedWrapper(byte kind) {
        switch (kind) {
            case 3: {
                // tn2.a() supplies the Context; mode 0 is Context.MODE_PRIVATE, so the preferences
                // file is private to the app.
                SharedPreferences prefs = tn2.a()
                        .getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", 0);
                this.value = prefs;
                return;
            }
            case 7:
                // r() wraps this rw5 in a tj0, so that interface method needs an instance built
                // with kind 7.
                this.value = new rw5((byte) 12);
                return;
            case 9:
                this.value = new ArrayDeque<>();
                return;
            case 12: {
                // value must hold the JSONObject before the putOption calls, because putOption
                // casts value on every call.
                JSONObject jsonObject = new JSONObject();
                this.value = jsonObject;
                putOption(0, "autoplay");
                putOption(0, "controls");
                putOption(1, "enablejsapi");
                putOption(0, "fs");
                // The origin entry is put directly because putOption only accepts int values.
                try {
                    jsonObject.put("origin", "https://www.youtube.com");
                } catch (JSONException e) {
                    FlowHelper.throwWithMessage("Illegal JSON value origin: https://www.youtube.com");
                    throw null;
                }
                putOption(0, "rel");
                putOption(0, "showinfo");
                putOption(3, "iv_load_policy");
                putOption(1, "modestbranding");
                putOption(0, "cc_load_policy");
                return;
            }
            case 15:
                this.value = new tz5(0, new oq4[16]);
                return;
            default:
                this.value = new HashMap<>();
                return;
        }
    }

    /**
     * Returns the location code of p for one geometry: polygons go to locateInPolygon, oe3
     * collections are searched child by child, and any other type yields 2. For a collection the
     * first child whose code is not 2 decides; for example child results 2 then 0 return 0, and 2
     * is returned when every child gives 2.
     */
    public static int locateInGeometry(ad1 p, ne3 g)
    {
        if (g instanceof dq6) {
            return locateInPolygon(p, (dq6) g);
        }
        if (g instanceof oe3) {
            oe3 collection = (oe3) g;
            ne3[] parts = collection.f;
            int count = parts.length;
            int index = 0;
            pe3 subIterator = null;
            boolean atStart = true;
            // Walks the collection and its nested collections; the collection itself comes first.
            while (true) {
                // The check block only decides whether an element remains; the fetch block then
                // takes it, first from an open nested iterator, else from parts[index].
                boolean hasNext;
                check: {
                    if (!atStart) {
                        if (subIterator != null) {
                            if (subIterator.hasNext()) {
                                hasNext = true;
                                break check;
                            }
                            subIterator = null;
                        }
                        hasNext = index < count;
                    } else {
                        hasNext = true;
                    }
                }
                if (!hasNext) {
                    return 2;
                }
                Object next;
                fetch: {
                    if (atStart) {
                        next = collection;
                        atStart = false;
                    } else {
                        if (subIterator != null) {
                            if (subIterator.hasNext()) {
                                next = subIterator.next();
                                break fetch;
                            }
                            subIterator = null;
                        }
                        if (index >= count) {
                            IteratorHelper.throwExhausted();
                            return 0;
                        }
                        int nextIndex = index + 1;
                        next = parts[index];
                        // A nested collection is opened with a pe3 iterator and its first element
                        // is taken now; later turns drain that iterator before index moves on.
                        if (next instanceof oe3) {
                            subIterator = new pe3((oe3) next);
                            next = subIterator.next();
                        }
                        index = nextIndex;
                    }
                }
                ne3 gi = (ne3) next;
                // The collection itself is yielded first; skipping it avoids calling
                // locateInGeometry on g again without end.
                if (gi != g) {
                    int loc = SharedWrapper.locateInGeometry(p, gi);
                    if (loc != 2) return loc;
                }
            }
        }
        return 2;
    }

    /**
     * Returns 2 when the H() check on the shell is true or the point is outside the shell;
     * otherwise holes are tested in order. A point on a hole's ring gives 1, a point inside a hole
     * gives 2, and a point in the shell but in no hole gives 0. For example, with shell result 0
     * and hole results 2 then 0, the second hole returns 2.
     */
    public static int locateInPolygon(ad1 p, dq6 poly)
    {
        if (!poly.f.H()) {
            bw4 shell = poly.f;
            int shellLoc;
            // The w() box test rejects far points before the more costly k4b.c ring walk over the
            // shell coordinates.
            if (!shell.w().j(p)) {
                shellLoc = 2;
            } else {
                shellLoc = k4b.c(p, shell.f.c);
            }
            /**
             * If the point is inside the shell, test holes.
             * If in a hole, result is EXTERIOR
             */
            if (shellLoc != 0) return shellLoc;

            int i = 0;
            while (true) {
                bw4[] holes = poly.h;
                if (i >= holes.length) {
                    return 0;
                }
                bw4 hole = holes[i];
                int holeLoc;
                // The same box-then-ring test as for the shell, applied to each hole in turn.
                if (!hole.w().j(p)) {
                    holeLoc = 2;
                } else {
                    holeLoc = k4b.c(p, hole.f.c);
                }
                if (holeLoc == 1)
                    return 1;
                if (holeLoc == 0)
                    return 2;
                i++;
            }
        }
        return 2;
    }

    /**
     * Entry point used by a(ad1): returns 2 without walking any parts when the geometry's H()
     * check is true or the point fails its box test.
     */
    public static int locate(ad1 p, ne3 geom)
    {
        if (geom.H()) return 2;
        // optimization for rectangle arguments
        if (!geom.w().j(p))
            return 2;

        return locateInGeometry(p, geom);
    }

    /**
     * Prints one line to standard error made of a formatted timestamp, the site information z1h.c
     * appends and the message. entry.b is divided by 1,000,000 before it becomes a Date in
     * milliseconds, so 5,000,000,000 becomes 5,000 ms after the epoch. When entry.d is null
     * nothing is printed and FlowHelper.throwIllegalState is called instead.
     */
    public static void logError(String message, teh entry) {
        StringBuilder builder = new StringBuilder();
        builder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(new Date(entry.b / 1000000L)));
        builder.append(": logging error [");
        nfh site = entry.d;
        if (site != null) {
            z1h.c(1, site, builder);
            StringBuilder line = builder.append("]: ").append(message);
            System.err.println(line);
            System.err.flush();
            return;
        }
        FlowHelper.throwIllegalState("cannot request log site information prior to postProcess()");
    }

    /**
     * Evaluates the pattern held in im between geometries a and b and returns im.i(). Cheap tests
     * run first and each may settle the answer: an envelope check, the l flags, dimensions via
     * im.b, envelopes via im.c. Then dimension pairs seed the visitor, point sets are compared
     * directly, addEdges runs both ways, segments are intersected and shared nodes evaluated.
     * im.d() is checked between stages so work stops as soon as the pattern is decided.
     */
    public static boolean relate(ne3 a, ne3 b, k90 im) {
        // Per-call holder whose value caches the sweep structure built lazily in the segment
        // stage; it starts null.
        final SharedWrapper gc = new SharedWrapper();
        mf7 geomA = new mf7(a);
        fi2 envelopeB = b.w();
        boolean isContains = im.f(true);
        fi2 envelopeA = geomA.b;
        // If im.f(true) holds, A's envelope must pass b() against B's; if instead im.f(false)
        // holds the test runs the other way; otherwise the envelopes must pass n(). A failure
        // returns false before any other work.
        if (isContains ? !envelopeA.b(envelopeB) : im.f(false) ? !envelopeB.b(envelopeA) : !envelopeA.n(envelopeB)) {
            return false;
        }

        mf7 geomB = new mf7(b);
        // When both wrappers have their l flag set, nothing is added to im; it is only finalized
        // with a() and read with i().
        if (geomA.l && geomB.l) {
            im.a();
            return im.i();
        }

        int computedA = geomA.c();
        int computedB = geomB.c();
        im.b(computedA, computedB);
        if (im.d()) {
            im.a();
            return im.i();
        }

        fi2 envelopeB2 = geomB.b;
        im.c(envelopeA, envelopeB2);
        if (im.d()) {
            im.a();
            return im.i();
        }

        // The visitor carries im in b, A in c and B in e, and collects nodes in the map f that the
        // node stage reads later.
        final yp6 visitor = new yp6((byte) 18, false);
        visitor.f = new HashMap<>();
        visitor.b = im;
        visitor.c = geomA;
        visitor.e = geomB;
        int computedA2 = geomA.c();
        int computedB2 = geomB.c();
        // Each dimension pair seeds fixed entries through O; for example dimension 0 against 1
        // adds O(2, 0, 1) once, and 0 against 2 adds two entries. Pairs not listed, such as equal
        // dimensions, add nothing here.
        if (computedA2 == 0 && computedB2 == 1) {
            visitor.O(2, 0, 1);
        } else if (computedA2 == 1 && computedB2 == 0) {
            visitor.O(0, 2, 1);
        } else if (computedA2 == 0 && computedB2 == 2) {
            visitor.O(2, 0, 2);
            visitor.O(2, 1, 1);
        } else if (computedA2 == 2 && computedB2 == 0) {
            visitor.O(0, 2, 2);
            visitor.O(1, 2, 1);
        } else if (computedA2 == 1 && computedB2 == 2) {
            visitor.O(2, 0, 2);
        } else if (computedA2 == 2 && computedB2 == 1) {
            visitor.O(0, 2, 2);
        } else if (computedA2 == -1 || computedB2 == -1) {
            // This is a general fallback if any of the inputs has an empty geometry
            if (computedA2 != -1)
                visitor.v(true);

            if (computedB2 != -1)
                visitor.v(false);
        }

        // Two dimension-0 inputs are settled by set comparison alone, with vertex sets built once
        // and cached in each wrapper's d field. Each vertex of B found in A adds O(0, 0, 0) and
        // each missing one adds P(false, 0, 2, 0). Once B's vertices are used up, fewer matches
        // than A's vertex count means some vertex of A is not in B: for A {p, q} and B {p}, 1 < 2
        // adds P(true, 0, 2, 0). The loop also stops as soon as im.d() holds.
        if (computedA == 0 && computedB == 0) {
            HashSet vertices = geomA.d;
            if (vertices == null) {
                ArrayList coords = h31.d(a);
                vertices = new HashSet<>();
                vertices.addAll(coords);
                geomA.d = vertices;
            }

            Set otherVertices = geomB.d;
            if (otherVertices == null) {
                ArrayList coords = h31.d(b);
                HashSet set = new HashSet<>();
                set.addAll(coords);
                geomB.d = set;
                otherVertices = set;
            }

            Iterator iterator = otherVertices.iterator();
            int vertexMatches = 0;
            do {
                if (!iterator.hasNext()) {
                    if (vertexMatches < vertices.size()) {
                        visitor.P(true, 0, 2, 0);
                    }
                    break;
                }
                if (vertices.contains((ad1) iterator.next())) {
                    ++vertexMatches;
                    visitor.O(0, 0, 0);
                } else {
                    visitor.P(false, 0, 2, 0);
                }
            } while (!((k90) visitor.b).d());

            ((k90) visitor.b).a();
            return ((k90) visitor.b).i();
        }

        // B's points, line ends and rings are located against A first, then A's against B; either
        // call can decide the pattern and end the method.
        addEdges(geomB, false, geomA, visitor);
        if (im.d()) {
            return im.i();
        }

        addEdges(geomA, true, geomB, visitor);
        if (im.d()) {
            return im.i();
        }

        // Segment intersection runs only when each wrapper has its i or j flag set, and only
        // within the overlap of the two envelopes, so segments outside that box are never
        // compared.
        if ((geomA.i || geomA.j) && (geomB.i || geomB.j)) {
            fi2 overlapEnv = envelopeA.i(envelopeB2);
            if (!overlapEnv.o()) {
                ArrayList segs = new ArrayList<>();
                // B's segments inside the overlap box are gathered into segs; A's are gathered
                // separately on whichever path is taken below.
                geomB.b(false, overlapEnv, b, segs);
                p14 intersector = new p14((byte) 13, false);
                intersector.b = new y26((byte) 2);
                intersector.c = visitor;
                // When im is not a qf7 and either wrapper's f() holds, both segment lists go into
                // one tn3 index and pairs are found by querying it; otherwise A's segments go into
                // a sweep structure that B's segments are run against.
                if (!(im instanceof qf7) && (geomA.f() || geomB.f())) {
                    ArrayList segsA = new ArrayList<>();
                    geomA.b(true, overlapEnv, a, segsA);
                    oah index = new oah((byte) 3, false);
                    tn3 tree = new tn3();
                    index.c = tree;
                    ArrayList entries = new ArrayList<>();
                    index.f = entries;
                    index.b = 0;
                    index.e = overlapEnv;
                    index.f(segsA);
                    index.f(segs);
                    // Called after both f calls have added their entries and before any query
                    // below.
                    tree.a();
                    g75 candidates = new g75((byte) 2);
                    candidates.b = intersector;

                    search:
                    for (wu5 entryB : (ArrayList<wu5>) entries) {
                        for (wu5 entryA : (ArrayList<wu5>) ((tn3) index.c).f(entryB.c(0.0))) {
                            // Each pair is handled once: it is kept only when the found entry's f
                            // is greater. With entries whose f are 1 and 2, querying 1 keeps 2,
                            // querying 2 skips 1, and an entry never pairs with itself.
                            if (entryA.f <= entryB.f) {
                                continue;
                            }
                            entryA.a(entryA.b, entryA.c, entryB, entryB.b, entryB.c, 0.0, candidates);
                            // The labelled break leaves both loops once the intersector reports it
                            // is done.
                            if (intersector.isDone()) {
                                break search;
                            }
                        }
                    }
                } else {
                    // gc was created in this call, so value is null here and the structure is
                    // built from A's overlapping segments before B's segments are passed to t0.
                    p14 sweepLine = (p14) gc.value;
                    if (sweepLine == null) {
                        ArrayList segsA2 = new ArrayList<>();
                        geomA.b(true, overlapEnv, a, segsA2);
                        sweepLine = new p14((byte) 22, false);
                        sweepLine.b = new vo7();
                        sweepLine.c = overlapEnv;
                        sweepLine.k0(segsA2);
                        gc.value = sweepLine;
                    }

                    sweepLine.t0(segs, intersector);
                }

                // Only nodes touched by edge ends of both geometries are evaluated: ends are
                // scanned until one with flag a and one without have been seen, and a node whose
                // list runs out first is skipped.
                if (!im.d()) {
                    nodes:
                    for (r46 e : (Collection<r46>) ((HashMap) visitor.f).values()) {
                        Iterator edgeEnds = e.b.iterator();
                        boolean nodeHitA = false;
                        boolean nodeHitB = false;
                        do {
                            if (!edgeEnds.hasNext()) {
                                continue nodes;
                            }
                            if (((q46) edgeEnds.next()).a) {
                                nodeHitA = true;
                            } else {
                                nodeHitB = true;
                            }
                        } while (!nodeHitA || !nodeHitB);

                        // Each geometry is located at the node coordinate with its own e(...); a
                        // result of 120, the code addNodeEdge assigns when d() returns 0, sets the
                        // flag passed to ksA.r.
                        ad1 eCoord = e.a;
                        nf7 ksA = e.a();
                        ne3 eGeomAx = e.b(true);
                        boolean isAreaA = geomA.d().e(eCoord, true, eGeomAx) == 120;
                        ne3 eGeomBx = e.b(false);
                        boolean isAreaB = geomB.d().e(eCoord, true, eGeomBx) == 120;
                        ksA.r(true, isAreaA);
                        ksA.r(false, isAreaB);

                        // Every lf7 entry adds its position-0 pair with dimension 1; when both
                        // geometries have dimension 2, positions 1 and 2 are also added with
                        // dimension 2.
                        for (lf7 eei : (ArrayList<lf7>) ksA.c) {
                            if (((mf7) visitor.c).c == 2 && ((mf7) visitor.e).c == 2) {
                                visitor.O(eei.a(1, true), eei.a(1, false), 2);
                                visitor.O(eei.a(2, true), eei.a(2, false), 2);
                            }

                            visitor.O(eei.a(0, true), eei.a(0, false), 1);
                        }

                        if (im.d()) {
                            break;
                        }
                    }
                }
            }
        }

        ((k90) visitor.b).a();
        // The normal end finalizes the matrix with a() before reading the result with i().
        return ((k90) visitor.b).i();
    }

    /**
     * value holds a vw1: the listener is stored in a, every binding in c gets b() before the list
     * is cleared, and b is set to null. Clearing first would leave bindings without their b()
     * call.
     */
    public void detach(eu4 listener) {
        vw1 hostContext = (vw1) value;
        hostContext.a = listener;
        Iterator bindings = hostContext.c.iterator();

        while (bindings.hasNext()) {
            bz9 activeBinding = (bz9) bindings.next();
            activeBinding.b();
        }

        hostContext.c.clear();
        hostContext.b = null;
    }

    /**
     * Does nothing when the delegate or the scale type is null; a RemoteException from the F0 call
     * is logged through f3e.g and not rethrown.
     */
    public void setImageScaleType(ImageView.ScaleType type) {
        rcc delegate = ((t06) value).b;
        if (delegate != null && type != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                delegate.F0(new r76(type));
                return;
            } catch (RemoteException e) {
                f3e.g("Unable to call setMediaViewImageScaleType on delegate", e);
                return;
            }
        }
    }

    /**
     * value holds the geometry; the point is located against it with locate.
     */
    @Override
    public int a(ad1 p) {
        ne3 g = (ne3) value;
        return SharedWrapper.locate(p, g);
    }

    /**
     * Adds the node at the given point of a line to the visitor.
     * Returns true if the point lies on the boundary of the target.
     */
    public static boolean addNodeEdge(
            mf7 geomN,
            boolean isNA,
            ad1 nodePt,
            mf7 geomT,
            yp6 visitor
    ) {
        // The node location comes from d() when the table's f is set and d() gives something other
        // than 2: 0 maps to 120, 1 to 121 and any other value to 2. Otherwise the point is looked
        // up in the h index, giving 111 when its position passes q() and 110 when it is absent or
        // fails.
        s22 edgeTable = geomN.d();
        int located;
        int atNd;
        if (edgeTable.f != null && (located = edgeTable.d(nodePt, false, null)) != 2) {
            if (located != 0) {
                if (located != 1) {
                    atNd = 2;
                } else {
                    atNd = 121;
                }
            } else {
                atNd = 120;
            }
        } else {
            j78 nodeIndex = (j78) edgeTable.h;
            HashMap positions = (HashMap) nodeIndex.c;
            boolean isNode;
            if (!positions.containsKey(nodePt)) {
                isNode = false;
            } else {
                int position = (Integer) positions.get(nodePt);
                isNode = ((rs5) nodeIndex.e).q(position);
            }
            if (isNode) {
                atNd = 111;
            } else {
                atNd = 110;
            }
        }

        int dNe = visitor.r(isNA).c;
        // Only dimension 1 nodes go on. When atNd is 2 the dimension comes from the visitor's
        // r(isNA) entry rather than d1g.a.
        if ((atNd != 2 ? d1g.a(atNd) : dNe) == 1) {
            int dN = d1g.c(atNd);
            // The node is located against the target; its dimension replaces the visitor's value
            // for the target unless the location is 2.
            int atNdE = geomT.d().e(nodePt, false, null);
            int dEd = d1g.c(atNdE);
            int dEe = visitor.r(!isNA).c;
            if (atNdE != 2) {
                dEe = d1g.a(atNdE);
            }

            // One entry is always added for the node itself; the target dimension then adds more:
            // with target 1 and location dimension 2, P(isNA, 0, 2, 1); with target 2 and location
            // dimension not 1, two entries. A target dimension outside 0 to 2 raises an error.
            visitor.P(isNA, dN, dEd, 0);
            if (dEe != 0) {
                if (dEe != 1) {
                    if (dEe != 2) {
                        FlowHelper.throwIllegalState(StringUtils2.format(dEe, "Unknown target dimension: "));
                        return false;
                    }
                    if (dEd != 1) {
                        visitor.P(isNA, 0, dEd, 1);
                        visitor.P(isNA, 2, dEd, 2);
                    }
                } else if (dEd == 2) {
                    visitor.P(isNA, 0, 2, 1);
                }
            }
            // True only when the node's location dimension against the target is 2, which addEdges
            // collects into hasEndpointOverlap.
            if (dEd == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds the edge ends at the first point of the given ring to the visitor.
     * Returns true if the point lies on the boundary of the target.
     */
    public static boolean applyRingEdges(
            mf7 geomN,
            boolean isNA,
            bw4 ring,
            mf7 geomT,
            yp6 sweepLine
    ) {
        // dNaN is the ring point's dimension within its own geometry, dEb its dimension against
        // the target, and targetDim the target's dimension unless the target location is 2.
        ad1 coord = ring.s();
        int dNaN = d1g.c(geomN.d().e(coord, true, null));
        int eB = geomT.d().e(coord, false, null);
        int dEb = d1g.c(eB);
        int targetDim = sweepLine.r(!isNA).c;
        if (eB != 2) {
            targetDim = d1g.a(eB);
        }

        // A location dimension of 2 against the target adds P(0, 2, 2) and, for dNaN 1, two more
        // entries, whatever the target dimension.
        if (dEb == 2) {
            sweepLine.P(isNA, 0, 2, 2);
            if (dNaN == 1) {
                sweepLine.P(isNA, 1, 2, 1);
                sweepLine.P(isNA, 2, 2, 2);
            }
        } else {
            // Otherwise the entries depend on the target dimension; for example targetDim 1 with
            // dNaN 0 adds P(isNA, 0, dEb, 0) and P(isNA, 0, 2, 2). Values outside 0 to 2 raise an
            // error and return false.
            switch (targetDim) {
                case 0:
                    sweepLine.P(isNA, dNaN, 0, 0);
                    sweepLine.P(isNA, 0, 2, 2);
                    if (dNaN == 1) {
                        sweepLine.P(isNA, 1, 2, 1);
                        sweepLine.P(isNA, 2, 2, 2);
                    }
                    break;
                case 1:
                    sweepLine.P(isNA, dNaN, dEb, 0);
                    if (dNaN == 0) {
                        sweepLine.P(isNA, 0, 2, 2);
                    }
                    break;
                case 2:
                    if (dEb == 1) {
                        if (dNaN == 1) {
                            sweepLine.P(isNA, 1, 1, 0);
                        } else {
                            sweepLine.P(isNA, 0, 0, 2);
                            sweepLine.P(isNA, 0, 1, 1);
                            sweepLine.P(isNA, 0, 2, 2);
                        }
                    } else {
                        sweepLine.P(isNA, 0, dEb, 2);
                        if (dNaN == 1) {
                            sweepLine.P(isNA, 1, dEb, 1);
                            sweepLine.P(isNA, 2, dEb, 2);
                        }
                    }
                    break;
                default:
                    FlowHelper.throwIllegalState(StringUtils2.format(targetDim, "Unknown target dimension: "));
                    return false;
            }
        }
        // The result tells addEdges that this ring's point had location dimension 2 against the
        // target.
        return dEb == 2;
    }

    /**
     * Adds the points, line end points and ring points of one geometry,
     * located against the other geometry, to the visitor.
     */
    public static void addEdges(
            mf7 geomN,
            boolean isNA,
            mf7 geomT,
            yp6 visitor
    ) {
        // im is read after each added entry so the method returns as soon as the pattern is
        // decided.
        k90 im = (k90) visitor.b;

        // Add vertices.
        boolean hasPoints = geomN.e(0);
        ne3 nGeom = geomN.a;
        // The point list is the geometry itself for a yo6, the points a zn9 collects from an oe3,
        // or empty for any other type.
        if (hasPoints) {
            boolean isPoint = nGeom instanceof yo6;
            List nVerts;
            if (isPoint) {
                nVerts = Collections.singletonList(nGeom);
            } else {
                ArrayList points = new ArrayList<>();
                if (isPoint) {
                    points.add(nGeom);
                } else if (nGeom instanceof oe3) {
                    zn9 zn = new zn9();
                    zn.a = points;
                    nGeom.d(zn);
                }
                nVerts = points;
            }

            // When the geometry has a dimension above 0, only points whose location within their
            // own geometry has dimension 0 are kept.
            if (geomN.c() > 0) {
                ArrayList newList = new ArrayList<>();
                for (yo6 nVertex : (List<yo6>) nVerts) {
                    if (nVertex.H()) {
                        continue;
                    }
                    ad1 coord = nVertex.s();
                    if (d1g.a(geomN.d().e(coord, false, null)) == 0) {
                        newList.add(nVertex);
                    }
                }
                nVerts = newList;
            }

            for (yo6 nVertex : (List<yo6>) nVerts) {
                if (nVertex.H()) {
                    continue;
                }
                ad1 ci = nVertex.s();
                // Each point adds one entry for its location dimension against the target; a
                // dimension 2 target adds two more, and a dimension outside 0 to 2 raises an error
                // and returns.
                int cB = geomT.d().e(ci, false, null);
                int dNa = d1g.c(cB);
                int dCc = visitor.r(!isNA).c;
                if (cB != 2) {
                    dCc = d1g.a(cB);
                }

                visitor.P(isNA, 0, dNa, 0);
                if (dCc != 0 && dCc != 1) {
                    if (dCc != 2) {
                        FlowHelper.throwIllegalState(StringUtils2.format(dCc, "Unknown target dimension: "));
                        return;
                    }
                    visitor.P(isNA, 2, 0, 2);
                    visitor.P(isNA, 2, 1, 1);
                }

                if (im.d()) {
                    return;
                }
            }
        }

        boolean targetHasArea = geomT.e(2);
        fi2 envT = geomT.b;
        // Line ends and rings are processed only when the target has dimension 2 parts or
        // im.g(isNA) asks for them.
        if (targetHasArea || im.g(isNA)) {
            if (geomN.e(1)) {
                // The walk yields nGeom first and then its parts through x(index), opening nested
                // collections with pe3. For a non-collection index is moved past 0 so x() is not
                // used to reach it a second time.
                int nGeoms = nGeom.B();
                boolean hasEndpointOverlap = false;
                int index = 0;
                pe3 subIterator = null;
                boolean atStart = true;
                while (true) {
                    boolean hasNext;
                    check: {
                        if (!atStart) {
                            if (subIterator != null) {
                                if (subIterator.hasNext()) {
                                    hasNext = true;
                                    break check;
                                }
                                subIterator = null;
                            }
                            hasNext = index < nGeoms;
                        } else {
                            hasNext = true;
                        }
                    }
                    if (!hasNext) {
                        break;
                    }
                    Object next;
                    fetch: {
                        if (atStart) {
                            if (!(nGeom instanceof oe3)) {
                                index++;
                            }
                            atStart = false;
                            next = nGeom;
                        } else {
                            if (subIterator != null) {
                                if (subIterator.hasNext()) {
                                    next = subIterator.next();
                                    break fetch;
                                }
                                subIterator = null;
                            }
                            if (index >= nGeoms) {
                                IteratorHelper.throwExhausted();
                                return;
                            }
                            int nextIndex = index + 1;
                            ne3 child = nGeom.x(index);
                            if (child instanceof oe3) {
                                subIterator = new pe3((oe3) child);
                                next = subIterator.next();
                                index = nextIndex;
                            } else {
                                next = child;
                                index = nextIndex;
                            }
                        }
                    }
                    ne3 nChild = (ne3) next;
                    // Skipped children are those whose H() holds, those that are not qv4 lines,
                    // and, once an earlier end gave an overlap, those whose box fails n() against
                    // the target envelope.
                    if (nChild.H() || !(nChild instanceof qv4) || hasEndpointOverlap && !nChild.w().n(envT)) {
                        continue;
                    }

                    qv4 line = (qv4) nChild;
                    // The non-short-circuit | makes addNodeEdge run every time, so the start point
                    // always adds its entries even after an overlap was found.
                    hasEndpointOverlap = addNodeEdge(geomN, isNA, line.P(0), geomT, visitor) | hasEndpointOverlap;
                    if (im.d()) {
                        return;
                    }

                    // The last coordinate is added too unless Q() holds for the line.
                    if (!line.Q()) {
                        hasEndpointOverlap = addNodeEdge(geomN, isNA, line.P(line.f.c.length - 1), geomT, visitor) | hasEndpointOverlap;
                        if (im.d()) {
                            return;
                        }
                    }
                }
            }

            // Rings are processed only when the geometry has dimension 2 parts and the target's
            // dimension is at least 1; each polygon's shell goes first, then each hole.
            if (geomN.e(2) && geomT.c >= 1) {
                int nGeoms = nGeom.B();
                boolean hasEndpointOverlap = false;
                int index = 0;
                boolean atStart = true;
                pe3 subIterator = null;
                while (true) {
                    boolean hasNext;
                    check: {
                        if (!atStart) {
                            if (subIterator != null) {
                                if (subIterator.hasNext()) {
                                    hasNext = true;
                                    break check;
                                }
                                subIterator = null;
                            }
                            hasNext = index < nGeoms;
                        } else {
                            hasNext = true;
                        }
                    }
                    if (!hasNext) {
                        return;
                    }
                    Object next;
                    fetch: {
                        if (atStart) {
                            if (!(nGeom instanceof oe3)) {
                                index++;
                            }
                            atStart = false;
                            next = nGeom;
                        } else {
                            if (subIterator != null) {
                                if (subIterator.hasNext()) {
                                    next = subIterator.next();
                                    break fetch;
                                }
                                subIterator = null;
                            }
                            if (index >= nGeoms) {
                                IteratorHelper.throwExhausted();
                                return;
                            }
                            int nextIndex = index + 1;
                            next = nGeom.x(index);
                            if (next instanceof oe3) {
                                subIterator = new pe3((oe3) next);
                                next = subIterator.next();
                            }
                            index = nextIndex;
                        }
                    }
                    ne3 nChild = (ne3) next;
                    if (nChild.H() || !(nChild instanceof dq6) || hasEndpointOverlap && !nChild.w().n(envT)) {
                        continue;
                    }

                    dq6 newPoly = (dq6) nChild;
                    hasEndpointOverlap |= applyRingEdges(geomN, isNA, newPoly.f, geomT, visitor);
                    if (im.d()) {
                        return;
                    }

                    int ti = 0;
                    while (true) {
                        bw4[] holes = newPoly.h;
                        if (ti >= holes.length) {
                            break;
                        }
                        hasEndpointOverlap |= applyRingEdges(geomN, isNA, holes[ti], geomT, visitor);
                        if (im.d()) {
                            return;
                        }
                        ti++;
                    }
                }
            }
        }
    }

    /**
     * Uses the t67 held in value, sorting RlSearchModel rows by timestamp with t(2, ...). For
     * example, 1000 rows delete the 200 at positions 800 to 999; 999 rows delete nothing.
     */
    @Override
    public void a0(t67 realm) {
        RealmQuery query = ((t67) value).y0(RlSearchModel.class);
        query.t(2, "timestamp");

        r97 models = query.g();
        // Trim the search history to its first 800 entries once it reaches 1000.
        if (models.size() >= 1000) {
            Iterable forDeletion = models.subList(800, models.size());
            for (RlSearchModel model : (Iterable<RlSearchModel>) forDeletion) {
                model.deleteFromRealm();
            }
        }
    }

    /**
     * value holds at least two wsa factories; only the first two are asked.
     */
    @Override
    public boolean b(Class type) {
        for (int i = 0; i < 2; i++) {
            if (((wsa[]) value)[i].b(type)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first of the two factories that accepts the type creates the result; when neither does,
     * ErrorHelper.throwError is called with the type name.
     */
    @Override
    public tta c_3(Class type) {
        for (int i = 0; i < 2; i++) {
            wsa factory = ((wsa[]) value)[i];
            if (factory.b(type)) {
                return factory.c_3(type);
            }
        }

        ErrorHelper.throwError("No factory is available for message type: ".concat(type.getName()));
        return null;
    }

    /**
     * The target item is one less than the current item of the given view, but it is applied to
     * the pager in the yp6's f field, and only when that pager's z flag is set; true is returned
     * either way. For example, current item 3 moves to 2.
     */
    @Override
    public boolean d(View v) {
        ViewPager2 viewPager = (ViewPager2) v;
        yp6 registry = (yp6) value;

        int newItem = viewPager.getCurrentItem() - 1;
        ViewPager2 pager = (ViewPager2) registry.f;
        if (pager.z) {
            pager.c(newItem, true);
        }
        return true;
    }

    /**
     * A null resource gives null; anything else is wrapped in a zd0 with the held Resources.
     */
    @Override
    public li7 e(li7 resource, ad6 options) {
        Resources res = (Resources) value;
        return (resource == null) ? null : new zd0(res, resource);
    }

    /**
     * Removes only the callbacks that k posted with this widget as their token, so a pending
     * delayed step for it does not run.
     */
    @Override
    public void f(sq5 widget, MenuItem rawItem) {
        jr0 tracker = (jr0) value;
        tracker.k.removeCallbacksAndMessages(widget);
    }

    @Override
    public boolean g(sq5 fab, MenuItem rawItem) {
        return false;
    }

    /**
     * value holds a ph1 whose f is the controller. Null settings log a warning and return
     * r2h.g(null); otherwise r2h.i combines controller.f() and controller.m.s(...) with the cj1
     * from controller.e.b.
     */
    @Override
    public cch h(Object t) {
        v28 settingsData = (v28) t;

        rh1 controller = ((ph1) value).f;
        if (settingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return r2h.g(null);
        }
        nh1 shared = rh1.r;
        return r2h.i(Arrays.asList(new cch[]{controller.f(), controller.m.s(null, (cj1) controller.e.b)}));
    }

    @Override
    public rw1 i() {
        return (sw1) value;
    }

    /**
     * Requires value to be a JSONObject; any JSONException is wrapped in a RuntimeException that
     * names the key and value.
     */
    public void putOption(final int data, final String key) {
        try {
            ((JSONObject) value).put(key, data);
        } catch (JSONException e) {
            throw new RuntimeException("Illegal JSON value " + key + ": " + data);
        }
    }

    /**
     * Clears every callback on the tracker's handler, since a null token matches all, then finds
     * the entry in tracker.n whose b is this fab, compared by identity. An unknown fab returns
     * after the clear. Otherwise the entry after it, or null when fab is last, goes to an hr0
     * posted 200 ms from now with fab as token. For example, with entries e0, e1, e2 and fab in
     * e1, e2 is used.
     */
    @Override
    public void k(sq5 fab, zq5 navItem) {
        jr0 tracker = (jr0) value;
        Handler handler = tracker.k;
        handler.removeCallbacksAndMessages(null);
        ArrayList trackStack = tracker.n;
        int size = trackStack.size();

        int currentIndex = 0;
        while (true) {
            if (currentIndex >= size) {
                currentIndex = -1;
                break;
            }
            if (fab == ((ir0) trackStack.get(currentIndex)).b) {
                break;
            }
            currentIndex++;
        }

        if (currentIndex == -1) return;
        currentIndex += 1;

        ir0 nextTrackerEntry = currentIndex < trackStack.size() ? (ir0) trackStack.get(currentIndex) : null;

        handler.postAtTime(new hr0(this, nextTrackerEntry, navItem, fab, (byte) 0), fab, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * Shows the same short toast for every code.
     */
    @Override
    public void onWarning(int what, String warningStr) {
        GpsSettingsController controller = (GpsSettingsController) value;
        Toast.makeText(controller.host.requireContext(), R.string.unable_to_import_file, Toast.LENGTH_SHORT).show();
    }

    /**
     * value must hold a ReentrantLock; each lock() needs a matching unlock() on the same thread.
     */
    @Override
    public void lock() {
        ((ReentrantLock) value).lock();
    }

    /**
     * Routes by status code with msg as payload: 1029 and 1030 start a scan job; 1033 and 1034
     * update the selected layer's form state; 1025 and 1026 save a photo record for the selected
     * item; 1027 and 1028 add a photo item to the note being edited. Any other code, or a missing
     * panel, view model or note, does nothing.
     */
    @Override
    public void onError(int what, String msg) {
        GpsSettingsController controller = (GpsSettingsController) value;
        MapFragment fragment = controller.host;
        if (what != 1029 && what != 1030) {
            if (what != 1033 && what != 1034) {
                Object model = fragment.getMapViewModel().getSelectedPanel().getValue();
                MeasureDetailsViewModel viewModel;
                if (model instanceof MeasureDetailsViewModel) {
                    viewModel = (MeasureDetailsViewModel) model;
                } else {
                    viewModel = null;
                }

                if (viewModel != null) {
                    if (what != 1026 && what != 1025) {
                        if (what == 1028 || what == 1027) {
                            ArrayList photos = viewModel.photoItems;
                            NoteEntry measure = viewModel.editedNote;
                            if (measure != null) {
                                photos.add(NoteRepository.create(measure, msg));
                                DateItem state = viewModel.editState;
                                // editState is replaced by a copy carrying the new photo list,
                                // stays null if it was null, and publishState() pushes the change.
                                viewModel.editState = state != null ? DateItem.copy(state, null, 0L, MeasureDetailsViewModel.toPhotoItems(photos), null, 23) : null;
                                viewModel.publishState();
                                return;
                            }
                        }
                    } else {
                        GroupSource realmProvider = viewModel.realmProvider;
                        MapModelInterface selected = viewModel.selected;

                        // The selected item's type chooses the photo model and the last byte
                        // passed to SavePhotoTask: 1 for a field, 0 for a distance, 2 for a point.
                        // Each model gets an empty description and msg as its URI.
                        if (selected instanceof FieldPolygon) {
                            AreaMeasureSource field = ((FieldPolygon) selected).field;
                            PhotoRepository dataProvider = (PhotoRepository) realmProvider;
                            RlFieldPhotoModel photo = new RlFieldPhotoModel();
                            photo.setDescription("");
                            photo.setUri(msg);
                            photo.setField((RlFieldModel) field);
                            mc7 result = new mc7();
                            DatabaseHolder database = dataProvider.database;
                            // The saved model is read from result.a after execute returns; a null
                            // result calls l54.n("result") and then throws.
                            DatabaseRunner.execute(new SavePhotoTask(database, result, dataProvider, photo, (byte) 1));
                            Object saved = result.a;
                            if (saved == null) {
                                l54.n("result");
                                throw null;
                            }
                            RlFieldPhotoModel savedPhoto = (RlFieldPhotoModel) saved;
                            return;
                        }
                        if (selected instanceof FieldWithGroupPolyline) {
                            DistanceItemType distance = ((FieldWithGroupPolyline) selected).field;
                            PhotoRepository dataProvider = (PhotoRepository) realmProvider;
                            RlDistancePhotoModel photo = new RlDistancePhotoModel();
                            photo.setDescription("");
                            photo.setUri(msg);
                            photo.setDistance((RlDistanceModel) distance);
                            mc7 result = new mc7();
                            DatabaseHolder database = dataProvider.database;
                            DatabaseRunner.execute(new SavePhotoTask(database, result, dataProvider, photo, (byte) 0));
                            Object saved = result.a;
                            if (saved == null) {
                                l54.n("result");
                                throw null;
                            }
                            RlDistancePhotoModel savedPhoto = (RlDistancePhotoModel) saved;
                            return;
                        }
                        if (selected instanceof FieldWithGroupPoi) {
                            PoiItemType poi = ((FieldWithGroupPoi) selected).field;
                            PhotoRepository dataProvider = (PhotoRepository) realmProvider;
                            RlPoiPhotoModel photo = new RlPoiPhotoModel();
                            photo.setDescription("");
                            photo.setUri(msg);
                            photo.setPoi((RlPoiModel) poi);
                            mc7 result = new mc7();
                            DatabaseHolder database = dataProvider.database;
                            DatabaseRunner.execute(new SavePhotoTask(database, result, dataProvider, photo, (byte) 2));
                            Object saved = result.a;
                            if (saved == null) {
                                l54.n("result");
                                throw null;
                            }
                            RlPoiPhotoModel savedPhoto = (RlPoiPhotoModel) saved;
                            return;
                        }
                    }
                }
            } else {
                Object panel = fragment.getMapViewModel().getSelectedPanel().getValue();
                MapFeatureLayer layer;
                if (panel instanceof MapFeatureLayer) {
                    layer = (MapFeatureLayer) panel;
                } else {
                    layer = null;
                }
                if (layer != null) {
                    layer.formState.update(msg, null);
                    return;
                }
            }
        } else {
            PhotoScanViewModel viewModel1 = controller.viewModel;
            if (viewModel1 != null) {
                Log.e("SDASDASDASD", "SCANNER STATUS: Picture " + viewModel1);
                Log.e("SDASDASDASD", "SCANNER STATUS: Picture received");
                BitmapTileExporter exporter = viewModel1.exporter;
                lv1 dispatcher = a52.a;
                // A ScanTaskCoroutine built with the exporter and msg is passed to hu.c; the value
                // it returns is stored in exporter.job.
                exporter.job = hu.c(fde.a(qu1.c), null, null, new ScanTaskCoroutine(exporter, msg, null, (byte) 4), 3);
            }
        }
    }

    /**
     * Events for a pair are dropped when no session can be created for it. Locks this, the same
     * monitor used by countEvents, getKeys and the block in getOrCreateSession.
     */
    public synchronized void dispatchEvents(PersistedEvents events) {
        for (Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry : events.entrySet()) {
            z18 session = this.getOrCreateSession(entry.getKey());
            if (session != null) {
                for (AppEvent event : entry.getValue()) {
                    session.a(event);
                }
            }
        }
    }

    /**
     * The package name goes into the bundle under the key package and is logged as APP_LINK_CLICK.
     */
    @Override
    public void onAppOpened(String packageName) {
        Bundle bundle = new Bundle();
        bundle.putString("package", packageName);

        ((AnalyticsLogger) ((SceneBackStack) value).analytics).log(AdEvent.APP_LINK_CLICK, bundle);
    }

    /**
     * adSource is not used; a CLOSE_ event is logged without a bundle.
     */
    @Override
    public void onDismiss(int adSource) {
        ((AnalyticsLogger) ((SceneBackStack) value).analytics).log(AdEvent.CLOSE_, null);
    }

    @Override
    public void onShow() {
        ((AnalyticsLogger) ((SceneBackStack) value).analytics).log(AdEvent.SHOWN_, null);
    }

    /**
     * Forwards to the listener held in value; a null value calls l54.n("relayed") and then throws,
     * as do the two methods below.
     */
    @Override
    public void onSyncTaskFail(int taskStatus, Throwable exc, List childResults) {
        SynchronizationListener listener = (SynchronizationListener) value;
        if (listener == null) {
            l54.n("relayed");
            throw null;
        }
        listener.onSyncTaskFail(taskStatus, exc, childResults);
    }

    @Override
    public void onSyncTaskPartialSuccess(List childResults) {
        SynchronizationListener listener = (SynchronizationListener) value;
        if (listener == null) {
            l54.n("relayed");
            throw null;
        }
        listener.onSyncTaskPartialSuccess(childResults);
    }

    @Override
    public void onSyncTaskSuccess() {
        SynchronizationListener listener = (SynchronizationListener) value;
        if (listener == null) {
            l54.n("relayed");
            throw null;
        }
        listener.onSyncTaskSuccess();
    }

    /**
     * Needs an instance built with kind 7; the factory argument is not used.
     */
    @Override
    public wt5 r(fne factory) {
        return new tj0((rw5) value, (byte) 1);
    }

    /**
     * Listeners are not told when the menu presenter's j() holds. The CopyOnWriteArrayList lets
     * listeners be added or removed during the loop without a ConcurrentModificationException.
     */
    @Override
    public void s(sq5 bar) {
        Toolbar toolbar = (Toolbar) value;
        v6 menuPresenter = toolbar.a.B;
        if (menuPresenter != null && menuPresenter.j()) {
            return;
        }

        for (u83 listener : (CopyOnWriteArrayList<u83>) toolbar.m0.b) {
            listener.a.t(bar);
        }
    }

    /**
     * value must hold a Parcel; writeLong writes through this method and writeFloat.
     */
    public void writeByte(byte value) {
        ((Parcel) (this.value)).writeByte(value);
    }

    public void writeFloat(float value) {
        ((Parcel) (this.value)).writeFloat(value);
    }

    @Override
    public void unlock() {
        ((ReentrantLock) value).unlock();
    }

    /**
     * Writes a type byte and, unless jx8.b(data) is 0, a float from jx8.c(data). The byte is 1 for
     * bits 4294967296, 2 for 8589934592, and 0 otherwise; bits of 0 write only the zero byte.
     */
    public void writeLong(long data) {
        long bits = jx8.b(data);
        byte type = 0;
        if (!kx8.a(bits, 0L)) {
            if (kx8.a(bits, 4294967296L)) {
                type = 1;
            } else if (kx8.a(bits, 8589934592L)) {
                type = 2;
            }
        }
        this.writeByte(type);
        if (!kx8.a(jx8.b(data), 0L))
            this.writeFloat(jx8.c(data));
    }

    /**
     * Sums the sizes of the c lists of all sessions, each read under that session's own lock. A
     * session listed in mh1.a counts 0, and one whose size read throws counts 0 after mh1.a
     * records the error.
     */
    public synchronized int countEvents() {
        int result = 0;
        for (z18 eventSet : (Collection<z18>) ((HashMap) value).values()) {
            int size;
            counted: {
                failed: {
                    synchronized (eventSet) {
                        if (!mh1.a.contains(eventSet)) {
                            try {
                                size = eventSet.c.size();
                            } catch (Throwable e) {
                                mh1.a(eventSet, e);
                                break failed;
                            }
                            break counted;
                        }
                    }
                }
                size = 0;
            }
            result += size;
        }
        return result;
    }

    /**
     * Returns the stored session or builds one from the identifiers f7h.c gives for the app
     * Context; when those are null, nothing is stored and null is returned. The put also runs for
     * a session already present, which leaves the map unchanged.
     */
    public z18 getOrCreateSession(AccessTokenAppIdPair pair) {
        synchronized (this) {
            z18 session = (z18) ((HashMap) value).get(pair);
            if (session == null) {
                Context context = tn2.a();
                l00 identifiers = f7h.c(context);
                if (identifiers != null) {
                    session = new z18(identifiers, m5h.b(context));
                }
            }

            if (session != null) {
                ((HashMap) value).put(pair, session);
                return session;
            }
        }
        return null;
    }

    /**
     * keySet() is a view backed by the map, so later changes to the sessions show through it even
     * though the lock is released on return.
     */
    public synchronized Set getKeys() {
        Set keys = ((HashMap) value).keySet();
        return keys;
    }

    /**
     * Stores any object as value; the methods then cast it as they need.
     */
    public SharedWrapper(Object value) {
        this.value = value;
    }

    /**
     * Wraps the Context in a new dv.
     */
    public SharedWrapper(Context context) {
        this.value = new dv(context, null);
    }

    /**
     * Leaves value null; relate uses it as an empty holder filled on demand.
     */
    public SharedWrapper() {
    }
}
