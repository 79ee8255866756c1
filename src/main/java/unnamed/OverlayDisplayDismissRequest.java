/*
 * An immutable value pairing a session token with an app id. It is compared, hashed and printed
 * field by field, and either field may be null.
 */
package unnamed;

public final class OverlayDisplayDismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDisplayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof OverlayDisplayDismissRequest) {
            OverlayDisplayDismissRequest overlayDisplayDismissRequest = (OverlayDisplayDismissRequest) obj;
            String otherToken = overlayDisplayDismissRequest.sessionToken;
            String token = this.sessionToken;
            // Null-safe comparison: two null tokens are equal, while a null and a non-null token
            // are not.
            if (token == null ? otherToken == null : token.equals(otherToken)) {
                String otherAppId = overlayDisplayDismissRequest.appId;
                String ownAppId = this.appId;
                if (ownAppId == null ? otherAppId == null : ownAppId.equals(otherAppId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String token = this.sessionToken;
        int hashCode = token == null ? 0 : token.hashCode();
        String ownAppId = this.appId;
        // A null field counts as 0, so objects that are equal under equals, including those with
        // null fields, get equal hashes. The multiplication may overflow int, which simply wraps.
        return (1000003 * (hashCode ^ 1000003)) ^ (ownAppId != null ? ownAppId.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String token = this.sessionToken;
        String ownAppId = this.appId;
        // The capacity is only a size hint. String.valueOf yields "null" for a null field, which
        // is also what append writes.
        StringBuilder sb = new StringBuilder(String.valueOf(token).length() + 50 + String.valueOf(ownAppId).length() + 1);
        sb.append("OverlayDisplayDismissRequest{sessionToken=");
        sb.append(token);
        sb.append(", appId=");
        sb.append(ownAppId);
        sb.append("}");
        return sb.toString();
    }
}
