/*
 * Wraps a GeneratedMessage4 by passing it unchanged to ControllerBase.
 */
package unnamed;

public final class ProtoWrapper extends ControllerBase {
   public ProtoWrapper(GeneratedMessage4 message) {
      super(message);
   }
}
