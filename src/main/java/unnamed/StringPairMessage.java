/*
 * Protobuf-lite style message with a bit field and two string fields, identifier and label, both
 * starting empty. The static block creates the default instance and registers it for this class.
 * dynamicMethod answers the runtime by index, returning a marker byte, schema info, new instances,
 * builders, the default instance, or a lazily created shared parser.
 */
package unnamed;

public final class StringPairMessage extends ProtoLiteMessage {
   private int bitField;
   private String identifier = "";
   private String label = "";
   private static final StringPairMessage defaultInstance;
   private static volatile MessageParser parser;

   static {
      StringPairMessage instance;
      instance = new StringPairMessage();
      defaultInstance = instance;
      ProtoLiteMessage.registerDefaultInstance(StringPairMessage.class, instance);
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Shifts method to a 0-based index. For example, method 7 gives index 6, which returns the
      // parser; method 2 gives index 1, which matches no branch and reaches throw null, raising
      // NullPointerException.
      int index = method - 1;
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        throw null;
                     }

                     // The volatile parser is read without a lock, then re-checked under the class
                     // lock, so only one parser is created even when threads race.
                     MessageParser current = parser;
                     if (current == null) {
                        MessageParser created;
                        synchronized (StringPairMessage.class) {
                           created = parser;
                           if (created == null) {
                              created = new DefaultMessageParser(defaultInstance);
                              parser = created;
                           }
                        }
                        return created;
                     }

                     return current;
                  }

                  return defaultInstance;
               }

               return new MessageBuilder(defaultInstance);
            }

            return new StringPairMessage();
         }

         // Schema info is built from the default instance with an empty info string and three
         // empty strings.
         Object[] objects = {"", "", ""};
         return new MessageSchemaInfo(defaultInstance, "", objects);
      }

      // Index 0 returns the value 1 as a byte.
      return (byte) 1;
   }

   public final String getIdentifier() {
      return this.identifier;
   }

   public final String getLabel() {
      return this.label;
   }
}
