/*
 * Singleton ExtendedMarker whose fail always throws the exception that StringUtils2.newException
 * builds from the value; the property argument is not used. The static initializer registers a
 * chain of EventField descriptors through ReflectionUtils2.
 */
package unnamed;

public final class FailingAccessor implements ExtendedMarker {
   public static final FailingAccessor INSTANCE = new FailingAccessor();

   @Override
   public final void fail(Object value, Object property) {
      throw StringUtils2.newException(value);
   }

   static {
      Class<EventField> firstClass = EventField.class;
      Class<EventField> secondClass = EventField.class;
      Class<EventField> thirdClass = EventField.class;
      Class<EventField> fourthClass = EventField.class;
      // The nested calls run from the inside out: EventField is annotated with ProtobufTag(1) and
      // tagged 2, annotated again and tagged 3, then 4, then 5, and the result is annotated once
      // more and registered.
      ReflectionUtils2.register(ReflectionUtils2.annotate(EventField.class,
            ReflectionUtils2.withTag(ReflectionUtils2.annotate(fourthClass,
                  ReflectionUtils2.withTag(ReflectionUtils2.annotate(thirdClass,
                        ReflectionUtils2.withTag(ReflectionUtils2.annotate(secondClass,
                              ReflectionUtils2.withTag(ReflectionUtils2.annotate(firstClass, new ProtobufTag(1)), 2)), 3)), 4)), 5)));
   }
}
