/*
 * Singleton whose handle always throws what KotlinHelpers.castFailure builds from its first
 * argument and ignores the second. Loading the class also registers a FieldType binding, nested
 * through bindClass and withTag with tags 1, 2 and 3.
 */
package unnamed;

public final class FailingAction implements ExtendedMarker {
    public static final FailingAction INSTANCE;
    static {
        INSTANCE = new FailingAction();
        TypeRegistry.register(TypeRegistry.bindClass(FieldType.class, TypeRegistry.withTag(TypeRegistry.bindClass(FieldType.class,
                TypeRegistry.withTag(TypeRegistry.bindClass(FieldType.class, new ProtobufTag(1)), 2)), 3)));
    }
    
    @Override
    public final void handle(Object l, Object r) {
        throw KotlinHelpers.castFailure(l);
    }
}
