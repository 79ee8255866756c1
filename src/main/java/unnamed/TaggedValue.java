/*
 * Gathers unrelated behaviours behind one class: shared constant instances differ only by a byte
 * tag, which toString and zza_2 switch on. Static helpers build Realm query arguments, convert
 * type descriptors to and from td4 trees, cap strings at 79 characters, log app activate and
 * deactivate events, and upload crash reports. Instance methods build Realm distance, point and
 * field models from imported shapes, answer subtitle MIME queries and create decoders, buffer a
 * response body, and emit one encoder step. The logging paths share the mh1.a set: if it holds the
 * class, a logger or this instance, that work is skipped, and caught throwables go to mh1.a(...).
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;

import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.FlushReason;
import com.google.android.gms.maps.model.LatLng;

import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import lt.aldeto.libraries.shape_import_android.adapters.ImportObjectFactoryInterface;
import lt.aldeto.libraries.shape_import_android.geometries.LineGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PointGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.PolygonGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.TrackGeometry;
import lt.aldeto.libraries.shape_import_android.geometries.TrackPointInterface;
import lt.bratero.fieldsareameasure.db.realm.model.RlDistanceModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlFieldModel;
import lt.bratero.fieldsareameasure.db.realm.model.RlPoiModel;

import org.json.JSONArray;

/**
 * Each constant below is one instance with a fixed tag. Methods that do not switch on the tag
 * behave the same for every instance.
 */
public final class TaggedValue implements yc1, ea6, zf2, ba3, ImportObjectFactoryInterface, ov2, uc6, t58, q29, f9b, eec, vtd {

    /**
     * Used by logDeactivateEvent as the receiver for clock-skew warnings.
     */
    public static final TaggedValue ZERO = new TaggedValue((byte) 0);
    public static final long[] SESSION_QUANTA_LIMITS = {};
    public static final TaggedValue ONE = new TaggedValue((byte) 1);
    public static final TaggedValue TWO = new TaggedValue((byte) 2);
    public static final TaggedValue FOUR = new TaggedValue((byte) 4);
    public static final TaggedValue FIVE = new TaggedValue((byte) 5);
    public static final TaggedValue SIX = new TaggedValue((byte) 6);
    public static final TaggedValue SEVEN = new TaggedValue((byte) 7);
    public static final TaggedValue EIGHT = new TaggedValue((byte) 8);
    public static final TaggedValue TWENTY_FOUR = new TaggedValue((byte) 24);
    public static final TaggedValue TWENTY_FIVE = new TaggedValue((byte) 25);
    public static final TaggedValue TWENTY_SIX = new TaggedValue((byte) 26);
    public static final TaggedValue TWENTY_SEVEN = new TaggedValue((byte) 27);
    public static final TaggedValue TWENTY_EIGHT = new TaggedValue((byte) 28);
    public static final TaggedValue TWENTY_NINE = new TaggedValue((byte) 29);

    // Selects which behaviour this shared instance provides.
    public final byte tag;

    public TaggedValue(byte tag) {
        this.tag = tag;
    }

    /**
     * Sets tag 14 whatever arguments are passed; none of them is stored.
     */
    public TaggedValue(UnitGroups unitGroups, MathHelper mathHelper, MeasurementRepository measurementRepository) {
        super();
        this.tag = (byte) 14;
    }

    /**
     * Turns each argument into a long key through a() before touching the query, so one unmanaged
     * argument aborts the call before table.r runs. An empty args array passes an empty key array.
     */
    public static void setQueryArgs(TableQuery table, OsKeyPathMapping idMapping, String colName, v67... args) {
        long[] argLongs = new long[args.length];
        try {
            for (int i = 0; i < args.length; i++) {
                argLongs[i] = args[i].a();
            }
        } catch (IllegalStateException e) {
            // Rethrown as IllegalArgumentException so callers see a bad argument; the
            // IllegalStateException is kept as the cause.
            throw new IllegalArgumentException("Unmanaged Realm objects are not valid query arguments", e);
        }
        table.r(idMapping, colName, argLongs);
    }

