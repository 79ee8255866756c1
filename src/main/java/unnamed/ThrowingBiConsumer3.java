/*
 * Singleton consumer whose accept always throws the exception built from the value; loading the
 * class registers a descriptor nested in three ProtoType annotations, tagged 2 then 3.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements ExtendedMarker {
   public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

   static {
      ReflectionUtils2.register(ReflectionUtils2.annotate(ProtoType.class, ReflectionUtils2.withTag(ReflectionUtils2.annotate(ProtoType.class, ReflectionUtils2.withTag(ReflectionUtils2.annotate(ProtoType.class, new Descriptor(1)), 2)), 3)));
   }

   @Override
   public final void accept(Object value, Object context) {
      throw StringUtils2.createException(value);
   }
}
