/*
 * Pairs a tag with a pb1 holding a LogSessionId on API 31 and later. The synchronized setSessionId
 * passes to xig.m whether the current id equals LOG_SESSION_ID_NONE, then stores the new id.
 */
package unnamed;

import android.media.metrics.LogSessionId;

public final class LogSessionHolder {
    public static final LogSessionHolder PRELOAD;
    public final pb1 sessionIdHolder;
    public final String tag;

    static {
        new LogSessionHolder("");
        PRELOAD = new LogSessionHolder("preload");
    }

    public LogSessionHolder(String str) {
        this.tag = str;
        // Below API 31 the holder is null, so setSessionId throws NullPointerException.
        this.sessionIdHolder = android.os.Build.VERSION.SDK_INT >= 31 ? new pb1((byte) 3) : null;
    }

    public final synchronized void setSessionId(LogSessionId newSessionId) {
        pb1 holder = this.sessionIdHolder;
        if (holder == null) {
            throw null;
        }
        xig.m(((LogSessionId) holder.b).equals(LogSessionId.LOG_SESSION_ID_NONE));
        holder.b = newSessionId;
    }
}
