// Stand-in for Realm Java's DynamicRealmObject: reads and writes a stored object's fields by name.
package io.realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DynamicRealmObject extends RealmObject {
    final BaseRealm realm;
    final Object target;

    DynamicRealmObject(BaseRealm realm, Object target) {
        this.realm = realm;
        this.target = target;
    }

    public String getType() {
        return target.getClass().getSimpleName();
    }

    public boolean hasField(String fieldName) {
        return realm.store.hasField(target, fieldName);
    }

    public String[] getFieldNames() {
        List<String> names = new ArrayList<>();
        for (java.lang.reflect.Field f : RealmStore.fields(target.getClass())) names.add(f.getName());
        return names.toArray(new String[0]);
    }

    public boolean isNull(String fieldName) {
        return realm.store.read(target, fieldName) == null;
    }

    @SuppressWarnings("unchecked")
    public <E> E get(String fieldName) {
        Object v = realm.store.read(target, fieldName);
        return (E) (RealmStore.isModel(v) ? new DynamicRealmObject(realm, v) : v);
    }

    /**
     * A field of another type fails here with ClassCastException, where Realm throws
     * IllegalArgumentException.
     */
    public String getString(String fieldName) {
        return (String) realm.store.read(target, fieldName);
    }

    private Number number(String fieldName) {
        Object v = realm.store.read(target, fieldName);
        if (v == null) throw new IllegalArgumentException("Field '" + fieldName + "' is null.");
        return (Number) v;
    }

    public long getLong(String fieldName) {
        return number(fieldName).longValue();
    }

    public int getInt(String fieldName) {
        return number(fieldName).intValue();
    }

    public short getShort(String fieldName) {
        return number(fieldName).shortValue();
    }

    public double getDouble(String fieldName) {
        return number(fieldName).doubleValue();
    }

    public float getFloat(String fieldName) {
        return number(fieldName).floatValue();
    }

    public boolean getBoolean(String fieldName) {
        Object v = realm.store.read(target, fieldName);
        if (v == null) throw new IllegalArgumentException("Field '" + fieldName + "' is null.");
        return (Boolean) v;
    }

    public Date getDate(String fieldName) {
        return (Date) realm.store.read(target, fieldName);
    }

    public byte[] getBlob(String fieldName) {
        return (byte[]) realm.store.read(target, fieldName);
    }

    public DynamicRealmObject getObject(String fieldName) {
        Object v = realm.store.read(target, fieldName);
        return v == null ? null : new DynamicRealmObject(realm, v);
    }

    /**
     * Returns a new list of wrappers, so adding to or removing from it does not change the stored
     * field, unlike Realm's managed list.
     */
    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> out = new RealmList<>();
        Object v = realm.store.read(target, fieldName);
        if (v instanceof List) {
            for (Object o : (List<?>) v) out.add(new DynamicRealmObject(realm, o));
        }
        return out;
    }

    /**
     * The value is written as given; Realm converts a String to the field's type, whereas here no
     * parsing happens.
     */
    public void set(String fieldName, Object value) {
        RealmObject.requireTransaction(realm.store);
        if (value instanceof DynamicRealmObject) value = ((DynamicRealmObject) value).target;
        realm.store.write(target, fieldName, value);
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setLong(String fieldName, long value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public void setShort(String fieldName, short value) {
        set(fieldName, value);
    }

    public void setDouble(String fieldName, double value) {
        set(fieldName, value);
    }

    public void setFloat(String fieldName, float value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setDate(String fieldName, Date value) {
        set(fieldName, value);
    }

    public void setObject(String fieldName, DynamicRealmObject value) {
        set(fieldName, value);
    }

    public void setNull(String fieldName) {
        set(fieldName, null);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRealmObject && ((DynamicRealmObject) o).target == target;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(target);
    }

    /**
     * Gives only the type name, where Realm's text also lists each field and its value.
     */
    @Override
    public String toString() {
        return getType() + "(dynamic)";
    }
}
