/*
 * Singleton emitter that casts its input to List and always returns mc9.a, ignoring id.
 */
package unnamed;

import java.util.List;

public final class ListEmitter implements a23 {
    public static final ListEmitter INSTANCE = new ListEmitter();

    @Override
    public final Object emit(Object obj, oc1 id) {
        List list = (List) obj;
        return mc9.a;
    }
}
