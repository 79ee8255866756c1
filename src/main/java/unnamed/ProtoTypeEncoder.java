/*
 * Singleton codec whose static block builds a descriptor for ProtoType with index 2. encode writes
 * nothing and throws the error built for the given object.
 */
package unnamed;

public final class ProtoTypeEncoder implements Codec {
   public static final ProtoTypeEncoder INSTANCE = new ProtoTypeEncoder();

   static {
      Class<ProtoType> type = ProtoType.class;
      ReflectionUtils2.build(ReflectionUtils2.annotate(ProtoType.class, ReflectionUtils2.withIndex(ReflectionUtils2.annotate(type, new Descriptor(1)), 2)));
   }

   @Override
   public final void encode(Object obj, Object obj2) {
      throw StringUtils2.errorFor(obj);
   }
}
