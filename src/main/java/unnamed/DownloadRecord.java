/*
 * Mutable record of a cached download: vary keys, etag, timestamps, payload bytes and headers,
 * which start as the shared empty immutable map.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DownloadRecord {
    public List varyKeys;
    public String etag;
    public long requestedAt;
    public long createdAt;
    public long expiresAt;
    public long lastAccessedAt;
    public byte[] payload;
    public Map headers = Collections.EMPTY_MAP;
}
