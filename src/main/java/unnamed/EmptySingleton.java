package unnamed;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class EmptySingleton implements Serializable {

    public static final EmptySingleton INSTANCE = new EmptySingleton();

    private Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
