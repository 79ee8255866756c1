/*
 * Singleton handler whose reject always throws an error built from the rejected value; loading the
 * class also registers a type entry.
 */
package unnamed;

public final class RejectingHandler implements BiHandler {

    public static final RejectingHandler INSTANCE = new RejectingHandler();

    static {
        TypeRegistry.register(TypeRegistry.entry(RegisteredType.class, new IndexedFactory(1)));
    }

    @Override
    public final void reject(Object thiz, Object expected) {
        throw ErrorFactory.fromValue(thiz);
    }
}
