/*
 * Stateless singleton whose accept always throws the exception built from its first argument and
 * ignores the second; loading the class also registers a prototype derived from ReflectedType.
 */
package unnamed;

public final class ThrowingBiConsumer implements ExtendedMarker {
    public static final ThrowingBiConsumer INSTANCE = new ThrowingBiConsumer();

    static {
        Class<ReflectedType> type = ReflectedType.class;
        ProtoType.register(ProtoType.resolve(ReflectedType.class, ProtoType.select(ProtoType.resolve(type, new Descriptor(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw StringUtils2.createException(first);
    }
}
