/*
 * Protobuf-lite style message holding a repeated ConfigEntry list and two int fields.
 * handleOperation answers the runtime's operation codes by returning the shared default instance,
 * a fresh instance, a builder, schema info or a parser that is created lazily. The default
 * instance is registered when the class loads.
 */
package unnamed;

public final class GeneratedMessageConfig extends GeneratedMessageBase implements q9c {
   private static final GeneratedMessageConfig DEFAULT_INSTANCE = new GeneratedMessageConfig();
   private ProtoList entries = ProtoLists.empty();
   private int flags;
   private int bitField0;
   private static volatile ProtoParser parser;

   @Override
   public final Object handleOperation(int operation, GeneratedMessageBase other) {
      // Codes are 1-based, so operation 1 reaches case 0 and reports initialization as byte 1.
      // Operation 2, and any code outside 1 to 7, reaches the throw.
      switch(operation - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", ConfigEntry.class, ""};
         GeneratedMessageConfig defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo2(defaultInstance, "", objects);
      case 3:
         return new GeneratedMessageConfig();
      case 4:
         return new MessageBuilder(DEFAULT_INSTANCE, (byte)14);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile field creates exactly one parser, even when
         // several threads ask for it at once.
         ProtoParser current = parser;
         if (current == null) {
            synchronized(GeneratedMessageConfig.class) {
               current = parser;
               if (current == null) {
                  current = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  parser = current;
               }
            }
         }

         return current;
      default:
         throw null;
      }
   }

   static {
      GeneratedMessageBase.registerDefaultInstance(GeneratedMessageConfig.class, DEFAULT_INSTANCE);
   }
}
