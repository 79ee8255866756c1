package lt.aldeto.libraries.account_sdk.events;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives the account SDK's events from the default EventBus on the main thread while
 * registered. Subclasses override the events they care about; the defaults do nothing.
 */
public class AccountEventsReceiver implements AccountEventInterface {

    public void register() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onAccessExpired(AccountEvents.OnAccessRefreshed eventRefreshed) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onLoggedOut(AccountEvents.OnLoggedOut eventLoggedOut) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRefreshExpired(AccountEvents.OnRefreshExpired eventRefreshExpired) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onRefreshed(AccountEvents.OnRefreshed eventRefreshed) {
    }
}
