/*
 * Singleton marker whose class initializer registers a nested binding for EncodedEvent, and whose
 * encode throws for every value.
 */
package unnamed;

public final class TypeAdapterRegistry implements ExtendedMarker {
   public static final TypeAdapterRegistry INSTANCE = new TypeAdapterRegistry();

   static {
      Class<EncodedEvent> tagTwoClass = EncodedEvent.class;
      Class<EncodedEvent> tagThreeClass = EncodedEvent.class;
      Class<EncodedEvent> tagFourClass = EncodedEvent.class;
      Class<EncodedEvent> tagFiveClass = EncodedEvent.class;
      // The binding is built inside out: EncodedEvent is bound to protobuf tag 1, tagged 2, bound
      // again, and so on through tag 5, and the outermost bind is then registered.
      StringUtils2.register(StringUtils2.bind(EncodedEvent.class,
            StringUtils2.tagged(StringUtils2.bind(tagFiveClass,
                  StringUtils2.tagged(StringUtils2.bind(tagFourClass,
                        StringUtils2.tagged(StringUtils2.bind(tagThreeClass,
                              StringUtils2.tagged(StringUtils2.bind(tagTwoClass, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw ExceptionFactory.receiverNotSupported(value);
   }
}
