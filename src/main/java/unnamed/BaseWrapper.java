/*
 * Adds nothing to ControllerBase and only hands the wrapped message to the superclass constructor.
 */
package unnamed;

public final class BaseWrapper extends ControllerBase {

   public BaseWrapper(GeneratedMessage4 wrapper) {
      super(wrapper);
   }
}
