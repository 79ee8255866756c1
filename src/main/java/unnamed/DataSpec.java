/*
 * Immutable description of a data request: a URI, a read-only copy of the request headers, a start
 * position, a length and flag bits. Loading the class registers its module name.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DataSpec {
    public static final int DEFAULT_FLAGS = 0;
    public final byte flags;
    public final Map httpRequestHeaders;
    public final long length;
    public final long position;
    public final Uri uri;

    public DataSpec(Uri uri, Map map, long j, long j2, int i) {
        boolean z = true;
        Assertions2.checkArgument(j >= 0);
        Assertions2.checkArgument(j >= 0);
        // The length must be positive or -1; for example, 0 or -5 leaves z false, and the argument
        // check then rejects it.
        if (j2 <= 0) {
            if (j2 != -1) {
                z = false;
            }
        }
        Assertions2.checkArgument(z);
        // Throws a NullPointerException for a null URI before it is stored.
        uri.getClass();
        this.uri = uri;
        // Copying before wrapping keeps later changes to the caller's map out of this spec.
        this.httpRequestHeaders = Collections.unmodifiableMap(new HashMap(map));
        this.position = j;
        this.length = j2;
        this.flags = (byte) i;
    }

    @Override
    public final String toString() {
        String uri = this.uri.toString();
        long j = this.position;
        long j2 = this.length;
        byte b = this.flags;
        StringBuilder sb = new StringBuilder(uri.length() + String.valueOf(j).length() + 15 + 2 + String.valueOf(j2).length() + 8 + String.valueOf(b).length() + 1);
        StringBuilders.appendAll(sb, "DataSpec[GET ", uri, ", ");
        sb.append(j);
        ParserUtils.appendLong(j2, ", ", ", null, ", sb);
        return ParserUtils.appendAndBuild(b, "]", sb);
    }

    static {
        ModuleRegistry.register("media3.datasource");
    }

    public DataSpec(Uri uri, long j, long j2) {
        // Shorthand with no headers and flags 0.
        this(uri, Collections.EMPTY_MAP, j, j2, 0);
    }
}
