/*
 * Runnable that does one of two jobs on a FirebaseMessaging instance, chosen by mode. Mode 0 calls
 * g(0L) when f.b() and h(d()) both hold and l is unset. Any other mode, negatives included,
 * initialises proxy notifications. On API 29 and up it then sends the current proxy-retention flag
 * to the service when the stored preference is missing or differs. Last, it calls e() when f() is
 * true.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class MessagingTask implements Runnable {
    public final byte mode;
    public final FirebaseMessaging messaging;

    public MessagingTask(FirebaseMessaging firebaseMessaging, byte b) {
        this.mode = b;
        this.messaging = firebaseMessaging;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        FirebaseMessaging firebaseMessaging = this.messaging;
        switch (b) {
            case 0:
                if (firebaseMessaging.f.b() && firebaseMessaging.h(firebaseMessaging.d())) {
                    // The test of l and the call to g share the instance's monitor, so other code
                    // that locks it cannot interleave.
                    synchronized (firebaseMessaging) {
                        if (!firebaseMessaging.l) {
                            firebaseMessaging.g(0L);
                        }
                    }
                    return;
                }
                return;
            default:
                Context context = firebaseMessaging.b;
                ProxyNotificationSetup.initialize(context);
                RpcHolder rpcHolder = firebaseMessaging.c;
                boolean retainProxy = firebaseMessaging.f();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = MessagingPrefs.get(context);
                    // When the stored value is unchanged nothing is sent, so repeated runs skip
                    // the IPC.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retainProxy) {
                        int i;
                        GmsRpcClient rpcClient = (GmsRpcClient) rpcHolder.delegate;
                        TaskResult task;
                        // Older services get an already-failed task carrying IOException
                        // SERVICE_NOT_AVAILABLE, and the same listener is attached either way.
                        if (rpcClient.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", retainProxy);
                            IpcMessenger messenger = IpcMessenger.getInstance(rpcClient.context);
                            synchronized (messenger) {
                                // The id is taken and advanced under the messenger's lock, so two
                                // senders that lock it cannot share one id.
                                i = messenger.nextRequestId;
                                messenger.nextRequestId = i + 1;
                            }
                            task = messenger.send(new BundleRequest(i, 4, bundle, (byte) 0));
                        } else {
                            task = TaskFactory.failed(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        task.addListener(new ImmediateExecutor((byte) 1), new ProxyRetentionListener(context, retainProxy));
                    }
                }
                // f() is read again here rather than reusing retainProxy, so a change since the
                // first read is seen.
                if (firebaseMessaging.f()) {
                    firebaseMessaging.e();
                }
                return;
        }
    }
}
