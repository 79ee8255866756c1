/*
 * Activity base that listens for account events only while started and forwards each one to an
 * empty hook that a subclass may override. The receiver is registered in onStart and unregistered
 * in onStop, so events that arrive while the activity is stopped reach no hook.
 */
package lt.aldeto.libraries.account_sdk.abs;

import androidx.appcompat.app.AppCompatActivity;

import lt.aldeto.libraries.account_sdk.events.AccountEvents;
import lt.aldeto.libraries.account_sdk.events.AccountEventsReceiver;

public class AbsBetterBaseActivity extends AppCompatActivity {

    /**
     * Each override runs the receiver's own handling first and then the matching hook, so the
     * default behavior still runs when a subclass overrides nothing.
     */
    private final AccountEventsReceiver mReceiver = new AccountEventsReceiver() {
        @Override
        public void onAccessExpired(AccountEvents.OnAccessRefreshed event) {
            super.onAccessExpired(event);
            onAccessExpiredEvent(event);
        }

        @Override
        public void onLoggedOut(AccountEvents.OnLoggedOut event) {
            super.onLoggedOut(event);
            onLoggedOutEvent(event);
        }

        @Override
        public void onRefreshed(AccountEvents.OnRefreshed event) {
            super.onRefreshed(event);
            onRefreshedEvent(event);
        }

        @Override
        public void onRefreshExpired(AccountEvents.OnRefreshExpired event) {
            super.onRefreshExpired(event);
            onRefreshExpiredEvent(event);
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        mReceiver.register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mReceiver.unregister();
    }

    /**
     * Called when access expires, with the OnAccessRefreshed event that the receiver's
     * onAccessExpired passes along.
     */
    protected void onAccessExpiredEvent(AccountEvents.OnAccessRefreshed event) {
    }

    protected void onLoggedOutEvent(AccountEvents.OnLoggedOut event) {
    }

    protected void onRefreshedEvent(AccountEvents.OnRefreshed event) {
    }

    protected void onRefreshExpiredEvent(AccountEvents.OnRefreshExpired event) {
    }
}
