/*
 * A BoundedRandom subclass that never writes its own state: serialization substitutes the shared
 * SerializationProxy instance, and reading the object directly always throws
 * InvalidObjectException. nextValue throws a NullPointerException on every call.
 */
package unnamed;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class SerializationGuard extends BoundedRandom implements Serializable {
    private final void readObject(ObjectInputStream objectInputStream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return SerializationProxy.INSTANCE;
    }

    @Override // unnamed.BoundedRandom
    public final int nextValue() {
        throw null;
    }

    public SerializationGuard() {
        super(0);
    }
}
