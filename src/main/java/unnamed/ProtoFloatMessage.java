/*
 * Message class with one float value and a shared default instance registered at class load.
 * invokeOperation dispatches on method minus 1 just like the other message classes. Codes 2 to 5
 * give message info, a new instance, a builder or the default instance, and 1 or any other code
 * returns null.
 */
package unnamed;

public final class ProtoFloatMessage extends GeneratedMessageBase2 {
   private static final ProtoFloatMessage DEFAULT_INSTANCE;
   private int flags;
   private float value;

   @Override
   public final Object invokeOperation(int method, GeneratedMessageBase2 other) {
      // Code 0 returns the byte 1; unmatched codes, like 1, fall to null rather than throwing.
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", ""};
            ProtoFloatMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo3(defaultInstance, "", fieldInfo);
         case 3:
            return new ProtoFloatMessage();
         case 4:
            return new ProtoFloatBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      GeneratedMessageBase2.registerDefaultInstance(ProtoFloatMessage.class, DEFAULT_INSTANCE = new ProtoFloatMessage());
   }
}