    /**
     * Parses from the first character. A wc4 value whose code starts with that character wins
     * first; then 'V' gives sd4 with no primitive, '[' wraps the parse of the rest in qd4, and
     * anything else becomes rd4 with its first and last characters dropped. Example, if no wc4
     * code starts with '[' or 'L': "[Lx;" gives qd4 over rd4("x"). An empty string throws
     * StringIndexOutOfBoundsException at charAt(0).
     */
    public static td4 parseTypeDescriptor(String descriptor) {
        char charAt = descriptor.charAt(0);
        wc4 primitive = null;
        for (wc4 candidate : wc4.values()) {
            if (candidate.c.charAt(0) == charAt) {
                primitive = candidate;
                break;
            }
        }
        if (primitive != null) {
            return new sd4(primitive);
        }
        if (charAt != 'V') {
            if (charAt != '[') {
                if (charAt == 'L') {
                    jh8.y(descriptor, ';');
                }
                // For "Ljava/lang/String;" this yields "java/lang/String". A one-character input
                // such as "X" throws, because substring(1, 0) is invalid.
                return new rd4(descriptor.substring(1, descriptor.length() - 1));
            }
            return new qd4(parseTypeDescriptor(descriptor.substring(1)));
        }
        return new sd4(null);
    }

    /**
     * Null passes through unchanged, so callers substitute "". A 100-character string comes back
     * as its first 79 characters; strings of 79 or fewer are returned as they are.
     */
    public static String truncateToLimit(String str) {
        int length = 79;
        if (str != null && str.length() > length) {
            str = str.substring(0, 79);
        }
        return str;
    }

    /**
     * Does nothing when mh1.a holds this class. Otherwise it sends "fb_mobile_activate_app" with
     * launch source "Unclassified", but only if ef9.c() is true. It then requests an EXPLICIT
     * flush through ju.c, unless the flush behaviour is EXPLICIT_ONLY or the logger is in mh1.a.
     * Flush failures are reported against the logger; any other failure is reported against the
     * class.
     */
    public static final void logActivateEvent(Context context, String activityName, String appId) {
        Set set = mh1.a;
        if (!set.contains(TaggedValue.class)) {
            try {
                // A null context throws NullPointerException here, which the outer catch reports.
                context.getClass();
                Bundle bundle = new Bundle();
                bundle.putString("fb_mobile_launch_source", "Unclassified");
                dv logger = new dv(activityName, appId);
                tn2 companion = tn2.a_2;
                if (ef9.c()) {
                    logger.d("fb_mobile_activate_app", bundle);
                }

                if (p5h.d() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY && !set.contains(logger)) {
                    try {
                        FlushReason flushReason = FlushReason.EXPLICIT;
                        ju.c(flushReason);
                    } catch (Throwable exp) {
                        mh1.a(logger, exp);
                    }
                }
            } catch (Throwable exp) {
                mh1.a(TaggedValue.class, exp);
            }
        }
    }

