/*
 * Message type whose dynamicMethod returns, by numeric code, an initialized marker, message info,
 * a new empty instance, a builder around the default, or the shared default instance.
 */
package unnamed;

public final class SettingsMessage10 extends GeneratedMessageBase2 {
   private static final SettingsMessage10 DEFAULT_INSTANCE = new SettingsMessage10();
   private int version;
   private int priority;
   private ConfigValue config;
   /**
    * These field defaults apply to every instance, the default one included: threshold starts at
    * 1.0 and ratio at 0.3.
    */
   private double threshold = 1.0;
   private float ratio = 0.3F;

   static {
      GeneratedMessageBase2.registerDefaultInstance(SettingsMessage10.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase2 other) {
      Object result;
      // Codes are shifted down by one, so method 4 reaches case 3 and returns a new instance.
      // Codes 2 and 7, and any other unmatched value, return null.
      switch (method - 1) {
         case 0:
            result = (byte) 1;
            return result;
         case 2:
            Object[] fields = new Object[]{"", "", "", "", ""};
            result = new RawMessageInfo3(DEFAULT_INSTANCE, "", fields);
            return result;
         case 3:
            return new SettingsMessage10();
         case 4:
            return new WrappedSource2(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         default:
            return null;
      }
   }
}
