/*
 * Message type holding an entry list, a name, a nested message and four int values, with bitField0
 * for presence bits. The framework calls dynamicMethod with a request number. The static block
 * builds and registers the shared default instance before any request can use it.
 */
package unnamed;

public final class ConfigProto extends GeneratedMessage2 {

   private static final ConfigProto DEFAULT_INSTANCE;
   private int bitField0;
   private ProtoList entries;
   private String name;
   private NestedConfigMessage nested;
   private int valueA;
   private int valueB;
   private int valueC;
   private int valueD;


   @Override
   public final Object dynamicMethod(int method) {
      byte initialized = 1;
      Object result;
      // Subtracting 1 gives a zero-based case. Request 1 returns the flag 1, request 4 a fresh
      // instance, request 5 a builder on the default, and request 6 the default itself.
      switch(method - 1) {
      case 0:
         result = Byte.valueOf(initialized);
         break;
      case 1:
      default:
         throw null;
      case 2:
         String info = "";
         Object[] objects = new Object[]{"", "", "", PrimaryEnumVerifier.INSTANCE, "", SecondaryEnumVerifier.INSTANCE, "", TertiaryEnumVerifier.INSTANCE, "", QuaternaryEnumVerifier.INSTANCE, "", ""};
         ConfigProto instance = DEFAULT_INSTANCE;
         result = new StructuredMessageInfo(instance, info, objects);
         break;
      case 3:
         result = new ConfigProto();
         break;
      case 4:
         result = new ConfigProtoBuilder(DEFAULT_INSTANCE);
         break;
      case 5:
         result = DEFAULT_INSTANCE;
      }

      return result;
   }

   static {
      ConfigProto instance = new ConfigProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage2.registerDefaultInstance(ConfigProto.class, instance);
   }

   /**
    * Starts with the shared empty list and an empty name, so neither field is null.
    */
   public ConfigProto() {
      ProtoList emptyList = ArrayProtoList.EMPTY;
      this.entries = emptyList;
      this.name = "";
   }
}
