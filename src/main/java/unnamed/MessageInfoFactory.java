/*
 * Supplies MessageInfo for message classes. Kind 0, the shared INSTANCE, handles LiteMessage
 * subclasses by asking their default instance for it, while any other kind reports nothing as
 * supported and throws if asked.
 */
package unnamed;

public final class MessageInfoFactory implements MessageInfoSource {
   public static final MessageInfoFactory INSTANCE = new MessageInfoFactory((byte) 0);
   public final byte kind;

   public MessageInfoFactory(byte kind) {
      this.kind = kind;
   }

   @Override
   public final MessageInfo messageInfoFor(Class messageType) {
      switch (this.kind) {
         case 0: {
            boolean assignableFrom = LiteMessage.class.isAssignableFrom(messageType);
            MessageInfo info = null;
            if (assignableFrom) {
               try {
                  // dynamicMethod(3) on the default instance yields the MessageInfo; any exception
                  // is passed to Failures.runtimeFailure along with the class name.
                  info = (MessageInfo) LiteMessage.getDefaultInstance(messageType.asSubclass(LiteMessage.class)).dynamicMethod(3);
               } catch (Exception e) {
                  Failures.runtimeFailure("Unable to get message info for ".concat(messageType.getName()), e);
               }
            } else {
               ArgumentChecks.invalidArgument("Unsupported message type: ".concat(messageType.getName()));
            }

            // If the failure helpers return instead of throwing, null is returned.
            return info;
         }
         default:
            throw new IllegalStateException("This should never be called.");
      }
   }

   @Override
   public final boolean isSupported(Class messageType) {
      switch (this.kind) {
         case 0:
            return LiteMessage.class.isAssignableFrom(messageType);
         default:
            return false;
      }
   }
}
