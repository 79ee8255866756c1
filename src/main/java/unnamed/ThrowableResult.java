/*
 * SessionState that carries a failure cause and passes Integer.MAX_VALUE to the superclass.
 */
package unnamed;

public final class ThrowableResult extends SessionState
{
    public final Throwable cause;
    
    public ThrowableResult(final Throwable cause) {
        super(Integer.MAX_VALUE);
        this.cause = cause;
    }
}
