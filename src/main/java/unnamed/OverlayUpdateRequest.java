/*
 * Holds a session token and an app ID as a value object: equals, hashCode and toString each cover
 * both strings and accept null for either.
 */
package unnamed;

public final class OverlayUpdateRequest {

    public final String sessionToken;

    public final String appId;

    public OverlayUpdateRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OverlayUpdateRequest)) {
            return false;
        }
        OverlayUpdateRequest overlayUpdateRequest = (OverlayUpdateRequest) obj;
        String otherToken = overlayUpdateRequest.sessionToken;
        String token = this.sessionToken;
        // A null token matches only another null token; non-null tokens compare with
        // String.equals.
        if (!(token == null ? otherToken == null : token.equals(otherToken))) {
            return false;
        }
        String otherAppId = overlayUpdateRequest.appId;
        String ownAppId = this.appId;
        return ownAppId == null ? otherAppId == null : ownAppId.equals(otherAppId);
    }

    public final int hashCode() {
        String token = this.sessionToken;
        int hashCode = token == null ? 0 : token.hashCode();
        String ownAppId = this.appId;
        // Null strings hash as 0; with both fields null the result is 1000003 * 1000003, which
        // overflows int to -721379959.
        return ((1000003 ^ hashCode) * 1000003) ^ (ownAppId != null ? ownAppId.hashCode() : 0);
    }

    public final String toString() {
        String token = this.sessionToken;
        String ownAppId = this.appId;
        // The capacity is exact: 49 counts the two literal pieces before appId, 1 counts the
        // closing brace, and a null field adds the 4 characters of "null".
        StringBuilder sb = new StringBuilder(String.valueOf(token).length() + 49 + String.valueOf(ownAppId).length() + 1);
        sb.append("OverlayDisplayUpdateRequest{sessionToken=").append(token).append(", appId=").append(ownAppId);
        sb.append("}");
        return sb.toString();
    }
}
