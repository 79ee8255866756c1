/*
 * Generated lite protobuf message whose dynamicMethod dispatches on an operation number. It serves
 * the default instance, a builder, new instances, message info naming two option message classes,
 * and a lazily created parser.
 */
package unnamed;

public final class ProtoMessage20 extends GeneratedMessageBase implements MessageLiteOrBuilder {
   private static final ProtoMessage20 defaultInstance;
   private static volatile ProtoParser parser = null;
   private int bitField = 0;
   private Object value;

   static {
      ProtoMessage20 instance = new ProtoMessage20();
      defaultInstance = instance;
      GeneratedMessageBase.registerDefaultInstance(ProtoMessage20.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      // The number is shifted down by one: 7 becomes 6 and returns the parser, and 1 becomes 0 and
      // returns 1. Any value left unmatched, such as 2, ends in throw null.
      method += -1;
      if (method != 0) {
         if (method != 2) {
            if (method != 3) {
               if (method != 4) {
                  if (method != 5) {
                     if (method != 6) {
                        throw null;
                     } else {
                        ProtoParser current = parser;
                        // Double-checked locking on the volatile field creates only one parser
                        // even when several threads make the first call at once.
                        if (current == null) {
                           synchronized(ProtoMessage20.class) {
                              current = parser;
                              if (current == null) {
                                 current = new DefaultInstanceParser(defaultInstance);
                                 parser = current;
                              }
                           }
                        }

                        return current;
                     }
                  } else {
                     return defaultInstance;
                  }
               } else {
                  return new ProtoMessage20Builder(defaultInstance);
               }
            } else {
               return new ProtoMessage20();
            }
         } else {
            Object[] objects = new Object[]{"", "", FirstOptionMessage.class, SecondOptionMessage.class};
            return new RawMessageInfo2(defaultInstance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
