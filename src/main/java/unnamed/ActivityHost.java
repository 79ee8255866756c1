/*
 * Declares what a host must supply so callers can launch an activity for a result and have that
 * result routed back to a callback registered by request id.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {

    Activity getActivity();

    void registerCallback(String requestId, ResultCallback resultCallback);

    void startActivityForResult(Intent intent, int requestCode);

    ResultCallback createResultHandler(Class resultHandlerClass, String requestId);
}
