/*
 * Wraps a throwable as a BaseWrappedException by passing it to the superclass.
 */
package unnamed;

public final class ExceptionWrapper extends BaseWrappedException {

  public ExceptionWrapper(Throwable throwable) {
    super(throwable);
  }
}
