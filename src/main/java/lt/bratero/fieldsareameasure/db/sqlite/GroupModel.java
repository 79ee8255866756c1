/*
 * Holds one row of the legacy groups table and converts it into a Realm group with the same local
 * id, remote id, name and colour.
 */
package lt.bratero.fieldsareameasure.db.sqlite;

import android.database.Cursor;

import lt.bratero.fieldsareameasure.db.realm.model.RlGroupModel;

@Deprecated
public class GroupModel {
    private final static String KEY_ID = "id";
    private final static String KEY_REMOTE_ID = "remote_id";
    private final static String KEY_NAME = "name";
    private final static String KEY_COLOR = "color";


    private long mId = -1;
    private long mRemoteId = -1;
    private String mName = "";
    private int mColor;

    public GroupModel(Cursor cursor) {
        // getColumnIndex returns -1 for a missing column, and reading at -1 fails, so the
        // constructor needs all four columns.
        this.mId = cursor.getLong(cursor.getColumnIndex(KEY_ID));
        this.mRemoteId = cursor.getLong(cursor.getColumnIndex(KEY_REMOTE_ID));
        this.mName = cursor.getString(cursor.getColumnIndex(KEY_NAME));
        this.mColor = cursor.getInt(cursor.getColumnIndex(KEY_COLOR));
    }

    @Override
    public String toString() {
        return this.mName;
    }

    /**
     * Returns a new unmanaged RlGroupModel; the caller is responsible for storing it in Realm.
     */
    public RlGroupModel toRlModel() {
        RlGroupModel rlGroup = new RlGroupModel();
        rlGroup.setRlLocalId(this.mId);
        rlGroup.setRlRemoteId(this.mRemoteId);
        rlGroup.setName(this.mName);
        rlGroup.setColorInt(this.mColor);

        return rlGroup;
    }

}
