/*
 * Declares column-indexed reads and writes over Realm data through Realm's internal types. There
 * are getters and setters for primitives, strings, dates, blobs, Decimal128, ObjectId and UUID.
 * Collection getters return OsList, OsMap and OsSet, including link variants. Further methods
 * cover column names, column types, index lookup, row clearing and removal. withRealm yields an
 * accessor tied to a given OsSharedRealm, and getNativePtr exposes the native handle.
 */
package unnamed;

import io.realm.RealmFieldType;
import io.realm.internal.OsList;
import io.realm.internal.OsMap;
import io.realm.internal.OsSet;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

import java.util.Date;
import java.util.UUID;

import org.bson.types.Decimal128;
import org.bson.types.ObjectId;

public interface RealmColumnAccessor {
    double getDouble(long colIndex);

    void setUUID(long colIndex, UUID data);

    long getLong(long colIndex);

    float getFloat(long colIndex);

    String getString(long colIndex);

    OsList getList(long colIndex, RealmFieldType elementType);

    OsMap getMap(long colIndex, RealmFieldType elementType);

    void setDate(long colIndex, Date data);

    RealmFieldType getColumnType(long colIndex);

    void setDouble(long colIndex, double data);

    RealmColumnAccessor withRealm(OsSharedRealm realm);

    void setBlob(long colIndex, byte[] data);

    long getNativePtr();

    Decimal128 getDecimal128(long colIndex);

    void setString(long colIndex, String data);

    void setFloat(long colIndex, float data);

    Table getTable();

    void setBoolean(long colIndex, boolean data);

    OsSet getSet(long colIndex);

    ObjectId getObjectId(long colIndex);

    String[] getColumnNames();

    UUID getUUID(long colIndex);

    boolean isNull(long colIndex);

    boolean isValid();

    long getObjectKey(long colIndex);

    void setLong(long colIndex, long data);

    OsList getLinkList(long colIndex);

    /**
     * These two setters take a row index as the second argument instead of a value.
     */
    void setLink(long columnIndex, long rowIndex);

    Date getDate(long colIndex);

    void setRowIndex(long columnIndex, long rowIndex);

    void setDecimal128(long colIndex, Decimal128 data);

    /**
     * These take a row index rather than a column index.
     */
    boolean isEmptyAt(long rowIndex);

    void clearRow(long rowIndex);

    long findColumnIndex(String columnName);

    OsMap getLinkMap(long colIndex);

    void setObjectId(long colIndex, ObjectId data);

    OsSet getLinkSet(long colIndex, RealmFieldType valueType);

    NativeRealmAny getRealmAny(long colIndex);

    boolean getBoolean(long colIndex);

    void removeRow(long rowIndex);

    byte[] getBlob(long colIndex);
}
