/*
 * Checked exception that records no stack trace, since fillInStackTrace returns itself.
 */
package unnamed;

public final class LightweightException extends Exception {
   @Override
   public Throwable fillInStackTrace() {
      return this;
   }

   public LightweightException(String message, Throwable cause) {
      super(message, cause);
   }
}
