package lt.aldeto.libraries.notificationcontroller.data.providers;

import android.content.Context;

import androidx.annotation.Nullable;

import java.util.List;

import lt.aldeto.libraries.notificationcontroller.data.models.BaseNotificationModel;

/**
 * Provider for Notification data. It will provide data to the NotificationController
 * based on specified filters.
 *
 * @param <N> extends {@link BaseNotificationModel} - Type of the model that will be used throughout the library.
 */
@SuppressWarnings({"SameParameterValue", "unused"})
abstract public class BaseNotificationDataProvider<N extends BaseNotificationModel> {
	/* ------------------------------------------------------------------------------------------------------------- */
	/* --------------------------------------------- Normal variables ---------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */
	protected Context mContext;
	// Static, so subclasses that log with TAG use this value unless they declare their own.
	public static final String TAG = "BaseNotificationDataProvider";

	// Subclasses get the context through mContext; it is stored as given, with no null check.
	public BaseNotificationDataProvider( Context context ) {
		mContext = context;
	}

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ------------------------------------------------- "INSERT" queries ------------------------------------------ */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Insert new Notification.
	 *
	 * @param notificationToInsert The Notification to insert...
	 * @return Returns the ID of the inserted Notification...
	 */
	abstract public int insertNotification( N notificationToInsert );

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ------------------------------------------------- "UPDATE" queries ------------------------------------------ */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Try to update existing notification.
	 *
	 * @param notificationToUpdate - Notification to update...
	 */
	abstract public int updateNotification( N notificationToUpdate );

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ------------------------------------------------- "DELETE" queries ------------------------------------------ */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Delete given notification.
	 *
	 * @param notificationTransactionId - ID of the Notification.
	 */
	abstract public int deleteNotification( int notificationTransactionId );

	// Varargs form of deleteNotification. A call with no IDs passes an empty array, which
	// implementations have to accept.
	abstract public int deleteNotifications( int... notificationsTransactionIds );

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ----------------------------------------------- "SELECT" queries -------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Get all active notifications.
	 */
	abstract public List<N> getActiveNotifications();

	/**
	 * Get all notifications.
	 */
	abstract public List<N> getAllNotifications();

	/**
	 * Get notification with given transaction ID.
	 *
	 * @param notificationTransactionId - Transaction ID of the Notification
	 */
	abstract public N findNotificationWithId( int notificationTransactionId );

	// Plural form of findNotificationWithId. A call with no IDs passes an empty array rather than
	// null.
	abstract public List<N> findNotificationsWithIds( int... notificationTransactionIds );

	/**
	 * Returns how many Notifications match the specified parameters...
	 * If any search parameters are null they will be ignored.
	 *
	 * @param group  - If specified - should be searched only for that group...
	 * @param active - If specified - should be searched only for that type...
	 * @param read   - If specified - should be searched only for that type...
	 * @return Returns count.
	 */
	abstract public int calculateNotificationCount( @Nullable String group, @Nullable Boolean active,
													@Nullable Boolean read );

	/**
	 * Get notifications that are inactive.
	 */
	abstract public List<N> getInactiveNotifications();

	/**
	 * Get Notifications that are unread...
	 */
	abstract public List<N> getUnreadNotifications();

	/**
	 * Get Notifications that are read...
	 */
	abstract public List<N> getReadNotifications();

	/**
	 * Returns Notifications that are inside specified group.
	 *
	 * @param group - Wanted group of the Notifications.
	 */
	abstract public List<N> getNotificationsInGroup( String group );

	/**
	 * Find Notifications matching specified parameters...
	 * If any search parameters are null they will be ignored.
	 *
	 * @param group                    - If specified - should be searched only for that group...
	 * @param active                   - If specified - should be searched only for that type...
	 * @param read                     - If specified - should be searched only for that type...
	 * @param limit                    - If specified - maximum number of Notifications to return...
	 * @param notificationTransactions - If specified - only search these notifications...
	 * @return Returns list of found Notifications.
	 */
	abstract public List<N> findNotifications( @Nullable String group, @Nullable Boolean active,
											   @Nullable Boolean read,
											   @Nullable Integer limit, int... notificationTransactions );

	/**
	 * Returns how many Notifications there are in specified group...
	 *
	 * @param groups - Group to search from...
	 * @return Returns count.
	 */
	abstract public int getNotificationInGroupCount( String groups );

	/**
	 * Get Notifications that are active and inside specified group.
	 *
	 * @param group - Wanted group of the Notifications.
	 */
	abstract public List<N> getActiveNotificationsInGroup( String group );

