/*
 * Turns a StatusError into a thrown StatusException that carries the status code, the message and
 * the error as cause, so apply never returns normally.
 */
package unnamed;

public final class ErrorMapper implements ResultMapper {
   public static final ErrorMapper INSTANCE = new ErrorMapper();

   @Override
   public final Registration apply(Object value) {
      StatusError error = (StatusError) value;
      LifecycleController2 status = error.status;
      throw new StatusException(status.code, error.getMessage(), error);
   }
}
