/*
 * Message type holding colors and sizes sub-messages. Its dynamicMethod serves the default
 * instance, new instances, builders, message info, and a parser that is created on first request
 * and then shared.
 */
package unnamed;

public final class ViewConfigMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
   /**
    * Volatile, so a thread that reads a non-null PARSER also sees the parser fully constructed.
    */
   private static volatile ProtoParser PARSER;
   private static final ViewConfigMessage DEFAULT_INSTANCE = new ViewConfigMessage();
   private int bitField0;
   private RepeatedFieldMessage colors;
   private SizeListMessage sizes;

   static {
      GeneratedMessageBase.registerDefaultInstance(ViewConfigMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      Object result;
      // Method codes are one-based here too: code 7 reaches case 6 and returns the parser, while
      // code 2 and any unmatched code fall to the default branch.
      switch (method - 1) {
         case 0:
            result = (byte) 1;
            return result;
         case 2:
            Object[] fields = new Object[]{"", "", ""};
            result = new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
            return result;
         case 3:
            return new ViewConfigMessage();
         case 4:
            return new ViewConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Lazily create the parser with double-checked locking.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (ViewConfigMessage.class) {
                  // Read again under the lock so that two threads that both saw null do not each
                  // build and publish a parser.
                  parser = PARSER;
                  if (parser == null) {
                     parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         default:
            throw null;
      }
   }
}
