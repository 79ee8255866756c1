/*
 * Holds three untyped slots, first, second and third, whose contents are set by whichever
 * constructor or factory built the instance, and most methods cast them back to the types they
 * expect, so a method relies on the instance having been built for its role. The roles are
 * independent of each other: noding polygon rings and testing whether a segment crosses a ring;
 * selecting time-windowed cue entries and forwarding stream metadata; counting and observing Realm
 * data; converting Java reflection types into variance-aware flexible type models; creating
 * startup components in dependency order; keeping an undo/redo history; and reading image headers
 * and bitmaps through a resettable stream. Two static factories guard shared instances:
 * getOrCreate through a synchronized method, and getSingleton through double-checked locking on
 * lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.text.Layout;

import com.bumptech.glide.load.ImageHeaderParser;

import io.realm.RealmQuery;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import lt.aldeto.libraries.map.R;

public final class DataHolder2 implements ob8, iv3, a86, s67, xr8, mka, a9b, g80, f8d {

    /**
     * Cached instance returned by getOrCreate; it is written only inside that synchronized method.
     */
    public static DataHolder2 fallbackInstance;
    /**
     * Published by getSingleton after all three slots are filled; volatile so that a thread
     * passing the unlocked null check sees a fully set-up holder.
     */
    public static volatile DataHolder2 primaryInstance;
    public static DataHolder2 otherInstance;
    public static DataHolder2 extraInstance;

    /**
     * Monitor for the second check in getSingleton, so that only one thread builds
     * primaryInstance.
     */
    public static final Object lock = new Object();

    public static final os5 unusedLegacyFlag = new os5((byte) 14);

    public static final khh startupInitializer = new khh();
    public static final nhh emptyHolder = new nhh((byte) 0);

    /**
     * The three slots have no fixed type: each constructor or factory decides what goes in them,
     * and each method reads them as the types its role needs.
     */
    public Object first;
    public Object second;
    public Object third;

    /**
     * Builds noding input from a geometry. Unless geometry.H() is true, a bw4 is wrapped alone;
     * otherwise each member polygon with a non-empty shell contributes its shell and its non-empty
     * holes, and a polygon whose shell is empty is skipped along with its holes. Afterwards first
     * holds the intersector, second the list of ring nodes or null, and third the value the
     * intersector recorded when its flag c was set.
     */
    public DataHolder2(ne3 geometry) {
        // Both start null; an empty geometry skips everything below, leaving all three slots null.
        second = null;
        third = null;
        if (!geometry.H()) {
            ArrayList segments = new ArrayList<>();
            if (geometry instanceof bw4) {
                segments.add(wrapRing((bw4) geometry, null));
            } else {
                for (int i = 0; i < geometry.B(); i++) {
                    dq6 polygon = (dq6) geometry.x(i);
                    qv4 shell = polygon.f;
                    bw4[] holes = polygon.h;
                    if (!shell.H()) {
                        oq6 shellNode;
                        // A shell gets a node only when the polygon has holes, so a polygon
                        // without holes adds a segment whose data is null and therefore nothing to
                        // second.
                        if (holes.length > 0) {
                            bw4 shellRing = polygon.f;
                            shellNode = new oq6();
                            shellNode.d = null;
                            shellNode.e = null;
                            shellNode.c = shellRing;
                            // Index -1 marks the shell, and its parent link points to itself.
                            // Holes use their array position as index and point at this shell
                            // node, so a polygon with two holes yields nodes indexed -1, 0 and 1,
                            // all sharing the shell node as b.
                            shellNode.a = -1;
                            shellNode.b = shellNode;
                        } else {
                            shellNode = null;
                        }
                        segments.add(wrapRing(polygon.f, shellNode));
                        for (int holeIndex = 0; holeIndex < holes.length; holeIndex++) {
                            bw4 hole = holes[holeIndex];
                            if (!hole.H()) {
                                oq6 holeNode = new oq6();
                                holeNode.d = null;
                                holeNode.e = null;
                                holeNode.c = hole;
                                holeNode.a = holeIndex;
                                holeNode.b = shellNode;
                                segments.add(wrapRing(hole, holeNode));
                            }
                        }
                    }
                }
            }
            // Stays null when no segment carries a node, for example a lone ring or polygons
            // without holes, so readers of second must handle null.
            List nodes = null;
            for (yx7 segment : (ArrayList<yx7>) segments) {
                oq6 data = (oq6) segment.getData();
                if (data != null) {
                    if (nodes == null) {
                        nodes = new ArrayList<>();
                    }
                    nodes.add(data);
                }
            }
            second = nodes;
            // The intersector starts with index -1, nothing in f and flag c false. It is attached
            // to the noder before j runs over all the segments, so whatever it records during that
            // pass can be read right after.
            y26 intersector = new y26((byte) 1);
            intersector.e = new y26((byte) 2);
            intersector.b = -1;
            intersector.f = null;
            intersector.c = false;
            h75 noder = new h75();
            noder.a = intersector;
            noder.j(segments);
            first = intersector;
            // Only when the intersector raised c is its h field kept as a coordinate; otherwise
            // third stays null.
            if (intersector.c) {
                third = (ad1) intersector.h;
            }
        }
    }

    /**
     * Returns the cached instance. On the first call it builds a new instance from the application
     * context and from the dispatcher and cache in b7h.B, then starts the preferences handler and
     * the optional flag observer. The method is synchronized on the class, so concurrent first
     * calls build only one instance.
     */
    public static synchronized DataHolder2 getOrCreate(Context context) {
        DataHolder2 existing = fallbackInstance;
        if (existing != null) {
            return existing;
        }
        // Uses the application context so the cached instance does not keep the caller's context
        // alive.
        Context appContext = context.getApplicationContext();
        z6c.a(appContext);
        b7h services = b7h.B;
        j5g dispatcher = services.h.g();
        dispatcher.k(appContext);
        z4d cache = services.x;
        DataHolder2 instance = new DataHolder2(appContext, dispatcher, cache);
        // Stored before the listener setup. Because the method's lock is reentrant, a nested call
        // on this thread during setup gets this instance instead of building a second one.
        fallbackInstance = instance;
        j4d prefs = (j4d) ((s2g) instance.first).zzb();
        SharedPreferences preferences = prefs.b;
        // After registering, the handler is called by hand for the relevant keys, so stored values
        // are processed now instead of waiting for the next change.
        preferences.registerOnSharedPreferenceChangeListener(prefs);
        prefs.onSharedPreferenceChanged(preferences, "gad_has_consent_for_cookies");
        ltb flagStore = ltb.e;
        // Flag z6c.h1 chooses which of two keys is pushed through the handler at start; exactly
        // one of them is processed here.
        if ((Boolean) flagStore.c.a(z6c.h1)) {
            prefs.onSharedPreferenceChanged(preferences, "IABTCF_TCString");
        } else {
            prefs.onSharedPreferenceChanged(preferences, "IABTCF_PurposeConsents");
        }
        h5d flags = (h5d) ((s2g) fallbackInstance.third).zzb();
        // Only when flag z6c.b1 is on: the string flag z6c.c1 is parsed into a map, each key is
        // passed to flags.a, and an observer built from the same map is added to flags.b while
        // holding the flags monitor.
        if ((Boolean) flagStore.c.a(z6c.b1)) {
            HashMap parsed = i4h.P((String) flagStore.c.a(z6c.c1));
            for (String key : (Set<String>) parsed.keySet()) {
                flags.a(key);
            }
            f5d observer = new f5d(flags, parsed);
            synchronized (flags) {
                flags.b.add(observer);
            }
        }
        return fallbackInstance;
    }

    /**
     * Pairs a ring's coordinate array with its node, which is null for lone rings and for shells
     * of polygons without holes. When m9c.c reports true for the coordinates, the array produced
     * by m9c.f is passed on instead.
     */
    public static v90 wrapRing(bw4 ring, oq6 node) {
        ad1[] coords = ring.f.c;
        ad1[] oriented = m9c.c(coords) ? m9c.f(coords) : coords;
        return new v90(oriented, node);
    }

    /**
     * Double-checked locking: the unlocked read avoids taking lock once the instance exists, and
     * the second read inside the lock stops two threads that both saw null from creating two
     * holders.
     */
    public static DataHolder2 getSingleton(Context context) {
        if (primaryInstance == null) {
            synchronized (lock) {
                if (primaryInstance == null) {
                    DataHolder2 holder = new DataHolder2();
                    // Slots are filled before the volatile write below. third holds the
                    // application context, second the set of discovered initializer classes and
                    // first the map of created components, as initializeComponents and
                    // initializeOnce expect.
                    holder.third = context.getApplicationContext();
                    holder.second = new HashSet<>();
                    holder.first = new HashMap<>();
                    primaryInstance = holder;
                }
            }
        }
        return primaryInstance;
    }

    /**
     * Decides whether a segment that starts on a ring passes across it, using only the segment's
     * first distinct direction and the two ring neighbours of the start point.
     */
    public static boolean segmentCrossesRing(bw4 segment, bw4 ring) {
        ad1 start = segment.P(0);
        ad1[] ringCoords = ring.f.c;
        // k4b.c classifies the start point against the ring. Result 2 answers false at once,
        // result 0 answers true at once, and any other result falls through to the local
        // orientation test below.
        int startCheck = k4b.c(start, ringCoords);
        if (startCheck == 2) {
            return false;
        }
        if (startCheck == 0) {
            return true;
        }
        // First segment vertex that differs from the start point.
        ad1 next = segment.P(1);
        // Stops at the last index, so a segment whose points all equal start leaves next equal to
        // start.
        int k = 1;
        while (next.e(start) && k < segment.f.c.length - 1) {
            next = segment.P(++k);
        }
        // Ring edge that contains the start point.
        int ringIdx = 0;
        int foundEdge = -1;
        // Only the first matching edge is used. If start equals that edge's end point, the end
        // vertex index is taken instead, so foundEdge always names a vertex index.
        while (ringIdx < ringCoords.length - 1) {
            if (xwb.f(start, ringCoords[ringIdx], ringCoords[ringIdx + 1])) {
                foundEdge = ringIdx;
                if (start.e(ringCoords[ringIdx + 1])) {
                    foundEdge = ringIdx + 1;
                }
                break;
            }
            ringIdx++;
        }
        // Reported through py2.f and answered false when no ring edge contains the start point.
        if (foundEdge < 0) {
            py2.f("Segment vertex does not intersect ring");
            return false;
        }
        ad1 ringA = ringCoords[foundEdge];
        int prevIdx = foundEdge;
        // Walks backward past vertices equal to start to the previous distinct ring vertex,
        // wrapping from index 0 to length - 2, so the closing entry at length - 1 is never chosen
        // here.
        while (start.e(ringA)) {
            prevIdx = prevIdx == 0 ? ringCoords.length - 2 : prevIdx - 1;
            ringA = ringCoords[prevIdx];
        }
        // Walks forward from the vertex after foundEdge past entries equal to start, wrapping to 0
        // once the index reaches length - 2.
        int nextIdx = foundEdge + 1;
        ad1 ringB = ringCoords[nextIdx];
        while (start.e(ringB)) {
            nextIdx = nextIdx >= ringCoords.length - 2 ? 0 : nextIdx + 1;
            ringB = ringCoords[nextIdx];
        }
        // Swapped once when kif.e holds for the ring coordinates, and again below when ringOnLeft
        // is true; ringOnLeft keeps the y5g.b result taken before that second swap.
        if (kif.e(ringCoords)) {
            ad1 tmp = ringA;
            ringA = ringB;
            ringB = tmp;
        }
        boolean ringOnLeft = y5g.b(start, ringA, ringB);
        if (ringOnLeft) {
            ad1 tmp = ringA;
            ringA = ringB;
            ringB = tmp;
        }
        boolean segOnRight;
        // segOnRight is true only when y5g.b holds for (start, next, ringA) and fails for (start,
        // next, ringB).
        if (!y5g.b(start, next, ringA)) {
            segOnRight = false;
        } else {
            segOnRight = !y5g.b(start, next, ringB);
        }
        // Equivalent to segOnRight != ringOnLeft: segOnRight true with ringOnLeft false answers
        // true, and both true answers false.
        return (segOnRight && !ringOnLeft) || (!segOnRight && ringOnLeft);
    }

    @Override
    public o78 B() {
        // Returns the s57 built from the context's upper factory in the l18 constructor; d()
        // returns its t57 counterpart from the same constructor.
        return (s57) this.third;
    }

    public void handleMetadata(long messageSize, kde output) {
        // Needs at least 9 readable bytes. The three header reads advance the buffer whether or
        // not they match, and only a match with the fixed values forwards the buffer and
        // messageSize to the dc in third, which the List constructor creates.
        if (output.B() >= 9) {
            int startCode = output.b();
            int identifier = output.b();
            int typeCode = output.I();
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                ((dc) this.third).z(messageSize, output);
            }
        }
    }

    @Override
    public ArrayList a(long timeUs) {
        // Returns the cues active at timeUs. second stores two bounds per entry of first, start at
        // index 2i and end at 2i + 1, and an entry is active when start <= timeUs < end. For
        // bounds {0, 1000, 500, 2000} and timeUs 1000, only entry 1 qualifies, because the end of
        // entry 0 is exclusive.
        List spans = (List) this.first;
        ArrayList cuesAtTime = new ArrayList();
        ArrayList verticalCues = new ArrayList();
        for (int i = 0; i < spans.size(); i++) {
            long[] bounds = (long[]) this.second;
            if (bounds[i + i] <= timeUs && timeUs < bounds[i + i + 1]) {
                ybb span = (ybb) spans.get(i);
                wmd cue = span.a;
                // Cues whose e equals -Float.MAX_VALUE are held back, sorted with wka.h and
                // rebuilt below, so they are appended after all other active cues.
                if (cue.e == -3.4028235E38f) {
                    verticalCues.add(span);
                } else {
                    cuesAtTime.add(cue);
                }
            }
        }
        Collections.sort(verticalCues, wka.h);
        for (int j = 0; j < verticalCues.size(); j++) {
            wmd origCue = ((ybb) verticalCues.get(j)).a;
            CharSequence text = origCue.a;
            Bitmap bitmap = origCue.d;
            Layout.Alignment textAlign = origCue.b;
            Layout.Alignment multiLineAlign = origCue.c;
            int line = origCue.g;
            float lineRatio = origCue.h;
            int lineType = origCue.i;
            int textPosOption = origCue.l;
            float textPos = origCue.m;
            float horizontalTextPos = origCue.j;
            float size = origCue.k;
            int windowColorSet = origCue.n;
            float aspectRatio = origCue.o;
            int windowColor = origCue.p;
            // The rebuilt cue copies every other field but takes -1 - j with type 1 in the line
            // slots, so sorted held-back cues get -1, -2, -3 in order and no two of them share a
            // line value.
            wmd newCue = new wmd(
                text, textAlign, multiLineAlign, bitmap,
                -1 - j, 1, line, lineRatio,
                lineType, textPosOption, textPos, horizontalTextPos,
                size, windowColorSet, aspectRatio, windowColor
            );
            cuesAtTime.add(newCue);
        }
        return cuesAtTime;
    }

    @Override
    public void a0(t67 realm) {
        // Adds to the kc7 counter in third the number of matching rows for each class listed in
        // second, querying through the realm in first. The counter is not reset here, so repeated
        // calls keep adding to it.
        t67 target = (t67) this.first;
        ArrayList types = (ArrayList) this.second;
        for (int i = 0; i < types.size(); i++) {
            ae4 type = (ae4) types.get(i);
            RealmQuery query = target.y0(h3h.e(type));
            p80 baseRealm = query.b;
            baseRealm.l();
            // The condition compares the field keyed by baseRealm.K().e with v67.b(0L);
            // baseRealm.l() is called before the condition is added.
            query.c.d(baseRealm.K().e, v67.b(0L));
            r97 results = query.g();
            kc7 totalCounter = (kc7) this.third;
            totalCounter.a += results.size();
            // results.f() is called only after the size has been added, once per listed class.
            results.f();
        }
    }

    @Override
    public void b(v76 emitter) {
        // Emits nothing and registers nothing when the managed object is no longer valid.
        // Otherwise it opens a realm from the configuration in second, registers the object with
        // the subscriber's l97, attaches a change listener tied to the emitter, hands the emitter
        // a cleanup holding the realm and listener through n52.b, and finally emits a frozen copy
        // as the first value.
        m97 subscriber = (m97) this.third;
        f97 managed = (f97) this.first;
        if (!c97.isValid(managed)) {
            return;
        }
        t67 realm = t67.w0((io.realm.a) this.second);
        ((l97) subscriber.a.get()).a(managed);
        k97 changeHandler = new k97(this, emitter, (byte) 0);
        c97.addChangeListener(managed, changeHandler);
        xk2 cleanup = new xk2((byte) 2, this, realm, changeHandler, false);
        ho7 sub = new ho7(cleanup);
        n52.b(emitter, sub);
        emitter.onNext(new f76(c97.freeze(managed), null));
    }

    @Override
    public void b0(int cause) {}

    @Override
    public int c() throws IOException {
        ArrayList parsers = (ArrayList) this.third;
        db7 stream = (db7) ((i75) this.first).b;
        stream.reset();
        return uxg.a(parsers, stream, (qo4) this.second);
    }

    @Override
    public void c0(Bundle bundle) {
        j78 session = (j78) this.third;
        // Runs its body at most once per session: under session.e the flag session.b is checked
        // and set together, so a repeated or concurrent call finds it set and does nothing. The
        // flag is set even when port is null, so a later call does not retry.
        synchronized (session.e) {
            if (!session.b) {
                session.b = true;
                v2c port = (v2c) session.c;
                if (port == null) {
                    return;
                }
                // Submits the runnable to dispatcher z7d.a, then registers on watermark.a an
                // observer, run on executor z7d.h, that holds both the watermark and the returned
                // disposable.
                x7d dispatcher = z7d.a;
                w2c adapter = (w2c) this.first;
                d8d watermark = (c3c) this.second;
                hr0 runnable = new hr0((byte) 6, this, port, adapter, watermark, false);
                nx4 disposable = dispatcher.f(runnable);
                pdf observer = new pdf(watermark, disposable, (byte) 28);
                x7d executor = z7d.h;
                watermark.a.a(observer, executor);
                return;
            }
        }
    }

    @Override
    public yb8 d() {
        return (t57) this.second;
    }

    public void collectMissing(HashMap existingImages, HashMap newImages, ArrayList missingDescriptors) {
        // Adds a transformed copy of every existing entry whose key is absent from newImages. For
        // example, existing keys {A, B} and new keys {B} add only transformFrame(A). Iteration
        // follows the HashMap's order.
        for (Map.Entry entry : (Set<Map.Entry>) existingImages.entrySet()) {
            if (!newImages.containsKey(entry.getKey())) {
                missingDescriptors.add(transformFrame((yo6) entry.getValue()));
            }
        }
    }

    @Override
    public void f(u31 content, g51 composer, int flags) {
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-1193806757);
        // Bit 32 or bit 16 records what composerImpl.g(this) reports. With flags 2 and g false,
        // dirty is 18 and (dirty & 19) == 18, so P's second argument is false; flags 0 gives 16
        // and true.
        int dirty = flags | (composerImpl.g(this) ? 32 : 16);
        if (composerImpl.P(dirty & 1, (dirty & 19) != 18)) {
            String title = (String) this.first;
            fv8 eventFlow = (fv8) this.second;
            lb3 actionContent = (lb3) this.third;
            w01 columnPolicy = v01.a(kx.c, my3.w, composerImpl, 0);
            int columnKeyHash = Long.hashCode(composerImpl.T);
            fl6 columnLocals = composerImpl.m();
            eu5 baseModifier = eu5.a;
            hu5 columnModifier = ntd.g(composerImpl, baseModifier);
            a61 nodeFactory = y41.b;
            composerImpl.b0();
            // When composerImpl.S is set a node is created from the factory, otherwise k0() is
            // called instead; the same choice repeats for the box.
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            rm setPolicy = y41.f;
            qw5.f(composerImpl, setPolicy, columnPolicy);
            rm setLocals = y41.e;
            qw5.f(composerImpl, setLocals, columnLocals);
            Integer keyHash = columnKeyHash;
            rm setKeyHash = y41.g;
            qw5.f(composerImpl, setKeyHash, keyHash);
            pg applyKeyHash = y41.h;
            qw5.d(composerImpl, applyKeyHash);
            rm setModifier = y41.d;
            qw5.f(composerImpl, setModifier, columnModifier);
            xxg.b(composerImpl, a88.e(baseModifier, 8.0f));
            rj5 boxPolicy = eg0.c(my3.c, false);
            int boxKeyHash = Long.hashCode(composerImpl.T);
            fl6 boxLocals = composerImpl.m();
            hu5 boxModifier = ntd.g(composerImpl, baseModifier);
            composerImpl.b0();
            if (composerImpl.S) {
                composerImpl.l(nodeFactory);
            } else {
                composerImpl.k0();
            }
            qw5.f(composerImpl, setPolicy, boxPolicy);
            qw5.f(composerImpl, setLocals, boxLocals);
            pn0.o(boxKeyHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
            qw5.f(composerImpl, setModifier, boxModifier);
            // The action content runs only when the length read from eventFlow.c().c is 0 and an
            // action was supplied. Each branch opens its own keyed group and closes it, so both
            // paths produce matching group structure.
            if (eventFlow.c().c.length() == 0 && actionContent != null) {
                composerImpl.Y(1823824670);
                actionContent.invoke(composerImpl, 0);
                composerImpl.q(false);
            } else {
                composerImpl.Y(1823898667);
                composerImpl.q(false);
            }
            yl2.t(6, content, composerImpl, true);
            xxg.b(composerImpl, a88.e(baseModifier, 8.0f));
            hu5 dividerMod = a88.d(baseModifier, 1.0f);
            long dividerColor;
            // A non-null title switches the divider color from field B to field w of the nvb.c
            // color set; the title text below uses the same w.
            if (title != null) {
                composerImpl.Y(1926835158);
                dividerColor = nvb.c(composerImpl).w;
            } else {
                composerImpl.Y(1926836351);
                dividerColor = nvb.c(composerImpl).B;
            }
            composerImpl.q(false);
            pjf.a(dividerMod, dividerColor, 0.0f, 0.0f, 0.0f, composerImpl, 6, 28);
            if (title != null) {
                composerImpl.Y(-397500933);
                cx8 textStyle = nvb.e(composerImpl).o;
                cw8.b(title, null, nvb.c(composerImpl).w, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composerImpl, 0, 0, 131066);
                composerImpl.q(false);
            } else {
                composerImpl.Y(-397295279);
                composerImpl.q(false);
            }
            composerImpl.q(true);
        } else {
            composerImpl.S();
        }
        // If a restart scope exists, it gets a ks8 that calls this method again with the same
        // content and the original flags, not the computed dirty value.
        ma7 scope = composerImpl.s();
        if (scope != null) {
            scope.d = new ks8(this, content, flags, (byte) 4);
        }
    }

    // Maps a Java class or type-variable type to a simple type with resolved arguments.
    public q68 toKotlinType(dd7 javaType, x84 attr, q68 lowerBound) {
        // Failure outcomes differ: a class without a name and an unknown classifier kind are
        // reported and answer null, an unresolvable type parameter answers null, and a class that
        // nothing can resolve throws UnsupportedOperationException.
        c99 variance = attr.a;
        y84 pos = attr.b;
        boolean wantsFlexible = attr.d;
        l18 ctx = (l18) this.first;
        m84 components = (m84) ctx.b;
        o79 annotations;
        // When an upper bound is built, it reuses the lower bound's annotations so both halves of
        // a flexible pair share them; otherwise the annotations are read from the Java type.
        if (lowerBound == null || (annotations = lowerBound.L()) == null) {
            annotations = nf9.u(new mp4(ctx, javaType, false));
        }
        e74 classifier = javaType.b;
        boolean isClass = classifier instanceof bd7;
        yg9 outVariance = yg9.OUT_VARIANCE;
        c99 supertype = c99.SUPERTYPE;
        y84 lowerFlexibility = y84.FLEXIBLE_LOWER_BOUND;
        u79 constructor;
        if (isClass) {
            bd7 cls = (bd7) classifier;
            e83 fqName = cls.c();
            if (fqName == null) {
                wa1.f(classifier, "Class type should have a FQ name: ");
                return null;
            }
            nu5 found;
            // When attr.d is set, the class matching d94.a resolves to a stub looked up by the
            // name of ne7's first property. If that lookup does not yield a nu5, the stub is
            // created through stubResolver.a.z with package he8.i.
            if (wantsFlexible && fqName.equals(d94.a)) {
                ne7 stubResolver = (ne7) components.i;
                yd4 prop = ne7.d[0];
                m06 mutKotlin = m06.e(zi6.d(prop.getName()));
                iw0 resolved = ((jq5) stubResolver.b.getValue()).e(mutKotlin, x36.FROM_REFLECTION);
                if (resolved instanceof nu5) {
                    found = (nu5) resolved;
                } else {
                    found = null;
                }
                if (found == null) {
                    l18 stubContext = stubResolver.a;
                    e83 packageName = he8.i;
                    found = stubContext.z(new nv0(packageName, mutKotlin), a01.j(1));
                }
            } else {
                // Otherwise the name is mapped through v84.g, and a class whose path is in v84.k
                // may be converted with os5.o. In a lower-bound position or a supertype context it
                // is always converted. Elsewhere it is converted only when the first Java argument
                // is a bounded wildcard whose upper bounds are exactly [Object] and the mapped
                // class's first type parameter has a variance other than OUT.
                cj4 classMapper = ((ru5) components.h).e;
                nv0 roClassId = v84.g(fqName);
                if (roClassId != null) {
                    found = classMapper.j(roClassId.a());
                } else {
                    found = null;
                }
                if (found == null) {
                    found = null;
                } else {
                    f83 fqNamePath = c12.f(found);
                    if (v84.k.containsKey(fqNamePath)) {
                        if (pos != lowerFlexibility && variance != supertype) {
                            od7 firstArgType = (od7) zz0.M(javaType.c());
                            rd7 wcType;
                            if (firstArgType instanceof rd7) {
                                wcType = (rd7) firstArgType;
                            } else {
                                wcType = null;
                            }
                            if (wcType != null && wcType.c() != null) {
                                Type[] bounds = wcType.a.getUpperBounds();
                                if (l54.b(gy.x(bounds), Object.class)) {
                                    f83 fqNamePath2 = c12.f(found);
                                    String mapName = v84.a;
                                    e83 mappedClass = v84.i(fqNamePath2);
                                    if (mappedClass == null) {
                                        t36.l("Given class ", found, " is not a read-only collection");
                                        return null;
                                    }
                                    List typeParams = f12.e(found).j(mappedClass).g().getParameters();
                                    n89 firstParam = (n89) zz0.M(typeParams);
                                    if (firstParam != null) {
                                        yg9 firstVariance = firstParam.y();
                                        if (firstVariance != null && firstVariance != outVariance) {
                                            found = os5.o(found);
                                        }
                                    }
                                }
                            }
                        } else {
                            found = os5.o(found);
                        }
                    }
                }
            }
            // Classes not found through the mapping fall back to the resolver in components.f. A
            // missing resolver is reported by l54.n and ends in a NullPointerException from throw
            // null.
            if (found == null) {
                h6 resolver = (h6) ((rce) components.f).b;
                if (resolver == null) {
                    l54.n("resolver");
                    throw null;
                }
                found = resolver.f0(cls);
            }
            if (found == null || (constructor = found.g()) == null) {
                Object companion = e83.c;
                String message = "Type not found: " + javaType.a;
                throw new UnsupportedOperationException(message);
            }
        } else {
            if (!(classifier instanceof pd7)) {
                t36.z(classifier, "Unknown classifier kind: ");
                return null;
            }
            // Type-parameter classifiers are looked up in the q89 held in second; an unknown one
            // leaves the constructor null, and the method then returns null below.
            n89 typeParameter = ((q89) this.second).A((pd7) classifier);
            if (typeParameter != null) {
                constructor = typeParameter.g();
            } else {
                constructor = null;
            }
        }
        if (constructor == null) {
            return null;
        }
        boolean isNullable;
        // The result is nullable except in a lower-bound position, when attr.d is set, or in a
        // supertype context.
        if (pos == lowerFlexibility || wantsFlexible || variance == supertype) {
            isNullable = false;
        } else {
            isNullable = true;
        }
        // When an upper bound has the same constructor as its lower bound, the lower bound's
        // nullable copy is returned so its arguments are reused. Raw types skip this shortcut and
        // get erased arguments instead.
        if (l54.b(lowerBound != null ? lowerBound.S() : null, constructor) && !javaType.d() && isNullable) {
            return lowerBound.o0_2(true);
        }
        // Raw types and missing arguments for a generic class use erased projections.
        boolean eraseArguments = true;
        // For example, a raw type erases, and so does Java List with no arguments against a
        // constructor with one parameter. A non-generic class with no arguments does not erase,
        // and neither does any type that has arguments.
        if (!javaType.d()) {
            if (javaType.c().isEmpty()) {
                Collection declaredParams = constructor.getParameters();
                if (declaredParams.isEmpty()) {
                    eraseArguments = false;
                }
            } else {
                eraseArguments = false;
            }
        }
        List paramDefs = constructor.getParameters();
        List argumentsProjections;
        if (eraseArguments) {
            ArrayList starProjections = new ArrayList<>(a01.d(paramDefs, 10));
            argumentsProjections = starProjections;
            for (n89 param : (List<n89>) paramDefs) {
                t89 projection;
                // For each parameter, pq0.k with attr.e chooses between a plain f99.k projection
                // and one whose bound comes from a c94 computation wrapped in ct4 over the storage
                // in components.a.
                if (pq0.k(param, null, attr.e)) {
                    projection = f99.k(param, attr);
                } else {
                    n05 storage = (n05) components.a;
                    c94 boundComputation = new c94(this, param, attr, constructor, javaType, (byte) 0);
                    ct4 lazyBound = new ct4(storage, boundComputation);
                    projection = k08.a(param, x84.a(attr, null, javaType.d(), null, null, 59), (is7) this.third, lazyBound);
                }
                starProjections.add(projection);
            }
        } else if (paramDefs.size() == javaType.c().size()) {
            iy indexedArgs = zz0.k0(javaType.c());
            ArrayList newArgsList = new ArrayList<>(a01.d(indexedArgs, 10));
            Iterator argIterator = indexedArgs.iterator();
            while (true) {
                kb2 indexedIterator = (kb2) argIterator;
                if (!indexedIterator.b.hasNext()) {
                    break;
                }
                hz3 indexedValue = (hz3) indexedIterator.next();
                int argIndex = indexedValue.a;
                od7 projection = (od7) indexedValue.b;
                paramDefs.size();
                n89 param = (n89) paramDefs.get(argIndex);
                c99 common = c99.COMMON;
                x84 attrArg = w2h.c(common, false, null, 7);
                boolean isWildcard = projection instanceof rd7;
                yg9 invariant = yg9.INVARIANT;
                t89 abbrType;
                if (isWildcard) {
                    rd7 wildcard = (rd7) projection;
                    od7 bound = wildcard.c();
                    Type[] bounds = wildcard.a.getUpperBounds();
                    yg9 boundVariance;
                    // Upper bounds other than the single Object class give OUT. A single Object
                    // upper bound, which reflection reports for a super-bounded wildcard, gives
                    // IN.
                    if (!l54.b(gy.x(bounds), Object.class)) {
                        boundVariance = outVariance;
                    } else {
                        boundVariance = yg9.IN_VARIANCE;
                    }
                    // The bound is kept only if the parameter is invariant or its declared
                    // variance equals the wildcard's; otherwise the argument becomes the f99.k
                    // projection.
                    if (bound != null && (param.y() == invariant || boundVariance == param.y())) {
                        if (wildcard.c() == null) {
                            py2.f("Nullability annotations on unbounded wildcards aren't supported");
                            return null;
                        }
                        Iterator annIter = new mp4(ctx, wildcard, false).iterator();
                        Object annFound;
                        // Finds the first annotation on the wildcard whose name is in j84.b. The
                        // inner continue moves on to the next annotation when no name matches, and
                        // annFound ends as null when the annotations run out.
                        ann_loop:
                        while (true) {
                            zx2 annotationIterator = (zx2) annIter;
                            if (!annotationIterator.hasNext()) {
                                annFound = null;
                                break;
                            }
                            annFound = annotationIterator.next();
                            yp ann = (yp) annFound;
                            e83[] nullabilityNames = j84.b;
                            int length = nullabilityNames.length;
                            int nameIndex = 0;
                            while (true) {
                                if (nameIndex >= length) {
                                    continue ann_loop;
                                }
                                e83 matchFqName = nullabilityNames[nameIndex];
                                if (l54.b(ann.e(), matchFqName)) {
                                    break;
                                }
                                nameIndex++;
                            }
                            break;
                        }
                        yp filteredAnn = (yp) annFound;
                        wk4 boundType = transformJavaType(bound, w2h.c(common, false, null, 7));
                        // A found annotation is appended to the bound type's own annotations
                        // before the projection is built.
                        if (filteredAnn != null) {
                            ArrayList combined = zz0.P(boundType.getAnnotations(), filteredAnn);
                            boundType = pq0.n(boundType, combined.isEmpty() ? v34.f : new mq(combined, (byte) 0));
                        }
                        abbrType = pq0.g(boundType, boundVariance, param);
                    } else {
                        abbrType = f99.k(param, attrArg);
                    }
                } else {
                    // A non-wildcard argument becomes an invariant projection of its converted
                    // type.
                    wk4 element = transformJavaType(projection, attrArg);
                    abbrType = new je8(element, invariant);
                }
                newArgsList.add(abbrType);
            }
            argumentsProjections = zz0.f0(newArgsList);
        } else {
            // When the counts differ, every declared parameter gets an error argument of kind
            // MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER naming it; Java Map<String> against two
            // parameters yields two error arguments.
            ArrayList argsBuilder = new ArrayList<>(a01.d(paramDefs, 10));
            Iterator paramIterator = paramDefs.iterator();
            while (paramIterator.hasNext()) {
                js1 param = (n89) paramIterator.next();
                String[] names = new String[1];
                names[0] = param.getName().b();
                bj2 failure = fj2.c(dj2.MISSED_TYPE_ARGUMENT_FOR_TYPE_PARAMETER, names);
                argsBuilder.add(new je8(failure));
            }
            argumentsProjections = zz0.f0(argsBuilder);
        }
        return m7h.f(annotations, constructor, argumentsProjections, isNullable);
    }

    @Override
    public Bitmap h(BitmapFactory.Options options) {
        db7 stream = (db7) ((i75) this.first).b;
        // InputStream.reset returns the stream to its mark, so decoding starts from the same bytes
        // the header parsers in c() and m() read after their own resets.
        stream.reset();
        return BitmapFactory.decodeStream(stream, null, options);
    }

    @Override
    public aaf i(int track, u0c descriptions, int[] baseIndices) {
        // Builds one kka per description index from 0 up to descriptions.a, each using
        // baseIndices[i], so baseIndices needs at least descriptions.a entries. The array starts
        // at capacity 4 and grows through r8f.d when full; w8f.y wraps only the first idx entries,
        // and zero descriptions give an empty result.
        u8f builder = w8f.b;
        jjg.i(4, "initialCapacity");
        Object[] entries = new Object[4];
        int idx = 0;
        for (int i = 0; i < descriptions.a; i++) {
            String desc = (String) this.third;
            String type = (String) this.second;
            hka sibling = (hka) this.first;
            kka entry = new kka(track, descriptions, i, sibling, baseIndices[i], type, desc);
            int length = entries.length;
            int newSize = r8f.d(length, idx + 1);
            if (newSize > length) {
                entries = Arrays.copyOf(entries, newSize);
            }
            entries[idx] = entry;
            idx = idx + 1;
        }
        return w8f.y(idx, entries);
    }

    public yo6 transformFrame(yo6 frame) {
        gs6 trafo = (gs6) this.first;
        // When clf.f reports true for the transform, the copy from frame.i() is returned as is.
        // Otherwise a copy of frame.f has entries (0,0) and (0,1) replaced by the transform
        // applied to original.e(0) and original.g(0), and is paired with the executor in second.
        if (clf.f(trafo)) {
            return (yo6) frame.i();
        }
        bd1 original = frame.f;
        bd1 transformed = original.a();
        transformed.h(trafo.b(original.e(0)), 0, 0);
        transformed.h(trafo.b(original.g(0)), 0, 1);
        se3 executor = (se3) this.second;
        return new yo6(transformed, executor);
    }

    @Override
    public void k() {
        db7 stream = (db7) ((i75) this.first).b;
        // Sets the stream's c to the length of its array a while holding the stream's own monitor.
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    @Override
    public ImageHeaderParser.ImageType m() throws IOException {
        ArrayList parsers = (ArrayList) this.third;
        db7 stream = (db7) ((i75) this.first).b;
        stream.reset();
        return uxg.b(parsers, stream, (qo4) this.second);
    }

    public void initializeComponents(Bundle metadata) {
        // Every metadata key whose string value equals the androidx_startup resource is loaded as
        // a class and kept if it is a t04; each kept class then goes through initializeOnce with
        // one shared visiting set. Null metadata does nothing. The class set in second is not
        // cleared here, but initializeOnce returns classes already in the map without building
        // them again.
        HashSet classes = (HashSet) this.second;
        String componentsKey = ((Context) this.third).getString(R.string.androidx_startup);
        if (metadata != null) {
            try {
                HashSet startupClasses = new HashSet<>();
                for (String key : metadata.keySet()) {
                    if (componentsKey.equals(metadata.getString(key, null))) {
                        Class<t04> initializerType = t04.class;
                        Class clazz = Class.forName(key);
                        if (initializerType.isAssignableFrom(clazz)) {
                            classes.add(clazz);
                        }
                    }
                }
                for (Class entryClass : (HashSet<Class>) classes) {
                    initializeOnce(entryClass, startupClasses);
                }
            } catch (ClassNotFoundException cause) {
                // A key naming a class that cannot be loaded aborts the whole scan, wrapped in qq.
                throw new qq(cause, (byte) 17);
            }
        }
    }

    public Object initializeOnce(Class clazz, HashSet visiting) {
        // Depth-first creation with cycle detection: visiting holds the classes being built, a
        // cached result in first is returned directly, and a new component is created only after
        // its missing dependencies. Example: A depends on B and B depends on A. Building A adds A
        // and recurses into B, which recurses into A, finds it in visiting and throws.
        HashMap components = (HashMap) this.first;
        boolean tracing = y7h.c();
        Object existing;
        try {
            if (tracing) {
                Trace.beginSection(y7h.e(clazz.getSimpleName()));
            }
            // At the top-level call visiting is empty, so this throw happens only in a nested
            // call, where the caller's catch below wraps it in qq.
            if (visiting.contains(clazz)) {
                String errorMsg = "Cannot initialize " + clazz.getName() + ". Cycle detected.";
                throw new IllegalStateException(errorMsg);
            }
            if (!components.containsKey(clazz)) {
                visiting.add(clazz);
                try {
                    // Requires a no-argument constructor. Any failure while constructing,
                    // resolving dependencies or calling create is wrapped in qq, and then the
                    // class stays in visiting.
                    t04 newInstance = (t04) clazz.getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                    List deps = newInstance.dependencies();
                    if (!deps.isEmpty()) {
                        for (Class depClass : (List<Class>) deps) {
                            if (!components.containsKey(depClass)) {
                                initializeOnce(depClass, visiting);
                            }
                        }
                    }
                    existing = newInstance.create((Context) this.third);
                    visiting.remove(clazz);
                    // The component is cached only after create succeeds, so a later request for
                    // the same class returns this object instead of building another.
                    components.put(clazz, existing);
                } catch (Throwable cause) {
                    throw new qq(cause, (byte) 17);
                }
            } else {
                existing = components.get(clazz);
            }
        } finally {
            Trace.endSection();
        }
        return existing;
    }

    @Override
    public long p(int idx) {
        boolean validIdx = idx >= 0;
        // Both range checks go through xig.f before indexing, so 0 <= idx < values.length is a
        // precondition of this method.
        xig.f(validIdx);
        long[] values = (long[]) this.third;
        boolean inBounds = idx < values.length;
        xig.f(inBounds);
        return values[idx];
    }

    public boolean hasPending() {
        mx past = (mx) this.second;
        mx future = (mx) this.third;
        // True when either the past stack in second or the future stack in third is non-empty.
        return !past.isEmpty() || !future.isEmpty();
    }

    public void post(yt4 action) {
        // Only one wrapper is tracked. The previous one is run directly before being replaced,
        // then the new wrapper goes to the front of the handler's queue, ahead of messages already
        // waiting.
        j18 prev = (j18) this.third;
        if (prev != null) {
            prev.run();
        }
        j18 wrapper = new j18((pu4) this.first, action);
        this.third = wrapper;
        ((Handler) this.second).postAtFrontOfQueue(wrapper);
    }

    public boolean push(Object item) {
        // Records item as the current value. Returns true only when an existing, different current
        // value was moved to the past stack, which also clears the future stack. Example: push(A)
        // on an empty history returns false, push(A) again returns false, and push(B) moves A to
        // the past and returns true.
        Object current = this.first;
        if (current == null) {
            this.first = item;
            return false;
        }
        if (current.equals(item)) {
            return false;
        }
        ((mx) this.second).addLast(current);
        ((mx) this.third).clear();
        this.first = item;
        return true;
    }

    public Object pop() {
        // Steps forward: takes the entry t() yields from the future stack, moves the current value
        // to the past stack and makes that entry current. It returns null without changes when t()
        // yields null; undo does the same with the two stacks swapped.
        mx future = (mx) this.third;
        Object next = future.t();
        if (next == null) {
            return null;
        }
        Object current = this.first;
        if (current != null) {
            ((mx) this.second).addLast(current);
        }
        this.first = next;
        return next;
    }

    public ae9 toFlexibleType(vc7 arrayType, x84 attr, boolean wrap) {
        // Converts a Java array type. Arrays with a primitive component map to their primitive
        // array type with combined annotations; other arrays wrap the converted component. With
        // attr.d set, one array type is returned, out-projected when wrap is true. Otherwise the
        // result is a flexible pair from the invariant array to the nullable out-projected array,
        // such as Array<T> up to Array<out T>.
        l18 ctx = (l18) this.first;
        m84 components = (m84) ctx.b;
        boolean skipDefield = attr.d;
        od7 compVec = arrayType.b;
        md7 vecArrayMeta;
        if (compVec instanceof md7) {
            vecArrayMeta = (md7) compVec;
        } else {
            vecArrayMeta = null;
        }
        Class basicType;
        iv6 kotlinLangName;
        // kotlinLangName stays null for a void component and when wc4 yields no name, sending the
        // component through transformJavaType.
        if (vecArrayMeta != null && !(basicType = vecArrayMeta.a).equals(void.class)) {
            kotlinLangName = wc4.b(basicType.getName()).c();
        } else {
            kotlinLangName = null;
        }
        mp4 annotationProvider = new mp4(ctx, arrayType, true);
        if (kotlinLangName != null) {
            wk4 simpleKotlinType = ((ru5) components.h).e.r(kotlinLangName);
            kq[] providers = {simpleKotlinType.getAnnotations(), annotationProvider};
            wk4 annotated = pq0.n(simpleKotlinType, new mq(providers));
            q68 result = (q68) annotated;
            if (skipDefield) {
                return result;
            }
            return m7h.b(result, result.o0_2(true));
        }
        wk4 javaTypeResult = transformJavaType(compVec, w2h.c(c99.COMMON, skipDefield, null, 6));
        yg9 inVarianceType = yg9.INVARIANT;
        yg9 outVarianceType = yg9.OUT_VARIANCE;
        if (skipDefield) {
            yg9 arrayVariance = wrap ? outVarianceType : inVarianceType;
            return ((ru5) components.h).e.i(arrayVariance, javaTypeResult, annotationProvider);
        }
        return m7h.b(((ru5) components.h).e.i(inVarianceType, javaTypeResult, annotationProvider), ((ru5) components.h).e.i(outVarianceType, javaTypeResult, annotationProvider).o0_2(true));
    }

    public wk4 transformJavaType(od7 javaType, x84 attr) {
        // Dispatches by kind: primitives, classes, arrays, wildcards and null each get their own
        // conversion, and any other kind is reported through z99.e and answers null.
        m84 components = (m84) ((l18) this.first).b;
        if (javaType instanceof md7) {
            Class primType = ((md7) javaType).a;
            iv6 primitiveName = null;
            // void maps to e.x(); any other primitive whose name wc4 resolves maps to e.t(name),
            // and otherwise to e.x() as well.
            if (!primType.equals(void.class)) {
                primitiveName = wc4.b(primType.getName()).c();
            }
            if (primitiveName != null) {
                return ((ru5) components.h).e.t(primitiveName);
            }
            return ((ru5) components.h).e.x();
        }
        if (javaType instanceof dd7) {
            dd7 objType = (dd7) javaType;
            Type objPartial = objType.a;
            // A class type becomes a single type only when it is neither raw nor allowed to be
            // flexible, that is, when attr.d is set or the context is SUPERTYPE; otherwise the
            // lower and upper halves are built separately.
            boolean canBeFlexible = !attr.d && attr.a != c99.SUPERTYPE;
            boolean isRaw = objType.d();
            dj2 unresolvedError = dj2.UNRESOLVED_JAVA_CLASS;
            if (!isRaw && !canBeFlexible) {
                q68 partial = toKotlinType(objType, attr, null);
                if (partial != null) {
                    return partial;
                }
                return fj2.c(unresolvedError, objPartial.toString());
            }
            q68 partial = toKotlinType(objType, x84.a(attr, y84.FLEXIBLE_LOWER_BOUND, false, null, null, 61), null);
            if (partial == null) {
                return fj2.c(unresolvedError, objPartial.toString());
            }
            // The lower result is passed in so that the upper half can reuse it when the
            // constructors match. If either half fails, the result is an UNRESOLVED_JAVA_CLASS
            // error type named by the Java type's string.
            q68 partialUpper = toKotlinType(objType, x84.a(attr, y84.FLEXIBLE_UPPER_BOUND, false, null, null, 61), partial);
            if (partialUpper == null) {
                return fj2.c(unresolvedError, objPartial.toString());
            }
            // Raw types become a p47 pair rather than an ordinary flexible type, and yk4.a.b is
            // called with both halves before returning.
            if (isRaw) {
                p47 rawType = new p47(partial, partialUpper, 0);
                yk4.a.b(partial, partialUpper);
                return rawType;
            }
            return m7h.b(partial, partialUpper);
        }
        if (javaType instanceof vc7) {
            return toFlexibleType((vc7) javaType, attr, false);
        }
        if (javaType instanceof rd7) {
            // An unbounded wildcard and a null type both map to e.n().
            od7 bound = ((rd7) javaType).c();
            if (bound != null) {
                return transformJavaType(bound, attr);
            }
            return ((ru5) components.h).e.n();
        }
        if (javaType == null) {
            return ((ru5) components.h).e.n();
        }
        z99.e(javaType, "Unsupported type: ");
        return null;
    }

    public Object undo() {
        mx past = (mx) this.second;
        Object prev = past.t();
        if (prev == null) {
            return null;
        }
        Object current = this.first;
        if (current != null) {
            ((mx) this.third).addLast(current);
        }
        this.first = prev;
        return prev;
    }

    public void setupCaptions(ova player, wfb tweaker) {
        // Fills one track per format in first. Each format's MIME must be one of the two
        // closed-caption types, or xig.l fails with the message shown. The new format keeps the
        // source MIME as its sample type under a video/mp2t container, copies four fields, and
        // takes its id from tweaker.e, read after tweaker.b().
        for (int i = 0; i < ((iya[]) this.second).length; i++) {
            tweaker.a();
            tweaker.b();
            int trackType = tweaker.d;
            // The track is requested with type 3 for the id in tweaker.d and stored into second at
            // the same index as its format.
            iya track = player.y(trackType, 3);
            List sourceFormats = (List) this.first;
            pah currentFormat = (pah) sourceFormats.get(i);
            String mimeType = currentFormat.o;
            boolean isValidMimeType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            xig.l("Invalid closed caption MIME type provided: %s", isValidMimeType, mimeType);
            z6h builder = new z6h();
            tweaker.b();
            builder.a = tweaker.e;
            String baseMime = "video/mp2t";
            builder.c(baseMime);
            builder.d(mimeType);
            builder.e = currentFormat.e;
            builder.d = currentFormat.d;
            builder.M = currentFormat.N;
            builder.q = currentFormat.r;
            pah newFmt = new pah(builder);
            track.f(newFmt);
            ((iya[]) this.second)[i] = track;
        }
    }

    @Override
    public void zza_4() {
        // Failure path for loading a new engine. Under the holder's lock a it sets g to 1 and
        // calls w() on the gnc in first. Only when the r9c.d flag is on and a reporter exists does
        // it record the event in second as failed and report it. Log lines mark lock acquisition
        // and release.
        f3e.a("loadNewJavascriptEngine (failure): Trying to acquire lock");
        inc engineHolder = (inc) this.third;
        synchronized (engineHolder.a) {
            f3e.a("loadNewJavascriptEngine (failure): Lock acquired");
            engineHolder.g = 1;
            f3e.a("Failed loading new engine. Marking new engine destroyable.");
            ((gnc) this.first).w();
            if ((Boolean) r9c.d.d()) {
                ppe reporter = engineHolder.e;
                if (reporter != null) {
                    fpe event = (fpe) this.second;
                    event.E("Failed loading new engine");
                    event.a(false);
                    reporter.b(event.i());
                }
            }
        }
        f3e.a("loadNewJavascriptEngine (failure): Lock released");
    }

    @Override
    public int zza() {
        // Number of entries in third's long array; valid indices for p run from 0 to this value
        // minus one.
        long[] bounds = (long[]) this.third;
        return bounds.length;
    }

    /**
     * Stores the three arguments in slot order.
     */
    public DataHolder2(Object a, Object b, Object c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    /**
     * The boolean only selects this overload. Note the order: c goes to third, a to first and b to
     * second.
     */
    public DataHolder2(boolean unused, Object c, Object a, Object b) {
        this.third = c;
        this.first = a;
        this.second = b;
    }

    public DataHolder2(byte kind) {
        // Selects a preset by kind. 9 gives the empty past and future stacks used by push, pop and
        // undo; 15 stores an id built from a random UUID string together with an empty list; 22
        // clears first; any unlisted kind gives two empty maps and a null third.
        switch (kind) {
            case 4:
                {
                    this.first = new c75(16);
                    long[] emptyLongs = bu7.a;
                    this.second = new lz5();
                    this.third = new b6h((byte) 19);
                    return;
                }
            case 9:
                this.second = new mx();
                this.third = new mx();
                return;
            case 10:
                this.first = new lz5();
                return;
            case 15:
                {
                    String id = UUID.randomUUID().toString();
                    mk0 companion = mk0.e;
                    this.first = os5.s(id);
                    this.second = dy5.e;
                    this.third = new ArrayList<>();
                    return;
                }
            case 22:
                this.first = null;
                return;
            default:
                this.first = new HashMap<>();
                this.second = new HashMap<>();
                this.third = null;
                return;
        }
    }

    public DataHolder2(List formats) {
        // One track slot per format, filled later by setupCaptions. The dc created here, with a
        // bgb callback bound to this holder, is the one handleMetadata forwards to, and y(3) is
        // applied to it during construction.
        this.first = formats;
        this.second = new iya[formats.size()];
        dc reorderQueue = new dc(new bgb(this, (byte) 0));
        this.third = reorderQueue;
        reorderQueue.y(3);
    }

    public DataHolder2(HashMap a, HashMap b, HashMap c, String s, String s1, String s2) {
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public DataHolder2(l18 ctx) {
        // Keeps the context in first and builds the wrappers over its two factories that d()
        // returns from second and B() returns from third.
        this.first = ctx;
        wv1 lowerFactory = (wv1) ctx.e;
        this.second = new t57(lowerFactory);
        vv1 upperFactory = (vv1) ctx.f;
        this.third = new s57(upperFactory);
    }

    public DataHolder2(Context context, j5g dispatcher, z4d cache) {
        // Each slot holds an s2g built from u2g-wrapped inputs. getOrCreate later takes first's
        // zzb() as the preferences handler and third's zzb() as the flag store. The s2g in second
        // is also passed, inside r4d, to the provider in third.
        u2g ctxHolder = u2g.a(context);
        u2g dispatcherHolder = u2g.a(dispatcher);
        this.first = s2g.a(new l4d(ctxHolder, dispatcherHolder, (byte) 0));
        u2g scheduledExec = u2g.a(it1.a);
        u2g cacheHolder = u2g.a(cache);
        s2g dispatcherWrapper = s2g.a(new o4d(scheduledExec, dispatcherHolder, cacheHolder, (byte) 0));
        this.second = dispatcherWrapper;
        r4d adapter = new r4d(scheduledExec, dispatcherWrapper);
        this.third = s2g.a(new j5d(ctxHolder, adapter, (byte) 0));
    }

    /**
     * Leaves every slot null; getSingleton fills them after construction.
     */
    public DataHolder2() {}
}
