/*
 * Passes the delegate message straight to ControllerBase and adds no behavior.
 */
package unnamed;

public final class BufferedWrapper extends ControllerBase {
   public BufferedWrapper(GeneratedMessage4 delegate) {
      super(delegate);
   }
}
