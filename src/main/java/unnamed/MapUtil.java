/*
 * Static helpers for file URIs, map bounds, RSA keys and signatures, plus one composable renderer.
 * parseUri splits a string into scheme, authority, path, query and fragment, and runs each through
 * percentDecode using one shared scratch buffer. pathSegments and toPath turn a parsed path back
 * into a joined string. boundsOfModels flattens model bounds into corner points for boundsOf, and
 * padBounds widens thin boxes. Checked failures in key parsing and fetching leave through rethrow
 * as unchecked exceptions.
 */
package unnamed;

import android.util.Base64;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.net.URL;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import lt.aldeto.libraries.basemap.feature.Feature;
import lt.aldeto.libraries.map.measure.models.MapModelInterface;

public abstract class MapUtil {
    /**
     * Built once in the static initialiser by wrapping a variant-8 ScreenContentLambda2 in a
     * KeyedLambda.
     */
    public static final KeyedLambda cachedOptions;

    static {
        ScreenContentLambda2 screenContentLambda2 = new ScreenContentLambda2((byte) 8);
        cachedOptions = new KeyedLambda(247517496, false, screenContentLambda2);
    }

    public static final void renderComposable(Modifier2 modifier2, ab3 function1, g51 composer, int i) {
        int i2;
        gd3 composerImpl = (gd3) composer;
        composerImpl.Z(-932836462);
        // When the bits under mask 6 in i are clear, the modifier is checked here and 4 or 2 is
        // ORed in; mask 48 works the same way for the lambda, adding 32 or 16. Example: i = 0 with
        // both checks false gives i2 = 2 | 16 = 18, so (i2 & 19) != 18 is false.
        if ((i & 6) == 0) {
            i2 = (composerImpl.g(modifier2) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composerImpl.i(function1) ? 32 : 16;
        }
        // Renders only when the inputs changed; otherwise skips the group.
        if (composerImpl.P(i2 & 1, (i2 & 19) != 18)) {
            IconImage.render(composerImpl, ComposableLambdas.wrap(modifier2, function1));
        } else {
            composerImpl.S();
        }
        ViewSession session = composerImpl.s();
        if (session != null) {
            session.innerListener = new RestartLambda(modifier2, function1, i, (byte) 0);
        }
    }

    /**
     * Builds "file:" followed by str, with scheme "file", no authority and str as the path; a null
     * str yields just "file:" and a null path.
     */
    public static ParsedUri createFileUri(String str) {
        String separator = PathConfig.separator;
        StringBuilder builder = new StringBuilder();
        builder.append("file:");
        if (str != null) {
            builder.append(str);
        }
        String data = builder.toString();
        return new ParsedUri(data, separator, "file", null, str);
    }

    /**
     * Throws NullPointerException for a null list and returns null for an empty one. Otherwise
     * every point is fed to a BoundsBuilder.
     */
    public static final LatLngBounds boundsOf(List list) {
        Object result;
        list.getClass();
        if (list.isEmpty()) {
            return null;
        }
        BoundsBuilder boundsBuilder = new BoundsBuilder();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            boundsBuilder.include((LatLng) it.next());
        }
        // Any Throwable from build is wrapped in a FailureResult and then mapped to null, so a
        // failed build returns null instead of propagating.
        try {
            result = boundsBuilder.build();
        } catch (Throwable th) {
            result = new FailureResult(th);
        }
        if (result instanceof FailureResult) {
            result = null;
        }
        return (LatLngBounds) result;
    }

    public static final String toPath(ParsedUri parsedUri) {
        List pathSegments = pathSegments(parsedUri);
        String str = parsedUri.separator;
        if (pathSegments.isEmpty()) {
            return null;
        }
        String str2 = parsedUri.path;
        str2.getClass();
        // Returns null when there are no non-empty segments. str keeps the separator only when the
        // raw path begins with it and is cleared otherwise, then goes to the join with the
        // segments.
        if (!RegexStrings.startsWith(str2, str, false)) {
            str = "";
        }
        return ListUtils.joinToString(pathSegments, parsedUri.separator, str, null, null, 60);
    }

    /**
     * Splits on '/' whatever the separator field holds, and drops empty pieces. Example "/a//b":
     * cuts at 0, 2, 3 and the end give "", "a", "", "b", so the result is [a, b].
     */
    public static final List pathSegments(ParsedUri parsedUri) {
        String str = parsedUri.path;
        if (str == null) {
            return of2.a;
        }
        ArrayList arrayList = new ArrayList();
        int i = -1;
        while (i < str.length()) {
            int i2 = i + 1;
            int end = StringUtils.indexOf(str, '/', i2, 4);
            if (end == -1) {
                end = str.length();
            }
            String substring = str.substring(i2, end);
            if (substring.length() > 0) {
                arrayList.add(substring);
            }
            i = end;
        }
        return arrayList;
    }

