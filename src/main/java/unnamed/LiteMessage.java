/*
 * Defines a small message type with name and value strings, registered once as its class's default
 * instance. dynamicMethod answers numbered requests with that instance, fresh instances or
 * descriptive objects.
 */
package unnamed;

public final class LiteMessage extends GeneratedMessageBase {
   private static final LiteMessage DEFAULT_INSTANCE;
   private int bitField;
   private String name = "";
   private String value = "";

   static {
      LiteMessage instance = new LiteMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(LiteMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      Object result;
      // Numbers are shifted down by one. Request 1 gives the byte 1, request 3 builds message info
      // from the default instance, request 4 makes a new instance, and request 6 returns the
      // default; any other number gives null.
      switch (method - 1) {
         case 0:
            result = Byte.valueOf((byte)1);
            break;
         case 1:
            result = null;
            break;
         case 2:
            Object[] objects = new Object[]{"", "", ""};
            result = new RawMessageInfo3(DEFAULT_INSTANCE, "", objects);
            break;
         case 3:
            result = new LiteMessage();
            break;
         case 4:
            result = new ProtoDefaultWrapper(DEFAULT_INSTANCE);
            break;
         case 5:
            result = DEFAULT_INSTANCE;
            break;
         default:
            result = null;
      }

      return result;
   }
}
