/*
 * Turns each incoming media message into a task for the listener on the background executor, gated
 * by a config flag.
 */
package unnamed;

import android.os.Bundle;

public final class BundleCallback extends MediaCallbackBase {
    public final CallbackTarget listener;

    public BundleCallback(CallbackTarget listener) {
        this.listener = listener;
    }

    @Override
    public final void onMessage(int i, Bundle bundle) {
        if (((Boolean) ConfigHolder2.instance.flags.get(ConfigKeys.BUNDLE_CALLBACK_ENABLED)).booleanValue()) {
            CallbackTarget target = this.listener;
            // Nothing is posted when the listener has no delegate; only the integer i is passed
            // on, and the Bundle is dropped.
            if (target.delegate != null) {
                TaskExecutors.background.execute(new CallbackRunnable(target, i, (byte) 6));
            }
        }
    }
}
