// Stand-in for Realm Java's RealmObjectSchema: changes one class's fields during a migration.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The Java model class fixes the stored fields, so adding a field it declares changes nothing; a
 * field it does not declare is kept beside each object, where DynamicRealmObject reads it.
 */
public class RealmObjectSchema {
    private final RealmStore store;
    private final String className;
    private final Class<?> clazz;
    private final Set<String> addedFields = new LinkedHashSet<>();

    RealmObjectSchema(RealmStore store, String className, Class<?> clazz) {
        this.store = store;
        this.className = className;
        this.clazz = clazz;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    public String getClassName() {
        return className;
    }

    public boolean hasField(String fieldName) {
        return clazz != null && RealmStore.field(clazz, fieldName) != null || addedFields.contains(fieldName);
    }

    public Set<String> getFieldNames() {
        Set<String> names = new LinkedHashSet<>();
        if (clazz != null) {
            for (Field f : RealmStore.fields(clazz)) names.add(f.getName());
        }
        names.addAll(addedFields);
        return names;
    }

    private RealmObjectSchema add(String fieldName, Object defaultValue) {
        // An existing field name returns without error here, whereas Realm's addField throws
        // IllegalArgumentException for a field that already exists.
        if (clazz != null && RealmStore.field(clazz, fieldName) != null) return this;
        addedFields.add(fieldName);
        if (clazz != null) {
            for (Object o : store.rows(clazz)) {
                if (!store.hasField(o, fieldName)) store.write(o, fieldName, defaultValue);
            }
        }
        return this;
    }

    private static Object defaultFor(Class<?> type, FieldAttribute... attributes) {
        boolean required = type.isPrimitive();
        for (FieldAttribute a : attributes) {
            if (a == FieldAttribute.REQUIRED || a == FieldAttribute.PRIMARY_KEY && type.isPrimitive()) required = true;
        }
        if (!required) return null;
        if (type == String.class) return "";
        return RealmStore.convert(null, primitive(type));
    }

    private static Class<?> primitive(Class<?> type) {
        if (type == Long.class) return long.class;
        if (type == Integer.class) return int.class;
        if (type == Short.class) return short.class;
        if (type == Byte.class) return byte.class;
        if (type == Double.class) return double.class;
        if (type == Float.class) return float.class;
        if (type == Boolean.class) return boolean.class;
        return type;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return add(fieldName, defaultFor(fieldType, attributes));
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, null);
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return add(fieldName, new RealmList<>());
    }

    /**
     * Fields the model class declares stay, and unknown names are ignored, whereas Realm removes
     * the field and throws for one that does not exist.
     */
    public RealmObjectSchema removeField(String fieldName) {
        addedFields.remove(fieldName);
        return this;
    }

    public RealmObjectSchema renameField(String currentName, String newName) {
        if (clazz != null) {
            for (Object o : store.rows(clazz)) {
                if (store.hasField(o, currentName) && RealmStore.field(clazz, currentName) == null) {
                    store.write(o, newName, store.read(o, currentName));
                }
            }
        }
        addedFields.remove(currentName);
        addedFields.add(newName);
        return this;
    }

    /** Realm's required strings and numbers hold no nulls: existing nulls become "" or 0. */
    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        if (required && clazz != null) {
            Field f = RealmStore.field(clazz, fieldName);
            for (Object o : store.rows(clazz)) {
                if (store.hasField(o, fieldName) && store.read(o, fieldName) == null) {
                    Class<?> type = f != null ? f.getType() : String.class;
                    store.write(o, fieldName, type == String.class ? "" : RealmStore.convert(null, primitive(type)));
                }
            }
        }
        return this;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return setRequired(fieldName, !nullable);
    }

    /**
     * Does nothing in this stub, unlike Realm, which makes the field the class's primary key.
     */
    public RealmObjectSchema addPrimaryKey(String fieldName) {
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        return this;
    }

    /**
     * Does nothing here, unlike Realm, which adds a search index to the field.
     */
    public RealmObjectSchema addIndex(String fieldName) {
        return this;
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        return this;
    }

    /**
     * Keeps the old name here, unlike Realm, which renames the class.
     */
    public RealmObjectSchema setClassName(String className) {
        return this;
    }

    /** Runs the function on every object of the class. */
    public RealmObjectSchema transform(Function function) {
        if (clazz != null) {
            DynamicRealm realm = new DynamicRealm(new RealmConfiguration.Builder().name(store.path).build(), store);
            try {
                for (Object o : new ArrayList<>(store.rows(clazz))) function.apply(new DynamicRealmObject(realm, o));
            } finally {
                realm.close();
            }
        }
        return this;
    }
}
