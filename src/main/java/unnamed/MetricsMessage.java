/*
 * Generated-message class holding four floats and four ints, with every framework operation routed
 * through dynamicMethod by number. The single default instance is registered at class load and is
 * what the info, builder and parser cases are built around.
 */
package unnamed;

public final class MetricsMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
   private static final MetricsMessage DEFAULT_INSTANCE = new MetricsMessage();
   private static volatile ProtoParser PARSER;
   private int bitField0;
   private float pivotX_;
   private float pivotY_;
   private float scaleX_;
   private float scaleY_;
   private int rotation_;
   private int alignment_;
   private int scaleType_;
   private int flags_;

   static {
      GeneratedMessageBase.registerDefaultInstance(MetricsMessage.class, DEFAULT_INSTANCE);
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase message) {
      // Operation numbers start at 1; e.g. 7 maps to case 6 and returns the shared parser.
      switch(method - 1) {
      case 0:
         // Reports the message as always initialized.
         return (byte) 1;
      case 1:
      default:
         throw null;
      case 2:
         // Binds the rotation, alignment and scale-type verifiers into the message info.
         Object[] fields = new Object[]{"", "", "", "", "", "", RotationVerifier.INSTANCE, "", AlignmentVerifier.INSTANCE, "", ScaleTypeVerifier.INSTANCE, ""};
         return new RawMessageInfo2(DEFAULT_INSTANCE, "", fields);
      case 3:
         return new MetricsMessage();
      case 4:
         return new PropertiesParamType(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking: the volatile field lets the unsynchronized read see a fully
         // built parser, and the class lock ensures at most one is created.
         ProtoParser parser = PARSER;
         if (parser == null) {
            ProtoParser created;
            synchronized(MetricsMessage.class) {
               created = PARSER;
               if (created == null) {
                  created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                  PARSER = created;
               }
            }

            return created;
         }

         return parser;
      }
   }
}
