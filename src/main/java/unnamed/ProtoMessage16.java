/*
 * Generated-message class with a bit field and four message fields, its framework operations
 * routed through dynamicMethod by number. It memoizes an initialization byte that one operation
 * reports and another overwrites.
 */
package unnamed;

public final class ProtoMessage16 extends GeneratedMessageBase2 {
   private static final ProtoMessage16 DEFAULT_INSTANCE = new ProtoMessage16();
   private int bitField0;
   private TextData name;
   private OptionsData options;
   private StatusData status;
   private TextData tag;
   /**
    * Returned as-is by operation 1; starts at 2 and becomes 0 or 1 only after the catch-all branch
    * runs.
    */
   private byte memoizedIsInitialized = 2;

   static {
      GeneratedMessageBase2.registerDefaultInstance(ProtoMessage16.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase2 message) {
      // E.g. method 3 gives index 2 and returns the message info; method 6 gives index 5 and the
      // default instance.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     byte initialized;
                     // Every index other than 0, 2, 3, 4 and 5 ends here, e.g. method 2: a null
                     // argument stores 0, any other stores 1.
                     if (message == null) {
                        initialized = 0;
                     } else {
                        initialized = 1;
                     }

                     this.memoizedIsInitialized = (byte)initialized;
                     return null;
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new PropertyParamTypeMapping(DEFAULT_INSTANCE);
               }
            } else {
               return new ProtoMessage16();
            }
         } else {
            Object[] fields = new Object[]{"", "", "", "", ""};
            return new RawMessageInfo3(DEFAULT_INSTANCE, "", fields);
         }
      } else {
         return this.memoizedIsInitialized;
      }
   }
}
