/*
 * Protocol-buffer style message whose generic dispatch method returns its default instance,
 * builder, fresh instance, schema info or parser, chosen by an integer code. A static block builds
 * one shared default instance and registers it with the base class before any dispatch can use it.
 */
package unnamed;

public final class ConfigMessage13 extends GeneratedMessageBase implements MessageContract {
   private int bitField0;
   private int countA;
   private int countB;
   private boolean enabledA;
   private boolean enabledB;
   private int countC;
   private int countD;
   private int flagA;
   private int flagB;
   private static final ConfigMessage13 DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
      // The code is shifted down by one, so method 7 lands on case 6 and returns the parser.
      // Method 2 and any unlisted code reach the default branch, where throw null raises a
      // NullPointerException.
      switch(method - 1) {
      case 0:
         return (byte)1;
      case 2:
         Object[] fieldNames = new Object[]{"", "", "", "", "", "", "", "", ""};
         ConfigMessage13 defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo2(defaultInstance, "", fieldNames);
      case 3:
         return new ConfigMessage13();
      case 4:
         return new ConfigMessage13Builder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked lazy creation: the volatile PARSER field lets other threads see a
         // finished parser, and the second read inside the lock stops two threads from each
         // creating one.
         ProtoParser parser = PARSER;
         if (parser == null) {
            synchronized(ConfigMessage13.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }
         return parser;
      default:
         throw null;
      }
   }

   static {
      // Runs once, when the class is initialised, so DEFAULT_INSTANCE is set before dynamicMethod
      // can return it.
      ConfigMessage13 instance = new ConfigMessage13();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefault(ConfigMessage13.class, instance);
   }
}
