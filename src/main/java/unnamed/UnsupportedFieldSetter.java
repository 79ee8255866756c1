/*
 * Setter singleton whose set always throws an unsupported-operation error that ErrorFactory builds
 * from its first argument. When the class loads, the static block registers a nested chain of
 * types and indexes with SchemaChain.
 */
package unnamed;

public final class UnsupportedFieldSetter implements ExtendedMarker {
   public static final UnsupportedFieldSetter INSTANCE = new UnsupportedFieldSetter();

   static {
      SchemaChain.register(
            SchemaChain.withType(
                  ProtoType.class,
                  SchemaChain.withIndex(
                        SchemaChain.withType(
                              ProtoType.class,
                              SchemaChain.withIndex(
                                    SchemaChain.withType(ProtoType.class, new Descriptor(1)),
                                    2)),
                        3)));
   }

   @Override
   public final void set(Object param, Object obj) {
      throw ErrorFactory.unsupportedOperation(param);
   }
}
