/*
 * RealmAny holder of type NULL. Every instance of exactly this class equals every other, and each
 * prints as "null".
 */
package unnamed;

import io.realm.internal.core.NativeRealmAny;

public final class NullRealmAny extends RealmAnyHolder {

    public NullRealmAny() {
        super(AnyValueType.NULL);
    }

    @Override
    public final boolean equals(Object object) {
        // The exact class must match, so a null argument or an object of any other class is never
        // equal.
        return object != null && NullRealmAny.class.equals(object.getClass());
    }

    @Override
    public final String toString() {
        return "null";
    }

    public NullRealmAny(AnyValueType type, NativeRealmAny nativeRealmAny) {
        super(type, nativeRealmAny);
    }
}