	/**
	 * Get Notifications that are inactive and inside specified group.
	 *
	 * @param group - Wanted group of the Notifications.
	 */
	abstract public List<N> getInactiveNotificationsInGroup( String group );

	/**
	 * Get Notifications that are unread and inside specified group.
	 *
	 * @param group - Wanted group of the Notifications.
	 */
	abstract public List<N> getUnreadNotificationsInGroup( String group );

	/**
	 * Get Notifications that are read and inside specified group.
	 *
	 * @param group - Wanted group of the Notifications.
	 */
	abstract public List<N> getReadNotificationsInGroup( String group );

	/* ------------------------------------------------------------------------------------------------------------- */
	/* -------------------------------------- "SELECT" queries for UI purposes ------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */

	abstract public int getActiveNotificationCount();

	// Count form of getInactiveNotifications, giving only the number rather than the list.
	abstract public int getInactiveNotificationCount();

	// Count form of getUnreadNotifications.
	abstract public int getUnreadNotificationCount();

	// Count form of getReadNotifications.
	abstract public int getReadNotificationCount();

	// Count form of getActiveNotificationsInGroup; the group filter works as in
	// getNotificationsInGroup.
	abstract public int getActiveNotificationInGroupCount( String group );

	// Count form of getInactiveNotificationsInGroup.
	abstract public int getInactiveNotificationInGroupCount( String group );

	// Count form of getUnreadNotificationsInGroup.
	abstract public int getUnreadNotificationInGroupCount( String group );

	// Count form of getReadNotificationsInGroup.
	abstract public int getReadNotificationInGroupCount( String group );

	// Which notification counts as last added is up to the implementation.
	abstract public N getLastNotificationAdded();

	/* ------------------------------------------------------------------------------------------------------------- */
	/* ------------------------------------------- State manipulation ---------------------------------------------- */
	/* ------------------------------------------------------------------------------------------------------------- */

	/**
	 * Set given notification as active.
	 *
	 * @param deviceNotificationId - TransactionId of the Notification that we should activate.
	 * @return Returns TRUE if given notification was activated. FALSE if not.
	 */
	abstract public boolean setActive( int deviceNotificationId );

	// Java picks the non-varargs overload for a single argument, so setActive(7) goes to the
	// method above. This one receives zero IDs, two or more IDs, or an explicit int[].
	abstract public boolean setActive( int... deviceNotificationId );

	/**
	 * Set given notification as inactive.
	 *
	 * @param deviceNotificationId - TransactionId of the Notification that we should deactivate.
	 * @return Returns TRUE if given notification was deactivated. FALSE if not.
	 */
	abstract public boolean setInactive( int deviceNotificationId );

	// Same overload rule as setActive: a single ID binds to the method above, and this one gets
	// zero, several or an array.
	abstract public boolean setInactive( int... deviceNotificationId );

	// Nullable Boolean wrappers give each state a third value besides true and false. What a null
	// does to that field is left to the implementation.
	abstract public boolean setNotificationState( int notificationTransactionId, @Nullable Boolean active,
												  @Nullable Boolean read );

	// Varargs must be the last parameter, so the two states come first. Here the IDs are the
	// varargs, while in setNotificationState the ID is a leading int.
	abstract public boolean setStatesForMultipleNotifications( @Nullable Boolean active, @Nullable Boolean read,
															   int... notificationsTransactionIds );

	/**
	 * Change some notification "read" state to the opposite.
	 *
	 * @param deviceNotificationId - TransactionId of the Notification that we should change "read" state to opposite.
	 * @param currentState         - Current "read" state of the notification.
	 * @return Returns TRUE if "read" state was changed of given notification. Otherwise FALSE.
	 */
	abstract public boolean toggleReadState( int deviceNotificationId, boolean currentState );

	/**
	 * Change some notification "active" state to the opposite.
	 *
	 * @param deviceNotificationId - TransactionId of the Notification that we should change "active" state to opposite.
	 * @param currentState         - Current "active" state of the notification.
	 * @return Returns TRUE if "active" state was changed of given notification. Otherwise FALSE.
	 */
	abstract public boolean toggleActiveState( int deviceNotificationId, boolean currentState );

	// Single-ID read setter. It pairs with setUnread the way setActive pairs with setInactive.
	abstract public boolean setRead( int deviceNotificationId );

	// Varargs overload; a lone int argument binds to setRead(int) instead.
	abstract public boolean setRead( int... deviceNotificationId );

	abstract public boolean setUnread( int deviceNotificationId );

	// Varargs overload; a lone int argument binds to setUnread(int) instead.
	abstract public boolean setUnread( int... deviceNotificationId );
}
