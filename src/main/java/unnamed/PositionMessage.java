/*
 * Protobuf-lite style message with two float coordinates and a repeated list of PositionItem
 * entries. The runtime calls dynamicMethod with a method code to get the schema, new instances,
 * builders, the registered default instance or a lazily built parser.
 */
package unnamed;

public final class PositionMessage extends GeneratedMessageBase implements MessageView {

   private static volatile ProtoParser PARSER;
   private static final PositionMessage DEFAULT_INSTANCE = new PositionMessage();
   private int bitField0;
   private float positionX;
   private float positionY;
   private ProtoList items = ProtoListImpl.emptyList();

   static {
      GeneratedMessageBase.registerDefault(PositionMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg1) {
      // Codes are offset by one. 1 gives the byte 1, 3 the schema info, 4 a new message, 5 a
      // builder, 6 the default instance and 7 the parser. Code 2 and any other code throw a
      // NullPointerException.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", PositionItem.class, "", ""};
            PositionMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo2(defaultInstance, "", objects);

         case 3:
            return new PositionMessage();

         case 4:
            return new ProtoBuilder2(DEFAULT_INSTANCE);

         case 5:
            return DEFAULT_INSTANCE;

         case 6:
            // Double-checked locking on the class means racing callers all share one parser.
            ProtoParser parser = PARSER;
            if (parser == null) {
               synchronized (PositionMessage.class) {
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
}
