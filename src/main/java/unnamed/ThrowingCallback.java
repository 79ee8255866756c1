/*
 * Stateless singleton whose reject always throws the exception HashUtils.asException makes from
 * its first argument, ignoring the second. Loading the class runs the static registration once.
 */
package unnamed;

public final class ThrowingCallback implements ExtendedMarker {
    public static final ThrowingCallback INSTANCE = new ThrowingCallback();

    @Override
    public final void reject(Object obj, Object obj2) {
        throw HashUtils.asException(obj);
    }

    static {
        ReflectionUtils2.register(ReflectionUtils2.annotate(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.annotate(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.annotate(ProtoType.class, new Descriptor(1)), 2)), 3)));
    }
}
