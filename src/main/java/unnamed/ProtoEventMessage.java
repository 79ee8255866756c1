/*
 * Protobuf-lite style message with an optional EventPayload sub-message and an int version, with
 * presence recorded in bitField0. newBuilder creates a builder from the default instance,
 * parseFrom parses with an extension registry, and handleOperation serves the runtime's requests.
 * Those requests cover the default instance, a new instance, a builder, schema info, and a parser
 * that is made once under the class lock.
 */
package unnamed;

public final class ProtoEventMessage extends GeneratedMessage4 {
   private EventPayload subMessage;
   private int version;
   private static final ProtoEventMessage DEFAULT_INSTANCE = new ProtoEventMessage();
   private static volatile MessageParser parser;
   private int bitField0;

   public final void setSubMessage(EventPayload subMessage) {
      this.subMessage = subMessage;
      // Bit 0 records that the field was set. A null argument also sets it, and getSubMessage then
      // reads back the default payload.
      this.bitField0 |= 1;
   }

   public final EventPayload getSubMessage() {
      EventPayload current = this.subMessage;
      // Never returns null: an unset field reads as EventPayload's default instance.
      return current == null ? EventPayload.getDefaultInstance() : current;
   }

   @Override
   public final Object handleOperation(int operation, GeneratedMessage4 other) {
      // StringBuilders.toIndex maps the operation code onto these case numbers; index 1 and any
      // unlisted index reach the throw.
      switch(StringBuilders.toIndex(operation)) {
      case 0:
         return (byte)1;
      case 2:
         Object[] objects = new Object[]{"", "", ""};
         ProtoEventMessage defaultInstance = DEFAULT_INSTANCE;
         return new RawMessageInfo4(defaultInstance, "", objects);
      case 3:
         return new ProtoEventMessage();
      case 4:
         return new ProtoEventBuilder(DEFAULT_INSTANCE);
      case 5:
         return DEFAULT_INSTANCE;
      case 6:
         // Double-checked locking on the volatile field keeps to a single parser across threads.
         MessageParser current = parser;
         if (current == null) {
            synchronized(ProtoEventMessage.class) {
               current = parser;
               if (current == null) {
                  current = new InstanceParser(DEFAULT_INSTANCE);
                  parser = current;
               }
            }
         }

         return current;
      default:
         throw null;
      }
   }

   public static ProtoEventBuilder newBuilder() {
      // The cast holds as long as createBuilder gives back a ProtoEventBuilder, which is the type
      // case 4 creates.
      return (ProtoEventBuilder) DEFAULT_INSTANCE.createBuilder();
   }

   public static ProtoEventMessage parseFrom(qwf data, ExtensionRegistryLite2 registry) {
      // Parsing starts from DEFAULT_INSTANCE and passes the registry through, so extensions it
      // knows about can be recognised.
      return (ProtoEventMessage) GeneratedMessage4.parseMessage(DEFAULT_INSTANCE, data, registry);
   }

   static {
      GeneratedMessage4.registerDefaultInstance(ProtoEventMessage.class, DEFAULT_INSTANCE);
   }
}
