/*
 * Static helpers that read a named column from the cursor's current row. The Primitive-named
 * variants check SQL NULL first and return a boxed null for it, while the others hand back the
 * cursor's own conversion unchanged.
 */
package lt.aldeto.libraries.synchronization.utilities;

import android.database.Cursor;

public final class CursorParser
{
    /**
     * The column index is looked up by name on every call, and the cursor must already be
     * positioned on a row.
     */
    public static String getString(Cursor cursor, String columnName)
    {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    /**
     * Unlike getString, a NULL column yields null without calling the cursor's getter.
     */
    public static String getPrimitiveString(Cursor cursor, String columnName)
    {
        String result = null;

        int index = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(index))
        {
            result = cursor.getString(index);
        }

        return result;
    }

    public static int getInteger(Cursor cursor, String columnName)
    {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    /**
     * The boxed result lets callers tell a NULL column apart from a stored 0.
     */
    public static Integer getPrimitiveInteger(Cursor cursor, String columnName)
    {
        Integer result = null;

        int index = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(index))
        {
            result = cursor.getInt(index);
        }

        return result;
    }

    public static double getDouble(Cursor cursor, String columnName)
    {
        return cursor.getDouble(cursor.getColumnIndex(columnName));
    }

    public static Double getPrimitiveDouble(Cursor cursor, String columnName)
    {
        Double result = null;

        int index = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(index))
        {
            result = cursor.getDouble(index);
        }

        return result;
    }

    /**
     * A NULL column returns null, and a stored 42 returns 42L.
     */
    public static Long getPrimitiveLong(Cursor cursor, String columnName)
    {
        Long result = null;

        int index = cursor.getColumnIndex(columnName);

        if (!cursor.isNull(index))
        {
            result = cursor.getLong(index);
        }

        return result;
    }

    public static long getLong(Cursor cursor, String columnName)
    {
        return cursor.getLong(cursor.getColumnIndex(columnName));
    }
}
