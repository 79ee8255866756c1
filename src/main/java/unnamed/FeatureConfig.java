/*
 * Lite protobuf-style message holding an enabled flag, a ratio, a list of items, a label, a
 * description and a kind case. The static block registers DEFAULT_INSTANCE. The runtime then calls
 * dynamicMethod with method codes to get schema info, new instances, builders, that default
 * instance or one lazily built parser.
 */
package unnamed;

import java.util.List;

public final class FeatureConfig extends GeneratedLiteMessage {
   private static volatile LiteParser PARSER;
   private static final FeatureConfig DEFAULT_INSTANCE = new FeatureConfig();
   /**
    * Presence bits: the getters test 4 for label, 8 for description and 0x10 for ratio.
    */
   private int bitField0;
   private int kindCase;
   private boolean enabled;
   private double ratio;
   private LiteList items = LiteListImpl.EMPTY;
   /**
    * label and description start as empty strings rather than null, and items starts as
    * LiteListImpl.EMPTY.
    */
   private String label = "";
   private String description = "";

   static {
      GeneratedLiteMessage.registerDefault(FeatureConfig.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke) {
      // Codes are shifted down by one. Code 1 returns the byte 1, 3 the message info, 4 a new
      // instance, 5 a builder, 6 the default instance and 7 the parser. Code 2 and any other code
      // throw a NullPointerException.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte) 1;
         case 1:
         default:
            throw null;
         case 2:
            Object[] objects = new Object[]{"", "", KindCodes.VERIFIER, "", FeatureConfig.class, "", "", "", ""};
            FeatureConfig defaultInstance = DEFAULT_INSTANCE;
            return new LiteMessageInfo(defaultInstance,
                  "",
                  objects);
         case 3:
            return new FeatureConfig();
         case 4:
            return new LiteBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            // Double-checked locking: the volatile PARSER is read again inside the class lock, so
            // racing threads still end up sharing one parser.
            LiteParser parser = PARSER;
            if (parser == null) {
               synchronized (FeatureConfig.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new LiteDefaultParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
      }
   }

   public final List getItems() {
      return this.items;
   }

   public final String getLabel() {
      return this.label;
   }

   public final boolean hasLabel() {
      return (this.bitField0 & 4) != 0;
   }

   public final String getDescription() {
      return this.description;
   }

   public final boolean hasDescription() {
      return (this.bitField0 & 8) != 0;
   }

   public final boolean isEnabled() {
      return this.enabled;
   }

   public final boolean hasRatio() {
      return (this.bitField0 & 0x10) != 0;
   }

   public final double getRatio() {
      return this.ratio;
   }

   // Maps the stored case 0..4 to 1..5; unknown cases fall back to 1.
   public final int getKind() {
      int kindCase = this.kindCase;
      // For example, kindCase 3 yields 4, while kindCase 7 yields the sentinel 0 that the next
      // check replaces.
      int kind = kindCase != 0 ? (kindCase != 1 ? (kindCase != 2 ? (kindCase != 3 ? (kindCase != 4 ? 0 : 5) : 4) : 3) : 2) : 1;
      if (kind == 0) {
         return 1;
      }
      return kind;
   }
}
