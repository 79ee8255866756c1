/*
 * Keeps a static list of observers and passes login and logout events from User on to them. Each
 * notify loop iterates over a copy of the list. A listener can therefore add or remove listeners,
 * including itself, during a callback without a ConcurrentModificationException. Such changes take
 * effect from the next notification. Listeners stay referenced by the static list until they are
 * removed.
 */
package lt.bratero.aldeto_api.session;

import java.util.ArrayList;

public class OnUserListener {
    private static ArrayList<OnUserListenerInterface> onSessionListenerList = new ArrayList<>();
    /**
     * Duplicates are not checked. A listener added twice fires twice per event, and one remove
     * call drops only its first occurrence.
     */
    public static void addOnSessionListener(OnUserListenerInterface ouli) {
        onSessionListenerList.add(ouli);
    }
    public static void notifyOnLogin() {
        for (OnUserListenerInterface ouli:
                new ArrayList<>(onSessionListenerList)) {
            ouli.onLoggedIn();
        }
    }

    public static void notifyOnLogout() {
        for (OnUserListenerInterface ouli:
                new ArrayList<>(onSessionListenerList)) {
            ouli.onLoggedOut();
        }
    }

    public static void removeOnSessionListener(OnUserListenerInterface ouli) {
        onSessionListenerList.remove(ouli);

    }

    public interface OnUserListenerInterface {
        void onLoggedIn();
        void onLoggedOut();
    }
}
