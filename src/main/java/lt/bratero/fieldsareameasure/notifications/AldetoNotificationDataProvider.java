/*
 * Supplies AldetoNotificationModel data to the notification controller library through the
 * BaseNotificationDataProvider contract. The convenience queries and state changes are routed to
 * four core methods: calculateNotificationCount, findNotifications, setNotificationState and
 * setStatesForMultipleNotifications. The wrappers differ only in the fixed group string and two
 * Boolean flags they pass, so changing a core method changes every wrapper built on it. Insert,
 * update, delete and lookup by single ID are answered directly. As written, the core methods
 * return fixed values and read none of their arguments.
 */
package lt.bratero.fieldsareameasure.notifications;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import lt.aldeto.libraries.notificationcontroller.data.providers.BaseNotificationDataProvider;

public class AldetoNotificationDataProvider extends BaseNotificationDataProvider<AldetoNotificationModel> {
    public static final String TAG = AldetoNotificationDataProvider.class.getSimpleName();

    public AldetoNotificationDataProvider(Context context) {
        super(context);
    }

    /**
     * Every count wrapper funnels here with a (group, flag, flag) triple; it returns 0 for any
     * input, so all count wrappers below report 0.
     */
    @Override
    public int calculateNotificationCount(String s, Boolean aBoolean, Boolean aBoolean2) {
        return 0;
    }

    @Override
    public int deleteNotification(int i) {
        return 0;
    }

    @Override
    public int deleteNotifications(int... integers) {
        return 0;
    }

    /**
     * Every list wrapper funnels here; the result is a fresh empty ArrayList, never null, so
     * callers can iterate it directly. Wrappers that pass no ID values give an empty varargs
     * array, not null.
     */
    @Override
    public List<AldetoNotificationModel> findNotifications(String s, Boolean aBoolean, Boolean aBoolean2, Integer integer, int... integers) {
        return new ArrayList<AldetoNotificationModel>();
    }

    @Override
    public AldetoNotificationModel findNotificationWithId(int i) {
        // Returns null for any ID, so callers must check the result before using it.
        return null;
    }

    @Override
    public List<AldetoNotificationModel> findNotificationsWithIds(int... integers) {
        // Passes null for the group, both flags and the Integer argument, so only the given IDs
        // reach the query.
        return findNotifications(null, null, null, null, integers);
    }

    @Override
    public int getActiveNotificationCount() {
        // Active counts and lists pass (true, false) as the two flags; inactive ones pass (false,
        // null), read ones (false, true), unread ones (null, false), and group-only or
        // all-notification queries (null, null).
        return calculateNotificationCount(null, true, false);
    }

    @Override
    public int getActiveNotificationInGroupCount(String s) {
        return calculateNotificationCount(s, true, false);
    }

    @Override
    public List<AldetoNotificationModel> getActiveNotifications() {
        return findNotifications(null, true, false, null);
    }

    @Override
    public List<AldetoNotificationModel> getActiveNotificationsInGroup(String s) {
        return findNotifications(s, true, false, null);
    }

    @Override
    public List<AldetoNotificationModel> getAllNotifications() {
        return findNotifications(null, null, null, null);
    }

    @Override
    public int getInactiveNotificationCount() {
        return calculateNotificationCount(null, false, null);
    }

    @Override
    public int getInactiveNotificationInGroupCount(String s) {
        return calculateNotificationCount(s, false, null);
    }

    @Override
    public List<AldetoNotificationModel> getInactiveNotifications() {
        return findNotifications(null, false, null, null);
    }

    @Override
    public List<AldetoNotificationModel> getInactiveNotificationsInGroup(String s) {
        return findNotifications(s, false, null, null);
    }

