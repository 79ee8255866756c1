/*
 * Message type with two long fields and three repeated lists that answers generic requests through
 * dynamicMethod. A single default instance is created and registered when the class loads.
 * dynamicMethod maps its code through StringBuilders.toIndex. Depending on the index it returns a
 * byte, layout info, a new instance, a builder, the default instance or a shared parser.
 */
package unnamed;

public final class TraceSettingsMessage extends GeneratedMessage4 {
   private static volatile MessageParser PARSER;
   private static final TraceSettingsMessage DEFAULT_INSTANCE;
   private long startMillis_;
   private long endMillis_;
   private SliceableList labels_;
   private SliceableList names_;
   private SliceableList values_;

   static {
      TraceSettingsMessage instance = new TraceSettingsMessage();
      DEFAULT_INSTANCE = instance;
      GeneratedMessage4.registerDefaultInstance(TraceSettingsMessage.class, instance);
   }

   public TraceSettingsMessage() {
      // All three lists start as the same shared empty list.
      SliceableList empty = ProtoLists.EMPTY;
      this.labels_ = empty;
      this.names_ = empty;
      this.values_ = empty;
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessage4 argument) {
      int index = StringBuilders.toIndex(method);
      if (index != 0) {
         if (index != 2) {
            if (index != 3) {
               if (index != 4) {
                  if (index != 5) {
                     if (index != 6) {
                        // Any index not handled above, 1 included, ends here with a
                        // NullPointerException.
                        throw null;
                     } else {
                        MessageParser parser = PARSER;
                        // The parser is created lazily. PARSER is volatile and is checked again
                        // under the class lock, so threads that race here still share one parser.
                        if (parser == null) {
                           MessageParser created;
                           synchronized(TraceSettingsMessage.class) {
                              created = PARSER;
                              if (created == null) {
                                 created = new InstanceParser(DEFAULT_INSTANCE);
                                 PARSER = created;
                              }
                           }
                           return created;
                        }

                        return parser;
                     }
                  } else {
                     return DEFAULT_INSTANCE;
                  }
               } else {
                  return new TraceSettingsBuilder(DEFAULT_INSTANCE);
               }
            } else {
               return new TraceSettingsMessage();
            }
         } else {
            Object[] objects = new Object[]{"", "", "", "", ""};
            return new RawMessageInfo4(DEFAULT_INSTANCE, "", objects);
         }
      } else {
         // Index 0 returns the byte 1.
         return (byte)1;
      }
   }
}
