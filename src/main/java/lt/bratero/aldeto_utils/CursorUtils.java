package lt.bratero.aldeto_utils;

import android.database.Cursor;

public class CursorUtils {

    private static final String TAG = "CursorUtils";
    private Cursor mCursor;

    public CursorUtils(Cursor cursor) {
        mCursor = cursor;
    }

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

           Object obj = null;
            switch (mCursor.getType(columnID)) {
                case Cursor.FIELD_TYPE_NULL:
                    //no action

                    break;
                case Cursor.FIELD_TYPE_INTEGER:
                    obj =  mCursor.getInt(columnID);

                    break;
                case  Cursor.FIELD_TYPE_FLOAT:
                    obj =  mCursor.getFloat(columnID);

                    break;
                case Cursor.FIELD_TYPE_BLOB:
                    obj =  mCursor.getBlob(columnID);
                    break;
                case Cursor.FIELD_TYPE_STRING:
                   obj =  mCursor.getString(columnID);
                    break;
                default:
                    //no action;
            }
        if (obj != null) {
            returnListener.onReturnData(obj);
        }
    }

    public interface OnReturnListener {
        public void onReturn(int reqCode);
    }

    public interface OnSuccessfulCursorLoad <T>{
        public void onReturnData(T data);
    }

}
