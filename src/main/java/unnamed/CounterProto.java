/*
 * Message with an int count and a long timestamp, each tracked by its own presence bit in
 * bitField0. Each setter sets that field's bit, and the matching has-method tests it.
 * dynamicMethod answers the framework's numbered requests and creates the parser lazily on first
 * demand. The static block registers the default instance, which newBuilder and every request
 * depend on.
 */
package unnamed;

public final class CounterProto extends CompactMessageBase {

   private static final CounterProto DEFAULT_INSTANCE;
   private static volatile CompactParser PARSER;
   private int bitField0;
   private int count;
   private long timestamp;


   /**
    * Asks the default instance for a builder. This works from the first call because class
    * initialization runs the static block first.
    */
   public static CounterProtoBuilder newBuilder() {
      return (CounterProtoBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method) {
      // Requests map as follows: 1 gives the initialized flag, 3 gives schema info, 4 a new
      // instance, 5 a builder, 6 the default and 7 the parser. Request 2 and numbers above 7 reach
      // the throw.
      int index = method - 1;
      Object result;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     if(index != 6) {
                        throw null;
                     }

                     // Double-checked locking: PARSER is volatile and is read again inside the
                     // class lock. Two threads racing here therefore create only one parser, and
                     // both return it.
                     CompactParser parser = PARSER;
                     if(parser == null) {
                        synchronized(CounterProto.class) {
                           parser = PARSER;
                           if(parser == null) {
                              parser = new CompactInstanceParser(DEFAULT_INSTANCE);
                              PARSER = parser;
                           }
                        }
                     }

                     result = parser;
                  } else {
                     result = DEFAULT_INSTANCE;
                  }
               } else {
                  result = new CounterProtoBuilder(DEFAULT_INSTANCE);
               }
            } else {
               result = new CounterProto();
            }
         } else {
            String info = "";
            Object[] objects = new Object[]{"", "", ""};
            CounterProto instance = DEFAULT_INSTANCE;
            result = new CompactMessageInfo(instance, info, objects);
         }
      } else {
         result = Byte.valueOf((byte)1);
      }

      return result;
   }

   public final boolean hasCount() {
      // Bit value 1 marks count as present and bit value 2 marks timestamp. For example, bitField0
      // = 3 makes both has-methods return true.
      int maskedBits = this.bitField0 & 1;
      boolean present;
      if(maskedBits != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final int getCount() {
      return this.count;
   }

   public final boolean hasTimestamp() {
      int maskedBits = this.bitField0 & 2;
      boolean present;
      if(maskedBits != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final void setCount(int count) {
      // The bit is set even when the value is 0, so hasCount tells an explicit 0 apart from a
      // count that was never set.
      int bits = this.bitField0 | 1;
      this.bitField0 = bits;
      this.count = count;
   }

   public final void setTimestamp(long timestamp) {
      int bits = this.bitField0 | 2;
      this.bitField0 = bits;
      this.timestamp = timestamp;
   }

   static {
      CounterProto instance = new CounterProto();
      DEFAULT_INSTANCE = instance;
      CompactMessageBase.registerDefaultInstance(CounterProto.class, instance);
   }
}
