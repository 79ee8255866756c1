/*
 * Central list of the key names used in synchronization JSON, kept as constants so request and
 * response code agree on spelling.
 */
package lt.aldeto.libraries.synchronization.json;

/**
 * Contains all keys which may come with synchronization processes data
 */
public final class JsonKeys {

    public static final String KEY_MODIFIED = "modified";
    public static final String KEY_ACTION = "action";
    public static final String KEY_DATA = "data";
    public static final String KEY_UNIQUE_ID = "uniqueId";
    /**
     * CollectionsProcessor reads this as an int; FailuresProcessor reads it as a long that
     * defaults to 0.
     */
    public static final String KEY_OBJECT_ID = "object_id";
    public static final String KEY_FAILURES = "failures";
    public static final String KEY_OBJECT = "object";
    public static final String KEY_REFERENCE_ID = "ref_id";
    public static final String KEY_COLLECTIONS = "collections";
    public static final String KEY_LAST_SYNC = "lastSync";
    public static final String KEY_FIELD = "field";
    public static final String KEY_ITEMS = "items";
    public static final String KEY_DELETED_AT = "deletedAt";
    public static final String KEY_LOGS = "logs";
    public static final String KEY_INFO = "info";
}
