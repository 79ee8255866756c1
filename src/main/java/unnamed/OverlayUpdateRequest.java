package unnamed;

public final class OverlayUpdateRequest {

    public final String sessionToken;

    public final String appId;

    public OverlayUpdateRequest(String str, String str2) {
        this.sessionToken = str;
        this.appId = str2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OverlayUpdateRequest)) {
            return false;
        }
        OverlayUpdateRequest overlayUpdateRequest = (OverlayUpdateRequest) obj;
        String str = overlayUpdateRequest.sessionToken;
        String str2 = this.sessionToken;
        if (!(str2 == null ? str == null : str2.equals(str))) {
            return false;
        }
        String str3 = overlayUpdateRequest.appId;
        String str4 = this.appId;
        return str4 == null ? str3 == null : str4.equals(str3);
    }

    public final int hashCode() {
        String str = this.sessionToken;
        int iHashCode = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        return ((1000003 ^ iHashCode) * 1000003) ^ (str2 != null ? str2.hashCode() : 0);
    }

    public final String toString() {
        String str = this.sessionToken;
        String str2 = this.appId;
        StringBuilder sbAppendAll = new StringBuilder(String.valueOf(str).length() + 49 + String.valueOf(str2).length() + 1);
        sbAppendAll.append("OverlayDisplayUpdateRequest{sessionToken=").append(str).append(", appId=").append(str2);
        sbAppendAll.append("}");
        return sbAppendAll.toString();
    }
}
