/*
 * A Runnable that either fails a callback with a TIMEOUT IOException (kind 0) or, for any other
 * kind, completes it with an empty ClearcutResponse result.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class RpcTimeoutTask implements Runnable {
    public final byte kind;
    public final ErrorCallback callback;

    public RpcTimeoutTask(ErrorCallback callback, byte kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The warning is logged only when trySetError returns true; otherwise the task
                // ends silently.
                if (this.callback.trySetError(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            default:
                ClearcutResponse response = new ClearcutResponse();
                Log.d("GASS", "Clearcut logging disabled");
                this.callback.setResult(new ClearcutResult(response));
                return;
        }
    }
}