    /**
     * Builds the deactivate event from sessionInfo. Field e is bucketed as time between sessions,
     * c minus b is the session length, a is the interruption count and f the launch source. A null
     * sessionInfo, or the class being in mh1.a, skips everything.
     */
    public static final void logDeactivateEvent(String activityName, dc sessionInfo, String appId) {
        Set set = mh1.a;
        if (set.contains(TaggedValue.class) || sessionInfo == null) {
            return;
        }
        long longValue;
        try {
            Long interruptionTime = (Long) sessionInfo.e;
            // A null e counts as 0. A failing cast is reported and stops the method before any
            // logging.
            longValue = interruptionTime == null ? 0L : interruptionTime.longValue();
        } catch (Throwable th) {
            mh1.a(TaggedValue.class, th);
            return;
        }
        TaggedValue sessionLogger = TaggedValue.ZERO;
        try {
            // Negative values are warned about through ZERO and clamped to 0.
            if (longValue < 0) {
                sessionLogger.warnClockSkew();
                longValue = 0L;
            }

            Long startTime = (Long) sessionInfo.b;
            Long endTime = (Long) sessionInfo.c;
            // A null end gives length 0; with b = 1000 and c = 4000 the length is 3000 ms, logged
            // later as 3.0 seconds. A null b with a non-null c throws on unboxing, and the outer
            // catch reports it.
            long sessionLength = endTime == null ? 0L : endTime.longValue() - startTime;
            if (sessionLength < 0) {
                sessionLogger.warnClockSkew();
                sessionLength = 0;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("fb_mobile_app_interruptions", sessionInfo.a);

            int quantaIndex = 0;
            // When the class is in mh1.a, the bucket search is skipped and index 0 is used.
            if (!set.contains(TaggedValue.class)) {
                int index = 0;
                try {
                    // Counts the leading limits below the value, stopping at 19. Any exception
                    // during the search leaves quantaIndex at 0.
                    while (index < 19 && SESSION_QUANTA_LIMITS[index] < longValue) {
                        index++;
                    }
                    quantaIndex = index;
                } catch (Throwable th) {
                    mh1.a(TaggedValue.class, th);
                }
            }
            // Formats the bucket with Locale.ROOT so the digits stay ASCII; for example, index 3
            // gives "session_quanta_3".
            String formatter = String.format(Locale.ROOT, "session_quanta_%d", Arrays.copyOf(new Object[]{Integer.valueOf(quantaIndex)}, 1));
            bundle.putString("fb_mobile_time_between_sessions", formatter);
            vm7 launchSource = (vm7) sessionInfo.f;
            bundle.putString("fb_mobile_launch_source", launchSource != null ? launchSource.toString() : "Unclassified");
            Long logTime = (Long) sessionInfo.c;
            long logTimeMillis;
            if (logTime == null) {
                logTimeMillis = 0;
            } else {
                logTimeMillis = logTime.longValue();
            }
            // Converted to whole seconds by integer division, so 4999 ms gives 4. A null c gives
            // 0.
            bundle.putLong("_logTime", logTimeMillis / 1000);

            dv logger = new dv(activityName, appId);
            double sessionSeconds = sessionLength / 1000.0d;
            tn2 companion = tn2.a_2;
            // The event is sent only when ef9.c() is true and the logger is not in mh1.a. A send
            // failure is reported against the logger.
            if (ef9.c() && !mh1.a.contains(logger)) {
                try {
                    dv.f(logger, "fb_mobile_deactivate_app", sessionSeconds, bundle, false, t9.b());
                } catch (Throwable th) {
                    mh1.a(logger, th);
                }
            }
        } catch (Throwable th) {
            mh1.a(TaggedValue.class, th);
        }
    }

    /**
     * Stops when uf9.E() is true. Otherwise it reads every file that nh1 accepts in the p0h.b()
     * directory and keeps the parsed reports whose a() is true. It sorts them with comparator g
     * and hands at most the first five to p0h.g under "crash_reports", with the full sorted list
     * given to the h callback.
     */
    public static void uploadCrashReports() {
        if (uf9.E()) {
            return;
        }

        File directory = p0h.b();
        // A null directory and a failed listing both become an empty array, so the later loops run
        // zero times.
        File[] listFiles = directory == null ? new File[0] : directory.listFiles(new nh1((byte) 5));

        File[] files = listFiles == null ? new File[0] : listFiles;
        ArrayList reports = new ArrayList(files.length);
        for (File file : files) {
            reports.add(n0h.f(file));
        }
        ArrayList sendableReports = new ArrayList();
        Iterator reportIterator = reports.iterator();
        while (true) {
            Object selected = null;
            if (!reportIterator.hasNext()) {
                break;
            }
            Object report = reportIterator.next();
            if (((x24) report).a()) {
                selected = report;
            }
            if (selected != null) {
                sendableReports.add(selected);
            }
        }
        List sorted = zz0.a0(sendableReports, new g((byte) 3));
        JSONArray jSONArray = new JSONArray();
        // Iterates indices from 0 up to min(size, 5), exclusive. With 8 reports, indices 0 to 4
        // are sent; with none, the array stays empty.
        Iterator rangeIterator = mcg.k(0, Math.min(sorted.size(), 5)).iterator();
        while (true) {
            i34 progression = (i34) rangeIterator;
            if (!progression.c) {
                break;
            }
            jSONArray.put(sorted.get(progression.nextInt()));
        }
        p0h.g("crash_reports", jSONArray, new h(sorted, (byte) 1));
    }

    /**
     * Walks a td4 tree back to a string. qd4 puts "[" before its element, sd4 gives its primitive
     * code or "" when it has none, and rd4 is built by xy5.l from its name and ';'. Any other td4
     * calls wa1.d() and returns null.
     */
    public static String toDescriptor(td4 td) {
        if (td instanceof qd4) {
            return "[".concat(toDescriptor(((qd4) td).i));
        }
        if (td instanceof sd4) {
            wc4 primitive = ((sd4) td).i;
            return primitive != null ? primitive.c : "";
        } else if (td instanceof rd4) {
            return xy5.l(new StringBuilder(""), ((rd4) td).i, ';');
        } else {
            wa1.d();
            return null;
        }
    }

    /**
     * Logs a preload failure with tag "MobileVisionBase" through lt5.f.
     */
    @Override
    public void B(Exception e) {
        lt5.f.b("MobileVisionBase", "Error preloading model resource", e);
    }

    @Override
    public void a() {
    }

    /**
     * Returns a new bd0 in the START state on every call; the passed state is not read.
     */
    @Override
    public y13 b(xi8 state) {
        return new bd0(r58.START, (byte) 5);
    }

    @Override
    public String c() {
        return null;
    }

    /**
     * Reads the whole body into a kh0 buffer and returns a new mj7 with the same content type and
     * length, backed by that buffer. The finally block closes the original body even when reading
     * fails, so the original must not be used afterwards.
     */
    @Override
    public Object convert(Object value) {
        mj7 responseBody = (mj7) value;
        try {
            kh0 buffer = new kh0();
            responseBody.source().M(buffer);
            return mj7.create(responseBody.contentType(), responseBody.contentLength(), buffer);
        } finally {
            responseBody.close();
        }
    }

    @Override
    public LineGeometry createLineString(String name, String description, List list) {
        String strTrim;
        // A null name becomes "". Otherwise newlines are removed with qh8.r and the result is
        // passed through jh8.a0.
        if (name == null || (strTrim = jh8.a0(qh8.r(name, "\n", "")).toString()) == null) {
            strTrim = "";
        }
        if (strTrim.length() == 0) {
            strTrim = "";
        }
        // The distance comes from MathHelper.measureLine over the same point list that is later
        // written as WKT.
        AreaResult metersResult = MathHelper.measureLine(list);

        RlDistanceModel rlDistanceModel = new RlDistanceModel();
        String strTruncateToLimit = truncateToLimit(strTrim);
        if (strTruncateToLimit == null) {
            strTruncateToLimit = "";
        }
        rlDistanceModel.setNameString(strTruncateToLimit);
        // An empty list is stored as "LINESTRING EMPTY". Otherwise the list is wrapped as the
        // single part, formatted after the "LINESTRING " prefix.
        rlDistanceModel.setCoordinates(list.isEmpty() ? "LINESTRING EMPTY" : PolygonRealmUtils.formatWkt("LINESTRING ", a01.m(new List[]{list}), false));
        rlDistanceModel.setDistance(metersResult.distance);
        String strTruncateToLimit2 = truncateToLimit(description);
        // The description is capped at 79 characters; null becomes "" rather than being stored as
        // null.
        rlDistanceModel.setDescriptionString(strTruncateToLimit2 != null ? strTruncateToLimit2 : "");
        return rlDistanceModel;
    }

    @Override
    public PointGeometry createPoint(String name, String description, Object obj) {
        String strTrim;
        // A null position fails here with NullPointerException; a non-LatLng value fails at the
        // cast below with ClassCastException.
        obj.getClass();
        if (name == null || (strTrim = jh8.a0(qh8.r(name, "\n", "")).toString()) == null) {
            strTrim = "";
        }
        if (strTrim.length() == 0) {
            strTrim = "";
        }
        RlPoiModel rlPoiModel = new RlPoiModel();

        String nameLimited = truncateToLimit(strTrim);
        if (nameLimited == null) {
            nameLimited = "";
        }
        rlPoiModel.setNameString(nameLimited);
        // The point variable is reused below for the description once the WKT string has been
        // stored.
        String point = PolygonRealmUtils.formatWkt("POINT ", a01.j(a01.j((LatLng) obj)), false);
        rlPoiModel.setPointString(point);
        String descriptionLimited = truncateToLimit(description);
        if (descriptionLimited != null) {
            point = descriptionLimited;
        } else {
            point = "";
        }
        rlPoiModel.setDescription(point);
        return rlPoiModel;
    }

    @Override
    public PolygonGeometry createPolygon(String name, String description, List outerRing, List innerRings) {
        String strTrim;
        // A null outer ring throws NullPointerException here, before any model is built.
        outerRing.getClass();
        if (name == null || (strTrim = jh8.a0(qh8.r(name, "\n", "")).toString()) == null) {
            strTrim = "";
        }
        String strTruncateToLimit = strTrim.length() == 0 ? "" : strTrim;
        Color.parseColor("");

        ArrayList rings = new ArrayList<>();
        // The outer ring must come first, followed by any inner rings. The list feeds both the
        // area measurement and polygonToWkt, and a null innerRings adds no inner rings.
        rings.add(outerRing);
        ArrayList linearRingsList = new ArrayList();
        if (innerRings != null) {
            linearRingsList.addAll(innerRings);
        }
        rings.addAll(linearRingsList);
        PolygonData polygonData = new PolygonData(rings);

        // Area and distance both come from this one measurement and are stored on the field model
        // below.
        AreaResult areaResult = MathHelper.measurePolygon(polygonData);

        RlFieldModel rlFieldModel = new RlFieldModel();
        String nameLimited = truncateToLimit(strTruncateToLimit);
        if (nameLimited == null) {
            nameLimited = "";
        }
        rlFieldModel.setNameString(nameLimited);
        String descriptionLimited = truncateToLimit(description);
        if (descriptionLimited == null) {
            descriptionLimited = "";
        }

        rlFieldModel.setDescriptionString(descriptionLimited);
        rlFieldModel.setCoordinates(PolygonRealmUtils.polygonToWkt(rings));
        rlFieldModel.setArea(areaResult.area);
        rlFieldModel.setDistance(areaResult.distance);

        return rlFieldModel;
    }

    @Override
    public TrackGeometry createTrackModel(String name, String description, List list) {
        list.getClass();
        return null;
    }

    @Override
    public TrackPointInterface createTrackPointModel(Date date, Object obj) {
        obj.getClass();
        // Only the position is kept, and obj must be a non-null LatLng.
        return new LatLngTrackPoint((LatLng) obj);
    }

    @Override
    public boolean d(pah format) {
        String mimeType = format.o;
        // Objects.equals lets a null MIME type yield false instead of throwing.
        return Objects.equals(mimeType, "") || Objects.equals(mimeType, "") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public void e(byte[] bytes, Object value, MessageDigest digest) {
    }

    @Override
    public void f(Activity activity) {
    }

    @Override
    public void g_2(Object obj) {
        ((uqd) obj).a();
    }

    @Override
    public void h(long time, String text) {
    }

    @Override
    public int k(pah format) {
        String mimeType = format.o;
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Null and unknown types are reported through py2.f and give 0.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                case "application/x-mp4-vtt":
                case "application/vobsub":
                case "application/x-quicktime-tx3g":
                case "application/pgs":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                case "text/vtt":
                case "text/x-ssa":
                    return 1;
            }
        }
        py2.f("Unsupported MIME type: " + mimeType);
        return 0;
    }

