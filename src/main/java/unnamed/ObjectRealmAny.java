/*
 * Wraps one Realm object as an OBJECT-typed value. The object is either supplied by the caller or
 * fetched from the given realm by the row key in a NativeRealmAny. Equality, hashing and toString
 * delegate to the wrapped object. valueClass reports the model class and steps up to the
 * superclass when the stored class implements ManagedResource. Only managed objects can be turned
 * back into a NativeRealmAny.
 */
package unnamed;

import io.realm.internal.core.NativeRealmAny;

import java.util.Collections;
import java.util.List;

public class ObjectRealmAny extends AnyValueOperator {

    public final RealmEntity value;

    public final Class realmClass;

    public ObjectRealmAny(RealmEntity object) {
        super(AnyValueType.OBJECT);
        this.value = object;
        // The class is taken from the object itself, so it may be a ManagedResource subclass,
        // which valueClass then unwraps.
        this.realmClass = object.getClass();
    }

    public ObjectRealmAny(RealmHandle realm, NativeRealmAny nativeRealmAny, Class cls) {
        super(AnyValueType.OBJECT, nativeRealmAny);
        this.realmClass = cls;
        List list = Collections.EMPTY_LIST;
        // The object is looked up by the row key carried in the native value, using the class
        // passed in.
        this.value = realm.fetchObject(cls, nativeRealmAny.getRealmModelRowKey());
    }


    @Override
    public final boolean equals(Object obj) {
        // The classes must match exactly, so an instance of a subclass never equals an instance of
        // this class.
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        RealmEntity otherValue = ((ObjectRealmAny) obj).value;
        RealmEntity ownValue = this.value;
        if (ownValue == null) {
            return otherValue == null;
        }
        return ownValue.equals(otherValue);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }


    @Override
    public Class valueClass() {
        Class cls = this.realmClass;
        return ManagedResource.class.isAssignableFrom(cls) ? cls.getSuperclass() : cls;
    }

    @Override
    public final Object valueAs(Class cls) {
        // Throws ClassCastException when the wrapped object is not an instance of cls.
        return cls.cast(this.value);
    }


    @Override
    public final NativeRealmAny asNative() {
        RealmEntity entity = this.value;
        // Only objects implementing ManagedResource can be converted. Anything else goes to
        // IllegalStateUtils.throwIllegalState.
        if (entity instanceof ManagedResource) {
            return new NativeRealmAny(((ManagedResource) ManagedResource.class.cast(entity)));
        }
        IllegalStateUtils.throwIllegalState("Native RealmAny instances only allow managed Realm objects or primitives");
        return null;
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
