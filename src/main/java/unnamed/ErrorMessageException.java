/*
 * Defines a RecognizerException that carries only a message string.
 */
package unnamed;

public final class ErrorMessageException extends RecognizerException {

  public ErrorMessageException(String message) {
    super(message);
  }
}
