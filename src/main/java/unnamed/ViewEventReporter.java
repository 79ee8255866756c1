/*
 * Declares how to build message strings from a context, view and activity, look up an app version
 * and device id, and receive view attach, scroll, touch and stack-trace events.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public interface ViewEventReporter {
    String buildMessage(Context context, String str, View view, Activity activity);

    String buildTagMessage(Context context, String str, View view);

    String buildViewMessage(Context context, View view, Activity activity);

    String getAppVersion(Context context);

    String getDeviceId(Context context);

    void onAttach(View view);

    void onScroll(int i, int i2, int i3);

    void onTouch(MotionEvent motionEvent);

    void reportStackTrace(StackTraceElement[] stackTrace);
}
