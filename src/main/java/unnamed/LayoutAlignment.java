/*
 * Implements many unrelated interfaces in one class, and a byte kind fixed at construction selects
 * some behaviour. isSupported, getFlagValue and toString switch on kind; every other method works
 * the same for all instances. The methods cover setting media sources from a file descriptor,
 * horizontal arrangement, offset arithmetic, equivalence of measurement inputs, message-info
 * lookup, flag reads, conversion of hex and strings to bytes, buffer extraction, a content wrapper
 * for a composer, and parsing of JSON settings. Several interface methods throw instead of acting.
 * The static fields give one shared instance per listed kind.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LayoutAlignment implements xr8, pa8, wsa, hyf, Arrangeable, jx, zb1, la7, zi7, di7, gh1, h38, eb8, vi9, ova, ConfigurableEncoder, JsonParser, TimeoutAware {
    public final byte kind;
    public static boolean enabled;
    public static final LayoutAlignment kindDefault = new LayoutAlignment((byte) 0);
    public static final LayoutAlignment kindFirst = new LayoutAlignment((byte) 1);
    public static final LayoutAlignment kindSecond = new LayoutAlignment((byte) 2);
    public static final LayoutAlignment kindFourth = new LayoutAlignment((byte) 4);
    public static final LayoutAlignment kindFifth = new LayoutAlignment((byte) 5);
    public static final LayoutAlignment kindSixth = new LayoutAlignment((byte) 6);
    public static final LayoutAlignment kindSeventh = new LayoutAlignment((byte) 7);
    public static final LayoutAlignment kindEighth = new LayoutAlignment((byte) 8);
    public static final LayoutAlignment kindNinth = new LayoutAlignment((byte) 9);
    public static final LayoutAlignment kindTwentyFourth = new LayoutAlignment((byte) 24);
    public static final LayoutAlignment kindTwentyFifth = new LayoutAlignment((byte) 25);
    public static final LayoutAlignment kindTwentySixth = new LayoutAlignment((byte) 26);
    public static final LayoutAlignment kindTwentySeventh = new LayoutAlignment((byte) 27);
    public static final LayoutAlignment kindTwentyEighth = new LayoutAlignment((byte) 28);
    public static final LayoutAlignment kindTwentyNinth = new LayoutAlignment((byte) 29);


    /**
     * Neither argument is stored, and kind becomes 16. No switch here has a case for 16, so this
     * instance takes every default branch.
     */
    public LayoutAlignment(ug3 ug, SimpleFragment.MyErrorListener myErrorListener) {
        this.kind = 16;
    }

    public LayoutAlignment(byte kind) {
        this.kind = kind;
    }

    /**
     * The source must be a ParcelFileDescriptor; any other object fails the cast.
     */
    @Override
    public void setExtractorSource(MediaExtractor extractor, Object source) throws IOException {
        extractor.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public void setRetrieverSource(MediaMetadataRetriever retriever, Object source) {
        retriever.setDataSource(((ParcelFileDescriptor) source).getFileDescriptor());
    }

    @Override
    public void arrangeHorizontalNoRtl(ey1 arrangement, int totalSize, int[] sizes, int[] outPositions) {
        ColorScheme2.a(totalSize, sizes, outPositions, false);
    }

    /**
     * ColorScheme2.a gets false for nm4.Ltr and true for every other direction.
     */
    @Override
    public void arrangeHorizontal(ey1 arrangement, int totalSize, int[] sizes, nm4 layoutDirection, int[] outPositions) {
        if(layoutDirection == nm4.Ltr){
            ColorScheme2.a(totalSize, sizes, outPositions, false);
        }
        else{
            ColorScheme2.a(totalSize, sizes, outPositions, true);
        }
    }

    /**
     * Each term is halved separately with integer division. For example, 100, 10, 20, 30 gives
     * (100 - 20 - 30) / 2 - 10 / 2 = 25 - 5 = 20.
     */
    @Override
    public int calculateOffset(int totalSize, int layoutDirection, int textDirection, int orientation) {
        return (totalSize - textDirection - orientation) / 2 - layoutDirection / 2;
    }

    @Override
    public long packOffset(long nativePtr1, long nativePtr2) {
        float c = SliderUtils.c(nativePtr1, nativePtr2);
        // the same value is packed into both 32-bit halves
        long l2 = (long) Float.floatToRawIntBits(c) << 32 | Float.floatToRawIntBits(c) & 0xffffffffL;
        int a;
        a = NanBits.a;
        return l2;
    }

    @Override
    public boolean areEquivalent(Object objA, Object objB) {
        MeasureInputs kt = (MeasureInputs)objA;
        MeasureInputs kt1 = (MeasureInputs)objB;
        // Two non-null inputs match only when density, font scale, layout direction, font-family
        // resolver (via ObjectEquality.b) and constraints (via na1.b) are all equal.
        if (kt != null && kt1 != null) {
            if (!(kt.densityValue == kt1.densityValue && kt.fontScale == kt1.fontScale && kt.layoutDirection == kt1.layoutDirection && ObjectEquality.b(kt.fontFamilyResolver, kt1.fontFamilyResolver))) {
                return false;
            }
            else if (!na1.b(kt.constraints, kt1.constraints)) {
                return false;
            }
            return true;
        }
        else {
            // The XOR is 0 only when both are null or both are non-null. On this branch that means
            // two nulls count as equivalent, and exactly one null does not.
            return ((kt == null ? 1 : 0) ^ (kt1 == null ? 1 : 0)) == 0;
        }
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public float getDefaultWeight() {
        return 0.0f;
    }

    @Override
    public void setSlot(pxa pxa) {
        throw new UnsupportedOperationException();
    }

    /**
     * sneakyThrow rethrows fh1 unchanged without a checked declaration, so this method never
     * returns normally.
     */
    @Override
    public Object throwException(fh1 fh1) {
        try {
            throw fh1;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Only fqa subclasses are handled, through the default instance and q(3). A failure is logged
     * through t36.o with null returned, and any other class goes to py2.f and then returns null.
     */
    @Override
    public tta getMessageInfoLegacy(Class<?> clazz) {
        if (fqa.class.isAssignableFrom(clazz)) {
            try {
                Class<? extends fqa> asSubClass = clazz.asSubclass(fqa.class);
                fqa defaultInstance = fqa.l(asSubClass);
                return (tta) defaultInstance.q(3);
            } catch (Exception e) {
                t36.o("Unable to get message info for ".concat(clazz.getName()), e);
                return null;
            }
        }
        String str = "Unsupported message type: ";
        String concat = str.concat(clazz.getName());
        py2.f(concat);
        return null;
    }

    @Override
    public boolean isSupported(Class<?> clazz) {
        // Kind 6 accepts fqa subclasses, matching getMessageInfoLegacy. Every other kind accepts
        // jxf subclasses, matching getMessageInfo.
        byte b = this.kind;
        switch (b) {
            case 6:
                return fqa.class.isAssignableFrom(clazz);
            default:
                return jxf.class.isAssignableFrom(clazz);
        }
    }

    @Override
    public wk4 getType() {
        throw new IllegalStateException("This method should not be called");
    }

    /**
     * The result type depends on kind: 24 gives a Boolean, 26 a String, 27 a Long and every other
     * kind an int, so callers must cast according to the instance's kind. Each value after 24
     * comes from a lookup by string key with the default written beside it.
     */
    @Override
    public Object getFlagValue() {
        byte b = this.kind;
        switch (b) {
            case 24: {
                uwa flags = (uwa) kwa.b.a.a;
                boolean booleanValue = (Boolean) uwa.b.get();
                return new Boolean(booleanValue);
            }
            case 26: {
                List list = qte.a;
                awa.b.get();
                return (String) dwa.a.c(45, "measurement.sgtm.upload.backoff_http_codes", "404,429,503,504").get();
            }
            case 27: {
                List list = qte.a;
                awa.b.get();
                return (Long) dwa.a.b("measurement.sgtm.upload.min_delay_after_background", 48, 600000L).get();
            }
            default: {
                List list = qte.a;
                awa.b.get();
                // The Long read here is narrowed to int by the cast.
                return (int) ((Long) dwa.a.b("measurement.lifetimevalue.max_currency_tracked", 17, 4L).get()).longValue();
            }
        }
    }

    @Override
    public CeaTrackOutput createSpan(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        // Only kinds 5 and 10 have fixed names; the rest fall back to Object.toString.
        byte b = this.kind;
        switch (b) {
            case 5:
                return "Center";
            case 10:
                return "Arrangement#Center";
        }
        return super.toString();
    }

    public static nu5 toReadOnlyCollection(nu5 nu) {
        f83 name = c12.f(nu);
        String str = v84.a;
        e83 readOnlyId = v84.i(name);
        // A null id from v84.i means the class has no read-only counterpart. The message is passed
        // to t36.l and null is returned.
        if (readOnlyId == null) {
            t36.l("Given class ", nu, " is not a read-only collection");
            return null;
        }
        else {
            nu5 result = f12.e(nu).j(readOnlyId);
            return result;
        }
    }

    /**
     * An odd length is reported through py2.d and returns null. Otherwise each byte is the first
     * character's fzg.a value shifted left by 4 plus the second's. If they were 10 and 15, that
     * gives 175, stored as (byte) -81.
     */
    public static mk0 hexToBytes(String hexString){
        if (hexString.length() % 2 != 0) {
            String str = "Unexpected hex string: ";
            String val = str.concat(hexString);
            py2.d(val);
            return null;
        } else {
            byte[] bArr = new byte[hexString.length() / 2];
            for (int i = 0; i < bArr.length; i++) {
                int i2 = i * 2;
                int a = (fzg.a(hexString.charAt(i2)) << 4) + fzg.a(hexString.charAt(i2 + 1));
                bArr[i] = (byte) a;
            }
            mk0 mk0 = new mk0(bArr);
            return mk0;
        }
    }

    public static mk0 stringToBytes(String str) {
        // Calling getClass makes a null string fail here, before any encoding.
        str.getClass();
        Charset charset = et0.a;
        Object obj = Objects.requireNonNull(str.getBytes(charset));
        mk0 mk0 = new mk0((byte[])obj);
        // The source string is kept in field c alongside its bytes encoded with et0.a.
        mk0.c = str;
        return mk0;
    }

    @Override
    public li7 wrapBuffer(li7 li7, ad6 ad6) {
        ByteBuffer asReadOnlyBuffer = ((hg3) ((bg3) li7.get()).a.b).a_2.d.asReadOnlyBuffer();
        AtomicReference atomicReference = ek0.a;
        ActivityResultData wrapped;
        // The backing array is reused only when the view is writable, has an array, and covers it
        // from offset 0 through its full length.
        if (!asReadOnlyBuffer.isReadOnly() && asReadOnlyBuffer.hasArray()) {
            wrapped = new ActivityResultData(asReadOnlyBuffer.array(), asReadOnlyBuffer.arrayOffset(), asReadOnlyBuffer.limit(), (byte) 2);
        }
        else {
            wrapped = null;
        }

        byte[] bytes;
        if (wrapped == null || wrapped.b != 0 || wrapped.c != ((byte[])wrapped.e).length) {
            // Otherwise a fresh array is filled with bytes 0 to limit. Position is reset to 0
            // first, so the copy does not depend on the buffer's current position.
            ByteBuffer asReadOnlyBuffer2 = asReadOnlyBuffer.asReadOnlyBuffer();
            int limit = asReadOnlyBuffer2.limit();
            byte[] bArr = new byte[limit];
            ((ByteBuffer) ((Buffer) asReadOnlyBuffer2).position(0)).get(bArr);
            bytes = bArr;
        }
        else {
            byte[] array = asReadOnlyBuffer.array();
            bytes = array;
        }

        pk0 pk0 = new pk0(bytes);
        return pk0;
    }

    @Override
    public void Content(ComposableLambda2 content, g51 g, int i) {
        gd3 composer = (gd3)g;
        composer.Z(-2101003086);
        // Bit 32 is added when composer.g(this) is true and 16 otherwise. With i = 0 and g true,
        // i2 is 32, i2 & 0x13 is 0, which is not 18, so P gets true as its second argument.
        int b = composer.g(this) ? 32 : 16;
        int i2 = i | b;
        if (composer.P(i2 & 1, (i2 & 0x13) != 18)) {
            content.invoke(composer, 6);
        }
        else {
            composer.S();
        }
        // When s() returns a holder, a LambdaDispatcher2 carrying this, content and i is stored as
        // its innerListener.
        ViewSession s = composer.s();
        if (s != null) {
            LambdaDispatcher2 listener = new LambdaDispatcher2(this, content, i, (byte) 6);
            s.innerListener = listener;
        }
    }

    @Override
    public void setError(Object value) {
        ((grd) value).i(wdg.f(11, null, null));
    }

    @Override
    public Object parse(JSONObject jSONObject) {
        // Serialises the object to JSON text and returns a stream over that text's UTF-8 bytes.
        InputStream byteArrayInputStream = new ByteArrayInputStream(jSONObject.toString().getBytes(StandardCharsets.UTF_8));
        return byteArrayInputStream;
    }

    @Override
    public RawMessageInfo4 getMessageInfo(Class<?> clazz) {
        if (jxf.class.isAssignableFrom(clazz)) {
            try {
                return (RawMessageInfo4) jxf.r(clazz.asSubclass(jxf.class)).u(3, null);
            } catch (Exception e) {
                t36.o("Unable to get message info for ".concat(clazz.getName()), e);
                return null;
            }
        }
        String str = "Unsupported message type: ";
        String concat = str.concat(clazz.getName());
        py2.f(concat);
        return null;
    }



    public static DataHolder2 createDefaultConfig() {
        // Both maps hold the listed integer keys with null values and become the second and third
        // arguments of DataHolder2.
        HashMap config1 = MapUtils.r(new LatLongPair[] {
                new LatLongPair(2, null),
                new LatLongPair(4, null),
                new LatLongPair(9, null),
                new LatLongPair(17, null),
                new LatLongPair(341, null)});

        HashMap config2 = MapUtils.r(new LatLongPair[] {
                new LatLongPair(102, null),
                new LatLongPair(190, null),
                new LatLongPair(412, null)});

        return new DataHolder2(null, config1, config2, null, null, null);
    }



    /**
     * Maps each nonzero "code" to the set of its nonzero "subcodes", or to null when that list is
     * missing or empty. Non-object items and zero codes are skipped, a repeated code keeps the
     * later item, and a missing or empty "items" array returns null rather than an empty map.
     */
    public static HashMap parseSubcodes(JSONObject jSONObject) {
        JSONArray optJSONArray = jSONObject.optJSONArray("items");
        if (optJSONArray == null || optJSONArray.length() == 0) {
            return null;
        }
        HashMap hashMap = new HashMap();
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                int optInt = optJSONObject.optInt("code");
                if (optInt != 0) {
                    HashSet hashSet = null;
                    JSONArray optJSONArray2 = optJSONObject.optJSONArray("subcodes");
                    if (optJSONArray2 != null && optJSONArray2.length() > 0) {
                        hashSet = new HashSet();
                        int length2 = optJSONArray2.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            int optInt2 = optJSONArray2.optInt(i2);
                            if (optInt2 != 0) {
                                hashSet.add(Integer.valueOf(optInt2));
                            }
                        }
                    }
                    hashMap.put(Integer.valueOf(optInt), hashSet);
                }
            }
        }
        return hashMap;
    }

    @Override
    public v28 parseSettings(Mode cq, JSONObject jSONObject) throws JSONException {
        jSONObject.optInt("settings_version", 0);
        int optInt2 = jSONObject.optInt("cache_duration", 3600);
        double optDouble = jSONObject.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double optDouble2 = jSONObject.optDouble("on_demand_backoff_base", 1.2d);
        int optInt3 = jSONObject.optInt("on_demand_backoff_step_duration_seconds", 60);
        a76 a76;
        if (jSONObject.has("session")) {
            // A missing "session" object falls back to a limit of 8 through an empty JSONObject,
            // but "features" below is required, and getJSONObject throws JSONException when it is
            // absent.
            int optInt4 = jSONObject.getJSONObject("session").optInt("max_custom_exception_events", 8);
            a76 = new a76((byte) 4, optInt4);
        }
        else {
            int optInt5 = new JSONObject().optInt("max_custom_exception_events", 8);
            a76 = new a76((byte) 4, optInt5);
        }
        JSONObject jSONObject3 = jSONObject.getJSONObject("features");
        boolean optBoolean = jSONObject3.optBoolean("collect_reports", true);
        boolean optBoolean2 = jSONObject3.optBoolean("collect_anrs", false);
        boolean optBoolean3 = jSONObject3.optBoolean("collect_build_ids", false);
        OffloadCapabilities ts = new OffloadCapabilities(optBoolean, optBoolean2, optBoolean3);
        long optLong;
        if (jSONObject.has("expires_at")) {
            optLong = jSONObject.optLong("expires_at");
        }
        else {
            // Without "expires_at", expiry is now plus cache_duration in milliseconds; the default
            // 3600 gives now + 3,600,000.
            optLong = optInt2 * 1000L + System.currentTimeMillis();
        }
        return new v28(optLong, a76, ts, optDouble, optDouble2, optInt3);
    }

    /**
     * The cast to T is erased at runtime, so any throwable passes through unchanged. Returning
     * RuntimeException lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
