/*
 * Singleton whose handle always throws what KotlinHelpers.castFailure builds from its first
 * argument. Loading the class also registers a ProtoType mapping nested four deep through mapClass
 * and withKeyTag, starting from Descriptor(1) and adding key tags 2, 3 and 4.
 */
package unnamed;

public final class FailingBiAction implements ExtendedMarker {
    public static final FailingBiAction INSTANCE;
    static {
        INSTANCE = new FailingBiAction();
        TypeRegistry.register(TypeRegistry.mapClass(ProtoType.class, TypeRegistry.withKeyTag(TypeRegistry.mapClass(ProtoType.class,
                TypeRegistry.withKeyTag(TypeRegistry.mapClass(ProtoType.class, TypeRegistry.withKeyTag(TypeRegistry.mapClass(ProtoType.class,
                        new Descriptor(1)), 2)), 3)), 4)));
    }
    
    @Override
    public final void handle(Object l, Object r) {
        throw KotlinHelpers.castFailure(l);
    }
}
