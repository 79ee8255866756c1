/*
 * Reads columns by name from the current row of one Android Cursor and hands the results to
 * callbacks, so a missing column or a null value produces no call at all. Every read uses the
 * cursor given to the constructor, which must already be positioned on a row before
 * loadFromCursor.
 */
package lt.bratero.aldeto_utils;

import android.database.Cursor;

public class CursorUtils {

    private static final String TAG = "CursorUtils";
    private Cursor mCursor;

    public CursorUtils(Cursor cursor) {
        mCursor = cursor;
    }

    /**
     * Passes the column index, not its value, and only when the column exists.
     */
    public void getValue(String key, OnReturnListener returnListener) {
        int columnID = mCursor.getColumnIndex(key);
        if (columnID != -1) {
            returnListener.onReturn(columnID);
        }
    }

    public void loadFromCursor(String key, OnSuccessfulCursorLoad returnListener) {

            int columnID = mCursor.getColumnIndex(key);
            if (columnID == -1) {
                return;
            }

           Object value = null;
            // The delivered type follows the SQLite storage class: Integer for integers, Float for
            // reals, byte[] for blobs, String for text. The listener's type argument must match
            // the column, or its method fails with ClassCastException.
            switch (mCursor.getType(columnID)) {
                case Cursor.FIELD_TYPE_NULL:
                    //no action

                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    value =  mCursor.getInt(columnID);

                    break;
                case  Cursor.FIELD_TYPE_FLOAT:
                    value =  mCursor.getFloat(columnID);

                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    value =  mCursor.getBlob(columnID);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                   value =  mCursor.getString(columnID);
                    break;
                default:
                    //no action;
            }
        if (value != null) {
            returnListener.onReturnData(value);
        }
    }

    public interface OnReturnListener {
        public void onReturn(int reqCode);
    }

    public interface OnSuccessfulCursorLoad <T>{
        public void onReturnData(T data);
    }

}
