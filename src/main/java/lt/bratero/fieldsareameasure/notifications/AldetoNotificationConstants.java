/*
 * Holds shared string keys for notification groups, fixed integer IDs for group summary
 * notifications, and integer codes for notification types, with no behaviour of its own.
 */
package lt.bratero.fieldsareameasure.notifications;

public final class AldetoNotificationConstants {
    public static final String ARGUMENT_DELIMITER = "|";

    public static final String GROUP_GENERAL = "group_general";
    public static final String GROUP_CONVERSATION = "group_conversation";
    /**
     * Both prefix constants are their base group name plus a trailing underscore, so a key built
     * from either prefix starts with the plain group name.
     */
    public static final String GROUP_CONVERSATION_PREFIX = "group_conversation_";
    public static final String GROUP_IMPORTANT = "group_important";
    // Market Notifications
    public static final String GROUP_INTERNAL = "group_internal";
    /**
     * Market is an alias of the internal group, so both name one string and renaming the internal
     * group renames the market group too.
     */
    public static final String GROUP_MARKET = GROUP_INTERNAL;
    // Ad Notifications
    public static final String GROUP_AD = "group_ad";
    public static final String GROUP_MAIN = "group_main";
    public static final String GROUP_MAIN_PREFIX = "group_main_";

    /**
     * The six summary IDs count down by one from 323767 to 323762, so each is distinct.
     */
    public static final int NOTIFICATION_ID_MAIN_GROUP_SUMMARY = 323767;
    public static final int NOTIFICATION_ID_DEFAULT_GROUP_SUMMARY = 323766;
    public static final int NOTIFICATION_ID_GENERAL_GROUP_SUMMARY = 323765;
    public static final int NOTIFICATION_ID_INTERNAL_GROUP_SUMMARY = 323764;
    public static final int NOTIFICATION_ID_IMPORTANT_GROUP_SUMMARY = 323763;
    public static final int NOTIFICATION_ID_CONVERSATION_GROUP_SUMMARY = 323762;

    /**
     * The seed has the same value as the main-group summary ID above.
     */
    public static final int NOTIFICATION_ID_SEED = 323767;
    public static final int TYPE_INFORMATION = 4;
    /**
     * The four remote ad codes run consecutively from 6 to 9 and do not overlap 4 or 12.
     */
    public static final int REMOTE_TYPE_AD_SIMPLE = 6;
    public static final int REMOTE_TYPE_AD_CONTENT = 7;
    public static final int REMOTE_TYPE_AD_BUTTON = 8;
    public static final int REMOTE_TYPE_AD_URL = 9;

    public static final int TYPE_AD = 12;

    public static final int NOTIFICATION_KILL_KILL_KILL = 666;

}
