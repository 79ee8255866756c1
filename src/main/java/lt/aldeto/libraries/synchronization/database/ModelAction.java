/*
 * Holds one pending local change as stored in the synchronization table. It records the field
 * type, the local unique id, the action string, the serialized change, the remote object id and a
 * modification time. It is built either from explicit values before
 * SynchronizationDatabase.addAction writes it, or from the current row of a cursor returned by
 * that database's queries.
 */
package lt.aldeto.libraries.synchronization.database;

import android.database.Cursor;

import lt.aldeto.libraries.synchronization.utilities.CursorParser;

/**
 * Model action keeps model changes
 */
public final class ModelAction {

    public final static String ACTION_CREATE = "create";
    public final static String ACTION_UPDATE = "update";
    /**
     * The delete constant is stored as "remove", so stored rows and comparisons must use the
     * constant rather than the word delete.
     */
    public final static String ACTION_DELETE = "remove";

    private long id;
    private String fieldType;
    private long lastModified;
    private String action;
    private String change;
    private long remoteId;
    private String uniqueId;


    public String getAction() {
        return action;
    }

    public String getChange() {
        return change;
    }

    public String getFieldType() {
        return fieldType;
    }

    public long getId() {
        return id;
    }

    public long getLastModified() {
        return lastModified;
    }

    public long getRemoteId() {
        return remoteId;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public ModelAction(long id, String fieldType, long lastModified, String action, long remoteId, String change, String uniqueId) {
        this.id = id;
        this.fieldType = fieldType;
        this.lastModified = lastModified;
        this.action = action;
        this.remoteId = remoteId;
        this.change = change;
        this.uniqueId = uniqueId;
    }

    /**
     * Reads the row the cursor currently points at, using the column names SynchronizationDatabase
     * defines. The cursor must already be positioned on a row, and callers advance it themselves.
     */
    public ModelAction(Cursor cursor) {
        id = CursorParser.getLong(cursor, SynchronizationDatabase.ID);
        fieldType = CursorParser.getString(cursor, SynchronizationDatabase.COLUMN_TYPE);
        lastModified = CursorParser.getLong(cursor, SynchronizationDatabase.COLUMN_MODIFIED);
        action = CursorParser.getString(cursor, SynchronizationDatabase.COLUMN_ACTION);
        remoteId = CursorParser.getLong(cursor, SynchronizationDatabase.COLUMN_OBJECT_ID);
        change = CursorParser.getString(cursor, SynchronizationDatabase.COLUMN_CHANGES);
        uniqueId = CursorParser.getString(cursor, SynchronizationDatabase.COLUMN_UNIQUE_ID);
    }

}
