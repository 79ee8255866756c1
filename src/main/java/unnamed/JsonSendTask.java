/*
 * Serialises an ad configuration's JSON to a string when run. It sends that string, with the
 * target's id and the request's tag, through the shared network state.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class JsonSendTask implements AsyncAction {
    public final byte kind;
    public final Context context;
    public final RequestTarget req;
    public final AdConfiguration signal;
    public final AdRequestParams message;

    public JsonSendTask(Context context, RequestTarget target, AdConfiguration adConfiguration, AdRequestParams msg, byte kind) {
        this.kind = kind;
        this.context = context;
        this.req = target;
        this.signal = adConfiguration;
        this.message = msg;
    }

    @Override
    public final void perform() {
        byte kind = this.kind;
        Context context = this.context;
        RequestTarget req = this.req;
        AdConfiguration signal = this.signal;
        AdRequestParams msg = this.message;
        // Case 0 and default make the same call, so every kind value sends identically.
        switch (kind) {
            case 0:
                // The JSON is turned into a string when perform runs, not at construction, so
                // later edits to the object are included.
                JSONObject params = signal.json;
                AppServices.INSTANCE.networkState.send(context, req.id, params.toString(), msg.tag);
                return;
            default:
                JSONObject params2 = signal.json;
                AppServices.INSTANCE.networkState.send(context, req.id, params2.toString(), msg.tag);
                return;
        }
    }
}
