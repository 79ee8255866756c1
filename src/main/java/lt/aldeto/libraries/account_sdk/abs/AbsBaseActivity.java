package lt.aldeto.libraries.account_sdk.abs;

import androidx.appcompat.app.AppCompatActivity;

import lt.aldeto.libraries.account_sdk.events.AccountEventsReceiver;

/**
 * Abstrakti bazinė aktivitė, kuri registruoja paskyros įvykių gavėją tarp onStart ir onStop.
 */
public abstract class AbsBaseActivity extends AppCompatActivity {

    @Override
    protected void onStart() {
        super.onStart();
        // Events arrive only while the screen is started. getReceiver must return the same
        // receiver here and in onStop, so unregister matches register.
        getReceiver().register();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getReceiver().unregister();
    }

    protected abstract AccountEventsReceiver getReceiver();

}
