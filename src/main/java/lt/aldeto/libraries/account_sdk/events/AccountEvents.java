/*
 * Empty marker classes naming account session events; they carry no data, so only their type
 * matters.
 */
package lt.aldeto.libraries.account_sdk.events;

public class AccountEvents {

    public static class OnLoggedIn { }

    public static class OnRefreshed {}

    public static class OnRefreshExpired {}

    public static class OnAccessRefreshed { }

    public static class OnLoggedOut {}

}
