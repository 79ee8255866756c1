/*
 * Keeps one static, process-wide list of login and logout listeners and calls each registered
 * listener's matching method, in the order they were added, when notifyOnLogin or notifyOnLogout
 * runs.
 */
package lt.bratero.fieldsareameasure.api.aldeto_api.session;

import java.util.ArrayList;

public class OnUserListener {
    final private static ArrayList<OnUserListenerInterface> onSessionListenerList = new ArrayList<>();

    public static void addOnSessionListener(OnUserListenerInterface ouli){
        // Nothing checks for duplicates, so a listener added twice is called twice, and one remove
        // call takes out only one of its entries.
        onSessionListenerList.add(ouli);
    }

    public static void removeOnSessionListener(OnUserListenerInterface ouli){
        onSessionListenerList.remove(ouli);
    }

    public static void notifyOnLogin(){
        // Looping over a copy lets a listener add or remove listeners during its own callback
        // without a ConcurrentModificationException; those changes take effect from the next
        // notification.
        ArrayList<OnUserListenerInterface> localList
                = new ArrayList<>(onSessionListenerList);
        for(OnUserListenerInterface ouli : localList){
            ouli.onLoggedIn();
        }
    }
    public static void notifyOnLogout(){
        ArrayList<OnUserListenerInterface> localList
                = new ArrayList<>(onSessionListenerList);
        for(OnUserListenerInterface ouli : localList){
            ouli.onLoggedOut();
        }
    }

    public interface OnUserListenerInterface {
        void onLoggedIn();
        void onLoggedOut();
    }
}
