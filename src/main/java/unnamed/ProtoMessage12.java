/*
 * Protobuf-style message whose dispatch answers lifecycle requests by number, with a shared
 * default instance registered when the class loads.
 */
package unnamed;

public final class ProtoMessage12 extends GeneratedMessageBase2 {
   private int flags_ = 0;
   private int count_ = 0;
   private String name_ = "";
   private static final ProtoMessage12 DEFAULT_INSTANCE = new ProtoMessage12();

   @Override
   public final Object dispatch(int method, GeneratedMessageBase2 message) {
      // After the shift, method 1 yields byte 1, 2 yields null, 3 the message info, 4 a new
      // instance, 5 a factory and 6 the default instance; any other value yields null.
      method -= 1;
      switch(method) {
         case 0:
            return (byte)1;
         case 1:
            break;
         case 2:
            Object[] objects = new Object[]{"", "", "", Parser.INSTANCE};
            ProtoMessage12 defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo3(defaultInstance, "", objects);
         case 3:
            return new ProtoMessage12();
         case 4:
            return new MessageFactory2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }

      return null;
   }

   static {
      // DEFAULT_INSTANCE is declared above this block, so it is already set when registered.
      GeneratedMessageBase2.registerDefaultInstance(ProtoMessage12.class, DEFAULT_INSTANCE);
   }
}
