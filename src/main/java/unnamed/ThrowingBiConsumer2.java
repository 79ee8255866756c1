/*
 * A stateless singleton whose accept always throws the throwable ThrowableFactory makes from its
 * first argument, ignoring the second. Loading the class also registers a field descriptor through
 * ReflectionUtils2.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements ExtendedMarker {
    public static final ThrowingBiConsumer2 INSTANCE;
    
    static {
        INSTANCE = new ThrowingBiConsumer2();
        ReflectionUtils2.register(ReflectionUtils2.field(ProtoType.class, ReflectionUtils2.repeated(ReflectionUtils2.field(ProtoType.class, new Descriptor(1)), 2)));
    }
    
    @Override
    public final void accept(final Object o, final Object o2) {
        throw ThrowableFactory.fromValue(o);
    }
}