    /**
     * Strips newlines and the PEM BEGIN/END lines, Base64-decodes the rest with default flags and
     * builds an RSA key from the X.509 bytes. Any failure is rethrown unchecked.
     */
    public static final PublicKey parsePublicKey(String str) {
        try {
            byte[] decode = Base64.decode(RegexStrings.replace(RegexStrings.replace(RegexStrings.replace(str, "\n", ""), "-----BEGIN PUBLIC KEY-----", ""), "-----END PUBLIC KEY-----", ""), 0);
            decode.getClass();
            PublicKey generatePublic = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decode));
            generatePublic.getClass();
            return generatePublic;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static final String fetchPublicKey(String str) {
        try {
            str.getClass();
            String host = "www." + SdkSettings.domain;
            URL url = new URL("https", host, "/.well-known/oauth/openid/keys/");
            ReentrantLock lock = new ReentrantLock();
            Condition condition = lock.newCondition();
            ResultHolder holder = new ResultHolder();
            SdkSettings.getExecutor().execute(new KeyRequestTask(url, holder, str, lock, condition, (byte) 1));
            // Waits at most five seconds for the background request.
            lock.lock();
            try {
                condition.await(5000L, TimeUnit.MILLISECONDS);
            } finally {
                lock.unlock();
            }
            // The holder is read once the wait ends, whether the task signalled or the five
            // seconds passed.
            return (String) holder.value;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes %XX escapes into bArr; returns str itself when nothing was decoded.
    public static final String percentDecode(String str, byte[] bArr) {
        // max stops escape parsing two characters before the end, so substring(i + 1, i + 3) stays
        // in range. i indexes str and i2 counts the bytes written.
        int length = str.length();
        int max = Math.max(0, length - 2);
        int i = 0;
        int i2 = 0;
        while (true) {
            // i == i2 means no escape has been decoded, since each decoded escape advances i by
            // three and i2 by one. In that case the input string is returned as is.
            if (i >= max) {
                if (i == i2) {
                    return str;
                }
                // Example "a%20b": 'a' is copied, "%20" becomes byte 0x20, and 'b' is copied in
                // the tail, giving the three bytes of "a b".
                if (i >= length) {
                    RangeChecker companion = AbstractImmutableCollection.Companion;
                    int bufferLength = bArr.length;
                    companion.getClass();
                    RangeChecker.checkRange(0, i2, bufferLength);
                    return new String(bArr, 0, i2, et0.a);
                }
            } else if (str.charAt(i) == '%') {
                int i3 = i + 1;
                int i4 = i + 3;
                try {
                    String substring = str.substring(i3, i4);
                    RadixChecker.check(16);
                    bArr[i2] = (byte) Integer.parseInt(substring, 16);
                    i2++;
                    i = i4;
                    continue;
                } catch (NumberFormatException unused) {
                }
            }
            bArr[i2] = (byte) str.charAt(i);
            i2++;
            i++;
        }
    }

    public static ParsedUri parseUri(String str) {
        String str2 = PathConfig.separator;
        String data;
        if (!ObjectEquality.areEqual(str2, "/")) {
            data = RegexStrings.replace(str, str2, "/");
        } else {
            data = str;
        }
        int schemePossible = 1;
        int fragmentStart = -1;
        int pathStart = -1;
        int queryStart = -1;
        int authorityStart = -1;
        int schemeEnd = -1;
        // Only the first '#' counts, and only the first '?' before it; a '?' inside the fragment
        // is ignored.
        for (int i8 = 0; i8 < data.length(); i8++) {
            char charAt = data.charAt(i8);
            if (charAt != '#') {
                if (charAt != '/') {
                    if (charAt != ':') {
                        if (charAt == '?' && queryStart == -1 && fragmentStart == -1) {
                            queryStart = i8 + 1;
                        }
                    } else if (schemePossible != 0 && queryStart == -1 && fragmentStart == -1) {
                        // A ':' followed by "//" ends the scheme, and the loop skips the slashes.
                        // Otherwise, if no separator was replaced, path and authority both start
                        // after the ':'. Example: "mailto:x" gives scheme "mailto", an empty
                        // authority and path "x".
                        int i9 = i8 + 2;
                        if (i9 < str.length() && str.charAt(i8 + 1) == '/' && str.charAt(i9) == '/') {
                            authorityStart = i8 + 3;
                            schemePossible = 0;
                            schemeEnd = i8;
                            i8 = i9;
                        } else if (data.equals(str)) {
                            pathStart = i8 + 1;
                            schemeEnd = i8;
                            i8 = pathStart;
                            authorityStart = i8;
                        }
                    }
                } else if (pathStart == -1 && queryStart == -1 && fragmentStart == -1) {
                    // A '/' seen before any authority makes the path start at index 0, so
                    // "dir/file" keeps path "dir/file". After an authority, the path starts at the
                    // slash.
                    if (authorityStart == -1) {
                        pathStart = 0;
                    } else {
                        pathStart = i8;
                    }
                    schemePossible = 0;
                }
            } else if (fragmentStart == -1) {
                fragmentStart = i8 + 1;
            }
        }
        // The fragment delimiter caps the query, and the query delimiter caps path and authority.
        // Scheme and authority are kept only when an authority start was found.
        int beforeFragment = Math.min(fragmentStart == -1 ? Integer.MAX_VALUE : fragmentStart - 1, data.length());
        int beforeQuery = Math.min(queryStart == -1 ? Integer.MAX_VALUE : queryStart - 1, beforeFragment);
        String scheme;
        String authority;
        if (authorityStart != -1) {
            scheme = data.substring(0, schemeEnd);
            authority = data.substring(authorityStart, Math.min(pathStart != -1 ? pathStart : Integer.MAX_VALUE, beforeQuery));
        } else {
            authority = null;
            scheme = null;
        }
        String path = pathStart != -1 ? data.substring(pathStart, beforeQuery) : null;
        String query = queryStart != -1 ? data.substring(queryStart, beforeFragment) : null;
        String fragment = fragmentStart != -1 ? data.substring(fragmentStart, data.length()) : null;
        // One buffer, sized to the longest component minus two, is reused by every percentDecode
        // call. That is enough because decoding writes fewer bytes than the input, or returns the
        // input before passing max.
        byte[] bArr = new byte[Math.max(0,
                Math.max(scheme != null ? scheme.length() : 0,
                Math.max(authority != null ? authority.length() : 0,
                Math.max(path != null ? path.length() : 0,
                Math.max(query != null ? query.length() : 0, fragment != null ? fragment.length() : 0)))) - 2)];
        String decodedScheme = scheme != null ? percentDecode(scheme, bArr) : null;
        String decodedAuthority = authority != null ? percentDecode(authority, bArr) : null;
        String decodedPath = path != null ? percentDecode(path, bArr) : null;
        if (query != null) {
            percentDecode(query, bArr);
        }
        if (fragment != null) {
            percentDecode(fragment, bArr);
        }
        return new ParsedUri(data, str2, decodedScheme, decodedAuthority, decodedPath);
    }

    /**
     * The signature text is decoded with Android's URL_SAFE Base64 flag. A null signature throws
     * NullPointerException before the try, while any exception inside it, including bad Base64 or
     * a null str, returns false.
     */
    public static final boolean verifySignature(PublicKey publicKey, String str, String str2) {
        str2.getClass();
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(publicKey);
            byte[] bytes = str.getBytes(et0.a);
            bytes.getClass();
            signature.update(bytes);
            byte[] decode = Base64.decode(str2, 8);
            decode.getClass();
            return signature.verify(decode);
        } catch (Exception unused) {
            return false;
        }
    }

    // Keeps the features whose own id and linked id both differ from str.
    public static final ArrayList filterFeatures(String str, List list) {
        // Null arguments throw NullPointerException. Parent ids are checked only for AreaFeature
        // and FeatureLabel; other features are matched by id alone, and the input list is left
        // unchanged.
        list.getClass();
        str.getClass();
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            Feature feature = (Feature) obj;
            if (!ObjectEquality.areEqual(feature.getId(), str)
                    && !ObjectEquality.areEqual(feature instanceof AreaFeature ? ((AreaFeature) feature).parentId : null, str)
                    && !ObjectEquality.areEqual(feature instanceof FeatureLabel ? ((FeatureLabel) feature).parentId : null, str)) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /**
     * Only models with non-null bounds add their two corners; if none do, boundsOf gets an empty
     * list and returns null.
     */
    public static final LatLngBounds boundsOfModels(Collection collection) {
        ArrayList arrayList = new ArrayList();
        for (MapModelInterface mapModelInterface : (Collection<MapModelInterface>) collection) {
            LatLngBounds bounds = mapModelInterface.getBounds();
            if (bounds != null) {
                LatLng southwest = bounds.southwest;
                southwest.getClass();
                arrayList.add(southwest);
                LatLng northeast = bounds.northeast;
                northeast.getClass();
                arrayList.add(northeast);
            }
        }
        return boundsOf(arrayList);
    }

    // Widens the bounds so that both spans are at least 0.003 degrees.
    public static final LatLngBounds padBounds(LatLngBounds latLngBounds) {
        // Example: a 0.001 by 0.005 degree box is padded by 0.001 on each side in latitude to
        // reach 0.003. Longitude gets max(0, -0.001) = 0 and stays as it was.
        LatLng latLng = latLngBounds.northeast;
        double d = latLng.latitude;
        LatLng latLng2 = latLngBounds.southwest;
        double d2 = latLng2.latitude;
        double d3 = d - d2;
        double d4 = latLng.longitude;
        double d5 = latLng2.longitude;
        double d6 = d4 - d5;
        if (d3 >= 0.003 && d6 >= 0.003) {
            return latLngBounds;
        }
        double max = Math.max(0.0d, (0.003 - d3) / 2);
        double max2 = Math.max(0.0d, (0.003 - d6) / 2);
        return new LatLngBounds(new LatLng(d2 - max, d5 - max2), new LatLng(latLng.latitude + max, d4 + max2));
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, so throw rethrow(th) compiles;
        // this method never returns normally.
        throw (T) thrown;
    }
}
