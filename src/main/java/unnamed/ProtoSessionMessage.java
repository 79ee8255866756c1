/*
 * Message class holding session info and start and end times, with a shared default instance and a
 * lazily built parser. invokeOperation dispatches on method minus 1: 0 gives the byte 1, 2 message
 * info, 3 a new instance, 4 a ProtoBuilder, 5 the default instance and 6 the parser. Code 1 and
 * unmatched codes throw a NullPointerException through throw null.
 */
package unnamed;

public final class ProtoSessionMessage extends GeneratedMessageBase implements MessageView {
   /**
    * Volatile so that the unlocked first read sees a fully built parser; at most one is created,
    * under the class lock.
    */
   private static volatile ProtoParser PARSER;
   private static final ProtoSessionMessage DEFAULT_INSTANCE;
   private int bitField;
   private SessionInfo sessionInfo;
   private long startMillis;
   private long endMillis;

   @Override
   public final Object invokeOperation(int method, GeneratedMessageBase other) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", ""};
            ProtoSessionMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", fieldInfo);
         case 3:
            return new ProtoSessionMessage();
         case 4:
            return new ProtoBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // lazily created parser, double-checked under the class lock
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized(ProtoSessionMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      // The default instance is set and registered at class load, before invokeOperation can hand
      // it out.
      GeneratedMessageBase.registerDefaultInstance(ProtoSessionMessage.class, DEFAULT_INSTANCE = new ProtoSessionMessage());
   }
}
