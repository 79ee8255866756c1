/*
 * Wraps a view's existing click listener. On each click it first runs the listener that yj9.f
 * returned for the host view, then builds a JSON object describing the click and passes a kv1 task
 * to tn2.c().execute. Both views are held only through weak references, so a cleared reference
 * quietly ends the event. Every throwable goes to mh1.a(this, e), and once mh1.a's set contains
 * this instance, both entry points return at once.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONObject;

public final class sk9 implements View.OnClickListener {
    public static final HashSet f = new HashSet<>();
    public final View.OnClickListener a;
    public final WeakReference b;
    public final WeakReference c;
    public final String e;

    public sk9(View hostView, View rootView, String activityName) {
        a = yj9.f(hostView);
        b = new WeakReference<>(rootView);
        this.c = new WeakReference<>(hostView);
        String lowerCase = activityName.toLowerCase();
        // e is derived from the lowercased activityName through qh8.r and is sent as the
        // screenname field.
        e = qh8.r(lowerCase, "activity", "");
    }

    public final void a() {
        Set crashing = mh1.a;
        if (crashing.contains(this)) {
            return;
        }
        try {
            View rootView = (View) b.get();
            View hostView = (View) c.get();
            if (rootView == null || hostView == null) {
                return;
            }
            try {
                String text = ck8.d(hostView);
                String pathId = qs6.b(hostView, text);
                // No event is built when qs6.b returns no path or when htb.Z(pathId, text) holds.
                if (pathId == null || htb.Z(pathId, text)) {
                    return;
                }
                JSONObject object = new JSONObject();
                object.put("view", ck8.b(rootView, hostView));
                object.put("screenname", this.e);
                // The set is checked again just before the task is built.
                if (crashing.contains(this)) {
                    return;
                }
                kv1 task;
                try {
                    task = new kv1(object, text, this, pathId, (byte) 6);
                } catch (Throwable e) {
                    mh1.a(this, e);
                    return;
                }
                tn2.c().execute(task);
            } catch (Exception e) {
                // Exceptions while building or submitting the event are ignored
            }
        } catch (Throwable e) {
            mh1.a(this, e);
        }
    }

    @Override
    public final void onClick(View view) {
        Set crashing = mh1.a;
        if (crashing.contains(this)) {
            return;
        }
        try {
            if (crashing.contains(this)) {
                return;
            }
            try {
                View.OnClickListener listener = this.a;
                if (listener != null) {
                    listener.onClick(view);
                }
                a();
            } catch (Throwable e) {
                mh1.a(this, e);
            }
        } catch (Throwable e) {
            mh1.a(this, e);
        }
    }
}