    /**
     * Creates a new decoder for the format's MIME type, reading setup values from format.r where a
     * type needs them. Null or unknown types are reported through py2.f and give null.
     */
    @Override
    public h9b m(pah format) {
        String mimeType = format.o;
        List initializationData = format.r;
        if (mimeType != null) {
            boolean boxed = false;
            switch (mimeType) {
                case "application/dvbsubs":
                    r31 decoder = new r31();
                    // dvbsubs needs at least one initialization array. Two values read from it by
                    // kde.J() become the fab given to the decoder.
                    kde bitReader = new kde((byte[]) initializationData.get(0));
                    int i = bitReader.J();
                    int i2 = bitReader.J();
                    // Two paints are set up: the first replaces pixels (SRC) with fill and stroke,
                    // and the second draws behind existing pixels (DST_OVER) as fill only.
                    Paint paint = new Paint();
                    decoder.a = paint;
                    paint.setStyle(Paint.Style.FILL_AND_STROKE);
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
                    paint.setPathEffect(null);
                    Paint paint2 = new Paint();
                    decoder.b = paint2;
                    paint2.setStyle(Paint.Style.FILL);
                    paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                    paint2.setPathEffect(null);
                    decoder.c = new Canvas();
                    decoder.e = new yb2(719, 575, 0, 719, 0, 575);
                    decoder.f = new w9b(0, new int[]{0x00000000, 0xFFFFFFFF, 0xFF000000, 0xFF7F7F7F}, r31.w(), r31.y());
                    decoder.h = new fab(i, i2);
                    return decoder;
                case "application/pgs":
                    return new t8b((byte) 2);
                case "application/x-quicktime-tx3g":
                    p32 tx3gDecoder = new p32();
                    tx3gDecoder.k = new kde();
                    int size = initializationData.size();
                    String fontFamily = "sans-serif";
                    // Parsing runs only when there is exactly one initialization array of 48 or 53
                    // bytes; anything else gets the fixed defaults below.
                    if (size != 1 || (((byte[]) initializationData.get(0)).length != 48 && ((byte[]) initializationData.get(0)).length != 53)) {
                        tx3gDecoder.b = 0;
                        tx3gDecoder.c = -1;
                        tx3gDecoder.e = "sans-serif";
                        tx3gDecoder.a = false;
                        tx3gDecoder.f = 0.85f;
                        tx3gDecoder.h = -1;
                        return tx3gDecoder;
                    }
                    byte[] bArr = (byte[]) initializationData.get(0);
                    tx3gDecoder.b = bArr[24];
                    // Bytes 26 to 29 form a big-endian int. Masking with 255 stops sign extension,
                    // so FF 00 00 FF gives 0xFF0000FF.
                    tx3gDecoder.c = ((bArr[26] & 255) << 24) | ((bArr[27] & 255) << 16) | ((bArr[28] & 255) << 8) | (bArr[29] & 255);
                    // The font is "serif" only when the bytes from offset 43 to the end decode in
                    // UTF-8 to exactly "Serif"; otherwise it stays sans-serif.
                    if ("Serif".equals(new String(bArr, 43, bArr.length - 43, StandardCharsets.UTF_8))) {
                        fontFamily = "serif";
                    }
                    tx3gDecoder.e = fontFamily;
                    // h is byte 25 times 20, so 18 gives 360. The byte is signed, so values above
                    // 127 give a negative h.
                    int trackHeight = tx3gDecoder.h = bArr[25] * 20;
                    // Bit 0x20 of byte 0 turns on a and the f computed below; when the bit is
                    // clear, f stays 0.85.
                    if ((bArr[0] & 32) != 0) {
                        boxed = true;
                    }
                    tx3gDecoder.a = boxed;
                    if (boxed) {
                        int high = (bArr[10] & 255) << 8;
                        // f is the unsigned 16-bit value of bytes 10 and 11 divided by h, clamped
                        // to 0..0.95. For example, 180 / 360 gives 0.5, and 400 / 360 is clamped
                        // to 0.95.
                        tx3gDecoder.f = Math.max(0.0f, Math.min((float) ((bArr[11] & 255) | high) / trackHeight, 0.95f));
                        return tx3gDecoder;
                    }
                    tx3gDecoder.f = 0.85f;
                    return tx3gDecoder;
                case "text/x-ssa":
                    return new kab(initializationData);
                case "application/vobsub":
                    return new rbb(initializationData);
                case "application/x-subrip":
                    return new qab();
                case "application/ttml+xml":
                    return new yab();
                case "text/vtt":
                    return new is7((byte) 9);
                case "application/x-mp4-vtt":
                    return new h6((byte) 28);
            }
        }
        py2.f("Unsupported MIME type: " + mimeType);
        return null;
    }

