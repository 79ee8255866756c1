/*
 * Unchecked exception that carries only a message.
 */
package unnamed;

public final class InternalException extends RuntimeException {
   public InternalException(String msg) {
      super(msg);
   }
}
