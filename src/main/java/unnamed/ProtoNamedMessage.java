/*
 * Message class with a shared default instance and a lazily built parser. invokeOperation maps the
 * method through StringBuilders.toOrdinal, then returns the byte 1, message info, a new instance,
 * a SourceWrapper, the default instance or the parser. Code 1 and any unmatched code throw a
 * NullPointerException through throw null.
 */
package unnamed;

public final class ProtoNamedMessage extends GeneratedMessage4 {
   /**
    * Volatile so that the double-checked read outside the lock sees a fully built parser.
    */
   private static volatile MessageParser PARSER;
   private static final ProtoNamedMessage DEFAULT_INSTANCE;
   private int bitField0;
   private int number;
   private String text = "";

   @Override
   public final Object invokeOperation(int method, GeneratedMessage4 other) {
      switch (StringBuilders.toOrdinal(method)) {
         case 0:
            return (byte)1;
         case 1:
         default:
            throw null;
         case 2:
            // Unlike the plain entries, the fourth field info entry is
            // ProtoVerifiers.FIELD_VERIFIER.
            Object[] fieldInfo = new Object[]{"", "", "", ProtoVerifiers.FIELD_VERIFIER};
            ProtoNamedMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo4(defaultInstance, "", fieldInfo);
         case 3:
            return new ProtoNamedMessage();
         case 4:
            return new SourceWrapper(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // lazily created parser, double-checked under the class lock
            MessageParser parser = PARSER;
            if (parser == null) {
               synchronized(ProtoNamedMessage.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new InstanceParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
      }
   }

   static {
      GeneratedMessage4.registerDefaultInstance(ProtoNamedMessage.class, DEFAULT_INSTANCE = new ProtoNamedMessage());
   }
}