    /**
     * Skipped when this instance is in mh1.a. Otherwise it logs "Clock skew detected" under
     * APP_EVENTS and reports any failure against this instance.
     */
    public void warnClockSkew() {
        Set set = mh1.a;

        if (set.contains(this))
            return;
        try {
            xf9 companion = f15.b;
            xf9.z(LoggingBehavior.APP_EVENTS, "", "Clock skew detected");
        } catch (Throwable th) {
            mh1.a(this, th);
        }
    }

    /**
     * Emits codewords for the character or characters at context.d. It first counts the
     * consecutive characters from there that xwg.c accepts. With two or more, the first two are
     * packed into one codeword; otherwise xwg.f picks a mode that either encodes one character or
     * switches context.e.
     */
    @Override
    public void s(cg2 context) {
        String message = context.a;
        int pos = context.d;
        int length = message.length();
        int digitCount = 0;
        if (pos < length) {
            int current = message.charAt(pos);
            // The count stops at the first rejected character or at the end of the message; below,
            // the only question is whether it reached 2.
            while (xwg.c((char) current) && pos < length) {
                digitCount++;
                pos++;
                if (pos < length) {
                    current = message.charAt(pos);
                }
            }
        }
        if (digitCount < 2) {
            int currentChar = context.a();
            int mode = xwg.f(context.d, 0, message);
            // Mode 0 writes a character as its value plus 1, or, when xwg.d accepts it, as 235
            // followed by its value minus 127. So 'A' (65) on the first path gives 66, and 200 on
            // the second gives 235 then 73.
            if (mode == 0) {
                if (!xwg.d((char) currentChar)) {
                    context.d((char) (currentChar + 1));
                    context.d++;
                    return;
                } else {
                    context.d((char) 235);
                    context.d((char) (currentChar - 127));
                    context.d++;
                    return;
                }
            } else if (mode == 1) {
                // Modes 1 to 5 each write one switch codeword and set context.e without advancing
                // context.d, which leaves the character for the new mode. Any other mode goes to
                // vd0.l.
                context.d((char) 230);
                context.e = 1;
                return;
            } else if (mode == 2) {
                context.d((char) 239);
                context.e = 2;
                return;
            } else if (mode == 3) {
                context.d((char) 238);
                context.e = 3;
                return;
            } else if (mode == 4) {
                context.d((char) 240);
                context.e = 4;
                return;
            } else if (mode != 5) {
                vd0.l("Illegal mode: " + mode);
                return;
            } else {
                context.d((char) 231);
                context.e = 5;
                return;
            }
        }
        int first = message.charAt(context.d);
        int second = message.charAt(context.d + 1);
        if (xwg.c((char) first) && xwg.c((char) second)) {
            // Packs two digits into one codeword: "47" gives 4 * 10 + 7 + 130 = 177, and context.d
            // moves past both.
            context.d((char) (((second - 48) + ((first - 48) * 10)) + 130));
            context.d += 2;
        } else {
            throw new IllegalArgumentException("not digits: " + ((char) first) + ((char) second));
        }
    }

