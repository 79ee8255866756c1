/*
 * Describes a prepared SQL statement: bind values by index, step through rows with moveToNext,
 * read column values and names, reset, and close.
 */
package unnamed;

public interface SqlStatement2 extends AutoCloseable {

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

    void reset();

    byte[] getBlob(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    boolean isNull(int col);

    void bindString(int index, String value);

    boolean moveToNext();

    String getString(int index);

    void bindNull(int index);

}
