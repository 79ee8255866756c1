/*
 * Callback contract for account session changes; each method receives one of the empty event
 * objects declared in AccountEvents.
 */
package lt.aldeto.libraries.account_sdk.events;

public interface AccountEventInterface {

    void onAccessExpired(AccountEvents.OnAccessRefreshed eventRefreshed);

    void onLoggedOut(AccountEvents.OnLoggedOut eventLoggedOut);

    void onRefreshExpired(AccountEvents.OnRefreshExpired eventRefreshExpired);

    void onRefreshed(AccountEvents.OnRefreshed eventRefreshed);
}