    /**
     * Tag 19 gives a fixed name; every other tag falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (tag) {
            case 19:
                return "SharingStarted.Eagerly";
            default:
                return super.toString();
        }
    }

    /**
     * Reads a setting chosen by tag, calling awa.b.get() before each dwa.a.b lookup. Tag 24 gives
     * a Boolean from eya.a. Tags 25, 26 and 27 read the public events per day, retry max wait and
     * upload window flags. Any other tag reads the idle disconnect flag. Each flag name is passed
     * with its own long value.
     */
    @Override
    public Object zza_2() {
        switch (this.tag) {
            case 24:
                eya flagSource = (eya) bya.b.a.a;
                boolean enabled = ((Boolean) eya.a.get()).booleanValue();
                // new Boolean makes a fresh object on each call rather than reusing Boolean.TRUE
                // or Boolean.FALSE.
                return new Boolean(enabled);
            case 25:
                List eventFlags = qte.a;
                awa.b.get();
                // The long is narrowed with an int cast, so values outside the int range wrap
                // around.
                return (int) ((Long) dwa.a.b("measurement.upload.max_public_events_per_day", 72, 50000L).get()).longValue();
            case 26:
                List retryFlags = qte.a;
                awa.b.get();
                return (Long) dwa.a.b("measurement.sgtm.upload.retry_max_wait", 52, 21600000L).get();
            case 27:
                List windowFlags = qte.a;
                awa.b.get();
                return (Long) dwa.a.b("measurement.upload.window_interval", 79, 3600000L).get();
            default:
                List disconnectFlags = qte.a;
                awa.b.get();
                return (Long) dwa.a.b("measurement.service_client.idle_disconnect_millis", 36, 5000L).get();
        }
    }
}
