/*
 * Handles Looper messages for pending results, switching on message.what. Code 1 carries a Pair:
 * with a non-null first element it calls Logger2.handleCallback; otherwise it passes the second
 * element to BasePendingResult.zal while an exception propagates. Code 2 carries a
 * BasePendingResult that is forced to fail with Status.m unless it is already ready, and any other
 * code is reported through Log.wtf.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultHandler extends LooperHandler {
    public PendingResultHandler(Looper looper, byte marker) {
        super(looper, marker);
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        int i = message.what;
        if (i == 1) {
            Pair pair = (Pair) message.obj;
            if (pair.first != null) {
                Logger2.handleCallback();
                return;
            }
            StatusProvider statusProvider = (StatusProvider) pair.second;
            try {
                throw null;
            } catch (RuntimeException e) {
                BasePendingResult.zal(statusProvider);
                throw e;
            }
        }
        if (i != 2) {
            int length = String.valueOf(i).length();
            // 34 is the length of the fixed prefix, so for what 7 the builder starts with capacity
            // 1 + 34 = 35.
            StringBuilder sb = new StringBuilder(length + 34);
            sb.append("Don't know how to handle message: ");
            sb.append(i);
            Log.wtf("BasePendingResult", sb.toString(), new Exception());
        } else {
            ((BasePendingResult) message.obj).forceFailureUnlessReady(Status.m);
        }
    }
}
