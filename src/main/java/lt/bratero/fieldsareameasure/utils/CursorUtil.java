/*
 * Reads columns of the cursor's current row by column name. The getPrimative variants return null
 * for an SQL NULL, while the others return the cursor's primitive value directly.
 */
package lt.bratero.fieldsareameasure.utils;

import android.database.Cursor;

public class CursorUtil {

    /**
     * getColumnIndex returns -1 for an unknown column name, and that index is passed on unchecked.
     */
    public static String getPrimativeString(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    public static Integer getPrimativeInteger(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.isNull(index) ? null : cursor.getInt(index);
    }

    public static Double getPrimativeDouble(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.isNull(index) ? null : cursor.getDouble(index);
    }

    public static Long getPrimativeLong(Cursor cursor, String columnName) {
        int index = cursor.getColumnIndex(columnName);
        return cursor.isNull(index) ? null : cursor.getLong(index);
    }

    /**
     * For NULL values, what getInt, getDouble and getLong return is up to the cursor
     * implementation, so use the getPrimative variants where NULL must be told apart.
     */
    public static String getString(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public static int getInteger(Cursor cursor, String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    public static double getDouble(Cursor cursor, String columnName) {
        return cursor.getDouble(cursor.getColumnIndex(columnName));
    }

    public static long getLong(Cursor cursor, String columnName) {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }
}
