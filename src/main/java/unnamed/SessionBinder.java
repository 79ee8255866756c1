/*
 * Binder interface for session calls: open a session with a URL and a bundle, end it by id, or
 * prewarm with a list and a callback. Each call takes a token or binder first.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface SessionBinder extends IInterface {
    void open(ut3 token, String sessionId, String url, Bundle dataSource, boolean mayPrerender, SessionCallback restrictTo);
    void endSession(ut3 token, String sessionId);
    void prewarm(ut3 binder, List duration, lt3 callback);
}
