/*
 * A launch action that hands its intent to the ActivityHost with request code 2 when launched, and
 * does nothing if the intent is null.
 */
package unnamed;

import android.content.Intent;

public final class IntentLaunchAction extends LaunchAction {
    public final Intent intent;
    public final ActivityHost receiver;

    public IntentLaunchAction(Intent intent, ActivityHost activityHost) {
        this.intent = intent;
        this.receiver = activityHost;
    }

    @Override
    public final void launch() {
        Intent intent = this.intent;
        if (intent != null) {
            receiver.startActivityForResult(intent, 2);
        }
    }
}