    @Override
    public AldetoNotificationModel getLastNotificationAdded() {
        // Passes 1 as the Integer argument and then reads only element 0 of the list.
        final List<AldetoNotificationModel> recentNotifications = findNotifications(null, null, null, 1);
        // Both a null and an empty list are guarded; since findNotifications returns an empty
        // list, this branch is taken and null is returned instead of an IndexOutOfBoundsException
        // from get(0).
        if (recentNotifications == null || recentNotifications.isEmpty()) {
            Log.e(TAG, "The database query did not return any notifications. Can not determine the last added notification...");
            return null;
        }

        Log.v(TAG, "The database query did yield results. Returning the last added notification...");
        return recentNotifications.get(0);
    }

    @Override
    public int getNotificationInGroupCount(String s) {
        return calculateNotificationCount(s, null, null);
    }

    @Override
    public List<AldetoNotificationModel> getNotificationsInGroup(String s) {
        return findNotifications(s, null, null, null);
    }

    @Override
    public int getReadNotificationCount() {
        return calculateNotificationCount(null, false, true);
    }

    @Override
    public int getReadNotificationInGroupCount(String s) {
        return calculateNotificationCount(s, false, true);
    }

    @Override
    public List<AldetoNotificationModel> getReadNotifications() {
        return findNotifications(null, false, true, null);
    }

    @Override
    public List<AldetoNotificationModel> getReadNotificationsInGroup(String s) {
        return findNotifications(s, false, true, null);
    }

    @Override
    public int getUnreadNotificationCount() {
        return calculateNotificationCount(null, null, false);
    }

    @Override
    public int getUnreadNotificationInGroupCount(String s) {
        return calculateNotificationCount(s, null, false);
    }

    @Override
    public List<AldetoNotificationModel> getUnreadNotifications() {
        return findNotifications(null, null, false, null);
    }

    @Override
    public List<AldetoNotificationModel> getUnreadNotificationsInGroup(String s) {
        return findNotifications(s, null, false, null);
    }

    @Override
    public int insertNotification(AldetoNotificationModel aldetoNotificationModel) {
        // Returns 0 without reading the model; updateNotification below likewise returns 1 for any
        // model.
        return 0;
    }

    @Override
    public boolean setActive(int i) {
        // Single-ID setters pass fixed pairs to setNotificationState: setActive (true, false),
        // setInactive (false, null), setRead (false, true), setUnread (null, false); the varargs
        // overloads pass their own pairs to setStatesForMultipleNotifications.
        return setNotificationState(i, true, false);
    }

    @Override
    public boolean setActive(int... integers) {
        return setStatesForMultipleNotifications(true, null, integers);
    }

    @Override
    public boolean setInactive(int i) {
        return setNotificationState(i, false, null);
    }

    @Override
    public boolean setInactive(int... integers) {
        return setStatesForMultipleNotifications(false, null, integers);
    }

    @Override
    public boolean setNotificationState(int i, Boolean aBoolean, Boolean aBoolean2) {
        // Returns true for any ID and flags, so every single-ID setter and both toggle methods
        // report success.
        return true;
    }

    @Override
    public boolean setRead(int i) {
        return setNotificationState(i, false, true);
    }

    @Override
    public boolean setRead(int... integers) {
        return setStatesForMultipleNotifications(null, true, integers);
    }

    @Override
    public boolean setStatesForMultipleNotifications(Boolean aBoolean, Boolean aBoolean2, int... integers) {
        // Returns true for any flags and ID list, including an empty one, so every varargs setter
        // reports success.
        return true;
    }

    @Override
    public boolean setUnread(int i) {
        return setNotificationState(i, null, false);
    }

    @Override
    public boolean setUnread(int... integers) {
        return setStatesForMultipleNotifications(null, false, integers);
    }

    @Override
    public int updateNotification(AldetoNotificationModel aldetoNotificationModel) {
        return 1;
    }

    @Override
    public boolean toggleActiveState(int i, boolean b) {
        // toggleActiveState puts b in the first flag slot and toggleReadState below puts it in the
        // second, leaving the other slot null.
        return setNotificationState(i, b, null);
    }

    @Override
    public boolean toggleReadState(int i, boolean b) {
        return setNotificationState(i, null, b);
    }
}
