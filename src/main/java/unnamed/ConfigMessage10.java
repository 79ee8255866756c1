/*
 * Message type with a threshold defaulting to 0.2, an enabled flag, a bit field and an item list
 * starting as EmptyLists.EMPTY. One shared DEFAULT_INSTANCE is registered when the class loads,
 * and dynamicMethod serves it by operation number.
 */
package unnamed;

public final class ConfigMessage10 extends GeneratedMessageBase2 {
   private static final ConfigMessage10 DEFAULT_INSTANCE = new ConfigMessage10();
   private int bitField0_;
   private boolean enabled_;
   private FieldList items_;
   private float threshold_;

   static {
      GeneratedMessageBase2.registerDefaultInstance(ConfigMessage10.class, DEFAULT_INSTANCE);
   }

   public ConfigMessage10() {
      this.threshold_ = 0.2F;
      this.items_ = EmptyLists.EMPTY;
   }

   // dispatches on the requested message operation
   @Override
   public final Object dynamicMethod(final int method, final GeneratedMessageBase2 other) {
      // Operation 1 gives byte 1, 3 the message info, 4 a new instance, 5 a MessageFactory2, 6 the
      // default instance, and anything else null.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     return null;
                  }

                  return DEFAULT_INSTANCE;
               }

               return new MessageFactory2(DEFAULT_INSTANCE);
            }

            return new ConfigMessage10();
         } else {
            Object[] objects = new Object[]{"", "", "", "", ProtoSubMessage2.class};
            ConfigMessage10 instance = DEFAULT_INSTANCE;
            return new RawMessageInfo3(instance, "", objects);
         }
      } else {
         return (byte)1;
      }
   }
}
