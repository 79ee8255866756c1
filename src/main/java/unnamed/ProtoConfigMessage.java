/*
 * Message class with one shared default instance, created and registered when the class loads.
 * invokeOperation dispatches on method minus 1: 0 returns the byte 1, 2 returns message info built
 * on the default instance, 3 a new instance, 4 a builder, 5 the default instance, and 1 or any
 * other code returns null.
 */
package unnamed;

public final class ProtoConfigMessage extends GeneratedMessageBase2 {
   private static final ProtoConfigMessage DEFAULT_INSTANCE;
   private int flags;
   private ConfigData config;
   private ExtraData extra;
   /**
    * Starts as the empty string rather than null.
    */
   private String label = "";

   @Override
   public final Object invokeOperation(int method, GeneratedMessageBase2 other) {
      switch (method - 1) {
         case 0:
            return (byte)1;
         case 1:
         default:
            return null;
         case 2:
            Object[] fieldInfo = new Object[]{"", "", "", ""};
            ProtoConfigMessage defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo3(defaultInstance, "", fieldInfo);
         case 3:
            return new ProtoConfigMessage();
         case 4:
            return new ProtoConfigBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
      }
   }

   static {
      // Runs at class load, so DEFAULT_INSTANCE is set before any invokeOperation call reads it.
      GeneratedMessageBase2.registerDefaultInstance(ProtoConfigMessage.class, DEFAULT_INSTANCE = new ProtoConfigMessage());
   }
}
